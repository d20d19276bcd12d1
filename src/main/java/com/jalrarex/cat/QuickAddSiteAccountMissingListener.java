package com.jalrarex.cat;

import android.content.DialogInterface;

/**
 * Close button for the missing account dialog. It only dismisses the dialog, so the pasted text
 * can be fixed.
 */
class QuickAddSiteAccountMissingListener implements DialogInterface.OnClickListener
{
	final QuickAddSiteClickListener quickAddSite;
	QuickAddSiteAccountMissingListener(QuickAddSiteClickListener qask)
	{
		this.quickAddSite = qask;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1)
	{
		//Nothing to do here
	}
}
