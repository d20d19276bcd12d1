/*
 * Close button for the short secret alert. The click does nothing, so the user can edit the secret
 * again.
 */
package com.jalrarex.cat;

import android.content.DialogInterface;

class AddSiteSecretLengthListener implements DialogInterface.OnClickListener
{
	final AddSiteClickListener addSiteClick;
	
	AddSiteSecretLengthListener(AddSiteClickListener ad)
	{
		this.addSiteClick = ad;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{											
	}
}
