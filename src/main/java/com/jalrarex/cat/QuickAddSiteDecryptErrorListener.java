package com.jalrarex.cat;

import android.content.DialogInterface;

/**
 * Close button for the decrypt error dialog. It only dismisses the dialog, and nothing has been
 * saved.
 */
class QuickAddSiteDecryptErrorListener implements DialogInterface.OnClickListener
{
	final QuickAddSiteClickListener quickAddSiteClick;
	QuickAddSiteDecryptErrorListener(QuickAddSiteClickListener qask)
	{
		this.quickAddSiteClick = qask;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1)
	{
		//Nothing to do here
		
	}
}
