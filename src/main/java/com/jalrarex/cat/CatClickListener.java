/*
 * Handles the CAT screen. Exit ends the process. Continue decrypts the stored verification text
 * with the typed CAT, keeps both values on the activity, and asks the user to confirm the text.
 */
package com.jalrarex.cat;

import android.app.AlertDialog;
import android.view.View;

import com.jalrarex.cattoken.R;

import app.vault.SiteDbAdapter;

import java.util.Locale;

class CatClickListener implements View.OnClickListener
{
	final CAT cat;

	CatClickListener(CAT c)
	{
		this.cat = c;
	}

	public void onClick(View v) 
	{
		switch(v.getId())
		{
		    case(R.id.ButtonExit):
		    	cat.finish();
		    	// System.exit ends the process right after finish, so the break is never reached.
		    	System.exit(0);
		    	break;
		
		    case(R.id.ButtonContinue):
		    	
		    	cat.globals = (Globals) cat.getApplicationContext();
				
				SiteDbAdapter dbAdapter = new SiteDbAdapter(cat);
				dbAdapter.open();
		    	cat.catText = cat.catInput.getText().toString();
		    	cat.verificationText = dbAdapter.decryptVerification(cat.catText);
		    	dbAdapter.close();
		    	
		    	// An empty result is replaced by 13 random uppercase characters, so the dialog
		    	// appears either way.
		    	if(cat.verificationText.length() == 0)
		    	{
		    		cat.verificationText = cat.globals.generateText(13).toUpperCase(Locale.ENGLISH);
		    	}
		    	
		    	// Only the text before the first newline is shown, so AB\nCD becomes AB; a newline
		    	// at index 0 is left in place.
		    	int idx = cat.verificationText.indexOf("\n");
		    	if(idx > 0)
		    		cat.verificationText = cat.verificationText.substring(0, idx);
		    	
		    	AlertDialog alertDialog = new AlertDialog.Builder(cat).create();
				alertDialog.setTitle("Enter CAT");
				alertDialog.setMessage("Is this your Verification Text: \n\n" + cat.verificationText);
				alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new CatVerificationConfirmListener(this));
				alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new CatVerificationCancelListener(this));
				alertDialog.show();   
				
		    	break;
		}
	}
}
