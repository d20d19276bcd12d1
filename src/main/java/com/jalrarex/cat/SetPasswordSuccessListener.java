package com.jalrarex.cat;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Neutral button for the success dialog. The click goes back to Main and finishes the activity.
 */
class SetPasswordSuccessListener implements DialogInterface.OnClickListener
{
	final SetPasswordClickListener setPasswordClick;
	
	SetPasswordSuccessListener(SetPasswordClickListener sp)
	{
		this.setPasswordClick = sp;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		Intent mainIntent = new Intent(setPasswordClick.setPassword, Main.class);
		setPasswordClick.setPassword.startActivity(mainIntent);
		setPasswordClick.setPassword.finish();
	}
}
