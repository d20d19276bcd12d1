/*
 * Close button for the Quick Add alert about a missing account value. The click only lets the
 * alert dismiss.
 */
package com.jalrarex.cat;

import android.content.DialogInterface;

class QuickAddSiteAccountMissingListener implements DialogInterface.OnClickListener
{
	final QuickAddSiteClickListener quickAddSiteClick;
	QuickAddSiteAccountMissingListener(QuickAddSiteClickListener qask)
	{
		this.quickAddSiteClick = qask;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1)
	{
		//Nothing to do here
	}
}
