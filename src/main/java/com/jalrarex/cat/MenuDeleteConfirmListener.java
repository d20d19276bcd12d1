/*
 * Confirms a delete from Menu. It deletes selectedSite in the database, shows the outcome, then
 * resets the details view.
 */
package com.jalrarex.cat;

import android.content.DialogInterface;

import app.vault.Credential;
import app.vault.SiteDbAdapter;

class MenuDeleteConfirmListener implements DialogInterface.OnClickListener
{
	final Menu menu;
	
	MenuDeleteConfirmListener(Menu m)
	{
		this.menu = m;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{	
		boolean deleted = false;
		SiteDbAdapter dbAdapter = new SiteDbAdapter(menu);
		dbAdapter.open();
		
		if(!dbAdapter.deleteSite(menu.selectedSite))
		{
			menu.showMessage("Error", "Could not delete the selected site.");
			deleted = false;
		}
		else
		{
			menu.showMessage("Success", "Site was successfuly deleted.");
			deleted = true;
		}
		
		dbAdapter.close();

		// The details view gets an empty Credential even when the delete failed.
		Credential cred = new Credential();
		menu.details.setCredential(cred);
		
        // Only after a successful delete does it call Menu's item click handler with position 6
        // and no view.
        if(deleted)
        	menu.onItemClick(null, null, 6, 0);		    	        		
	}
}
