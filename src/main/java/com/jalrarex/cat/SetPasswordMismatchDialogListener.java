/*
 * Close button for the retype mismatch alert. The click does nothing and the entered fields stay
 * unchanged.
 */
package com.jalrarex.cat;

import android.content.DialogInterface;

class SetPasswordMismatchDialogListener implements DialogInterface.OnClickListener
{
	final SetPasswordClickListener setPasswordClick;
	
	SetPasswordMismatchDialogListener(SetPasswordClickListener sp)
	{
		this.setPasswordClick = sp;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{											
	}
}
