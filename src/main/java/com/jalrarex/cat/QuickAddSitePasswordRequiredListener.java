package com.jalrarex.cat;

import android.content.DialogInterface;

/**
 * Close button for the password-required dialog. It only dismisses it, so the user can enter a
 * password and continue.
 */
class QuickAddSitePasswordRequiredListener implements DialogInterface.OnClickListener
{
	final QuickAddSiteClickListener quickAddSiteClick;

	QuickAddSitePasswordRequiredListener(QuickAddSiteClickListener qask)
	{
		this.quickAddSiteClick = qask;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1)
	{
		//Nothing to do here
		
	}
}
