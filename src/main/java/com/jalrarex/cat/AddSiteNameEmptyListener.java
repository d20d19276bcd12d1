/*
 * Close button for the empty Site Name alert. The click does nothing, so the alert simply
 * dismisses.
 */
package com.jalrarex.cat;

import android.content.DialogInterface;

class AddSiteNameEmptyListener implements DialogInterface.OnClickListener
{
	final AddSiteClickListener addSiteClick;
	
	AddSiteNameEmptyListener(AddSiteClickListener ad)
	{
		this.addSiteClick = ad;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{											
	}
}
