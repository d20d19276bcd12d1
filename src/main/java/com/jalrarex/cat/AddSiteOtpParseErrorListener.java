/*
 * Close button for the OTP length parse alert. The click does nothing, so the form stays as
 * entered.
 */
package com.jalrarex.cat;

import android.content.DialogInterface;

class AddSiteOtpParseErrorListener implements DialogInterface.OnClickListener
{
	final AddSiteClickListener addSiteClick;
	
	AddSiteOtpParseErrorListener(AddSiteClickListener ad)
	{
		this.addSiteClick = ad;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{											
	}
}
