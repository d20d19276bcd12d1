/*
 * Close button for the empty User ID alert. The click does nothing, so the alert simply dismisses.
 */
package com.jalrarex.cat;

import android.content.DialogInterface;

class AddSiteUserIdEmptyListener implements DialogInterface.OnClickListener
{
	final AddSiteClickListener addSiteClick;
	
	AddSiteUserIdEmptyListener(AddSiteClickListener ad)
	{
		this.addSiteClick = ad;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{											
	}
}
