/*
 * Dialog button for Main whose click does nothing, so the dialog simply dismisses.
 */
package com.jalrarex.cat;

import android.content.DialogInterface;

class MainDialogDismissListener implements DialogInterface.OnClickListener
{
	final Main main;	
	
	MainDialogDismissListener(Main m)
	{
		this.main = m;		
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		//Do nothing
	}	
}
