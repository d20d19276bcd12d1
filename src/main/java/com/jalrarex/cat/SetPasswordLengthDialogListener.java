/*
 * Close button for the short password alert. The click does nothing, so the form stays open for
 * another try.
 */
package com.jalrarex.cat;

import android.content.DialogInterface;

class SetPasswordLengthDialogListener implements DialogInterface.OnClickListener
{
	final SetPasswordClickListener setPasswordClick;
	
	SetPasswordLengthDialogListener(SetPasswordClickListener sp)
	{
		this.setPasswordClick = sp;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{											
	}
}
