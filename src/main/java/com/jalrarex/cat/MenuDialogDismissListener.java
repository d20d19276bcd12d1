/*
 * Dialog button for Menu whose click does nothing, so the dialog simply dismisses.
 */
package com.jalrarex.cat;

import android.content.DialogInterface;

class MenuDialogDismissListener implements DialogInterface.OnClickListener
{
	final Menu menu;
	
	MenuDialogDismissListener(Menu m)
	{
		this.menu = m;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		//Do nothing
	}
}
