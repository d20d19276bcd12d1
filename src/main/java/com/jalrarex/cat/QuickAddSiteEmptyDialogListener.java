package com.jalrarex.cat;

import android.content.DialogInterface;

/**
 * Close button for the empty-paste dialog. It only dismisses the dialog, so the user can paste
 * again.
 */
class QuickAddSiteEmptyDialogListener implements DialogInterface.OnClickListener
{
	final QuickAddSiteClickListener quickAddSiteClick;
	QuickAddSiteEmptyDialogListener(QuickAddSiteClickListener qask)
	{
		this.quickAddSiteClick = qask;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1)
	{
		//Nothing to do here
		
	}
}
