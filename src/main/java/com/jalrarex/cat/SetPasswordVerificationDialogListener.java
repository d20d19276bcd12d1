/*
 * Close button for the short verification text alert. The click does nothing, so the user can edit
 * and save again.
 */
package com.jalrarex.cat;

import android.content.DialogInterface;

class SetPasswordVerificationDialogListener implements DialogInterface.OnClickListener
{
	final SetPasswordClickListener setPasswordClick;
	
	SetPasswordVerificationDialogListener(SetPasswordClickListener sp)
	{
		this.setPasswordClick = sp;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{											
	}
}
