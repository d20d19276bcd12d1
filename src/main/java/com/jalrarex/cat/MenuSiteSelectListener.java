package com.jalrarex.cat;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * A site picked from the Delete Site list is shown in the details, then a dialog asks to delete it.
 */
class MenuSiteSelectListener implements DialogInterface.OnClickListener
{
	final Menu menu;

	MenuSiteSelectListener(Menu m)
	{
		this.menu = m;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		// which is the row in names, built in the same order as menu.sites.
		menu.selectedSite = menu.sites.elementAt(which);
		menu.details.setCredential(menu.selectedSite);

		new AlertDialog.Builder(menu)
		.setTitle("Delete Site")
		.setMessage("Do you want to delete this site?")
		.setPositiveButton("OK", new MenuDeleteConfirmListener(menu))
		.setNegativeButton("Cancel", new MenuCancelListener(menu))
		.show();
	}
}
