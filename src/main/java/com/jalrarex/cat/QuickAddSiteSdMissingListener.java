/*
 * Close button for the Quick Add alert about a missing sd value. The click only lets the alert
 * dismiss.
 */
package com.jalrarex.cat;

import android.content.DialogInterface;

class QuickAddSiteSdMissingListener implements DialogInterface.OnClickListener
{
	final QuickAddSiteClickListener quickAddSiteClick;
	QuickAddSiteSdMissingListener(QuickAddSiteClickListener qask)
	{
		this.quickAddSiteClick = qask;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1)
	{
		//Nothing to do here
		
	}
}
