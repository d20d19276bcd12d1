/*
 * Close button for the OTP length range alert. The click does nothing and the alert just
 * dismisses.
 */
package com.jalrarex.cat;

import android.content.DialogInterface;

class AddSiteOtpRangeListener implements DialogInterface.OnClickListener
{
	final AddSiteClickListener addSiteClick;
	
	AddSiteOtpRangeListener(AddSiteClickListener ad)
	{
		this.addSiteClick = ad;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{											
	}
}
