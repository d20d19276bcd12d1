package com.jalrarex.cat;

import android.content.DialogInterface;

/**
 * Neutral button for the success dialog. The click does nothing, because the activity has already
 * finished.
 */
class SetPasswordSuccessListener implements DialogInterface.OnClickListener
{
	final SetPasswordClickListener setPassword;
	
	SetPasswordSuccessListener(SetPasswordClickListener sp)
	{
		this.setPassword = sp;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{											
	}
}
