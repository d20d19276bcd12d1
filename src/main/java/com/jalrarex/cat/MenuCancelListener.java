/*
 * Cancel button for a Menu dialog. Its click does nothing.
 */
package com.jalrarex.cat;

import android.content.DialogInterface;

class MenuCancelListener implements DialogInterface.OnClickListener
{
	final Menu menu;
	
	MenuCancelListener(Menu m)
	{
		this.menu = m;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{		
	}
}
