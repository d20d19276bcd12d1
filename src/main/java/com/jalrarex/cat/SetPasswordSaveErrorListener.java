/*
 * Close button for the database save error alert. The click does nothing and the screen stays
 * open.
 */
package com.jalrarex.cat;

import android.content.DialogInterface;

class SetPasswordSaveErrorListener implements DialogInterface.OnClickListener
{
	final SetPasswordClickListener setPasswordClick;
	
	SetPasswordSaveErrorListener(SetPasswordClickListener sp)
	{
		this.setPasswordClick = sp;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{											
	}
}
