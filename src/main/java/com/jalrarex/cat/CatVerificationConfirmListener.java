/*
 * OK button of the verification dialog. It stores the CAT typed on the CAT screen as the master
 * password in Globals, then opens Main and finishes the CAT activity.
 */
package com.jalrarex.cat;

import android.content.DialogInterface;
import android.content.Intent;

class CatVerificationConfirmListener implements DialogInterface.OnClickListener
{
	final CatClickListener catClick;
	
	CatVerificationConfirmListener(CatClickListener cc)
	{
		this.catClick = cc;
	}

	@Override
	public void onClick(DialogInterface innerDialog, int which) 
	{	  			    			
		catClick.cat.globals.setMasterPassword(catClick.cat.catText); 
		Intent mainIntent = new Intent(catClick.cat, Main.class);
		catClick.cat.startActivity(mainIntent);
		catClick.cat.finish();
	}
}
