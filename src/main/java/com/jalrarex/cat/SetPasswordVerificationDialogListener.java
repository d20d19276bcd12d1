package com.jalrarex.cat;

import android.content.DialogInterface;

/**
 * Neutral button for the short verification text dialog. The click does nothing beyond closing it.
 */
class SetPasswordVerificationDialogListener implements DialogInterface.OnClickListener
{
	final SetPasswordClickListener setPassword;
	
	SetPasswordVerificationDialogListener(SetPasswordClickListener sp)
	{
		this.setPassword = sp;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{											
	}
}
