package com.jalrarex.cat;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Neutral button for the success dialog. The click goes back to Main and finishes the activity.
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
		Intent registerIntent = new Intent(setPassword.setPassword, Main.class);
		setPassword.setPassword.startActivity(registerIntent);
		setPassword.setPassword.finish();
	}
}
