/*
 * Cancel button of the verification dialog. The click does nothing, so the user stays on the CAT
 * screen to retry.
 */
package com.jalrarex.cat;

import android.content.DialogInterface;

class CatVerificationCancelListener implements DialogInterface.OnClickListener 
{
	final CatClickListener catClick;
	
	CatVerificationCancelListener(CatClickListener cc)
	{
		this.catClick = cc;
	}
	
	@Override  
	public void onClick(DialogInterface innerDialog, int which) 
	{
	}
}
