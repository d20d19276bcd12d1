/*
 * Dialog button for the CAT screen whose click does nothing, so the dialog simply dismisses.
 */
package com.jalrarex.cat;

import android.content.DialogInterface;

class CatDialogDismissListener implements DialogInterface.OnClickListener
{
	final CAT cat;
	CatDialogDismissListener(CAT c)
	{
		this.cat = c;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) 
	{
		//Do nothing
	}
}
