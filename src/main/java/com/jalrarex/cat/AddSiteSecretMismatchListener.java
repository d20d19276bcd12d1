/*
 * Close button for the secret mismatch alert. The click does nothing and the entered fields are
 * left unchanged.
 */
package com.jalrarex.cat;

import android.content.DialogInterface;

class AddSiteSecretMismatchListener implements DialogInterface.OnClickListener
{
	final AddSiteClickListener addSiteClick;
	
	AddSiteSecretMismatchListener(AddSiteClickListener ad)
	{
		this.addSiteClick = ad;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{											
	}
}
