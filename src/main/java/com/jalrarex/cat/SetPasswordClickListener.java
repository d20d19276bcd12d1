/*
 * Sets a new master password. Back returns to Main. Save checks the password length, the retype
 * and the verification text length in that order. It then loads every stored site under the
 * current master password and saves the verification text under the new password. Only if that
 * succeeds does it switch the global master password and save each site again with the new
 * password. Success and failure both end in an alert.
 */
package com.jalrarex.cat;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.jalrarex.cattoken.R;

import app.vault.Credential;
import app.vault.SiteDbAdapter;

import java.util.Vector;

class SetPasswordClickListener implements View.OnClickListener
{
	final SetPassword setPassword;

	SetPasswordClickListener(SetPassword a)
	{
		this.setPassword = a;
	}
		
	@Override
	public void onClick(View view)
	{
		Intent mainIntent;
		AlertDialog.Builder alrt;
		
		switch(view.getId())
		{
		    case(R.id.btnSetPasswordBack):
		    	mainIntent = new Intent(setPassword, Main.class);
		    	setPassword.startActivity(mainIntent);
		    	setPassword.finish();
		    	break;		    

		    case(R.id.btnSetPasswordSave):
		    	
		    	String password = setPassword.passwordInput.getText().toString();
		    	String retype = setPassword.retypeInput.getText().toString();
		    	String verificationText = setPassword.verificationInput.getText().toString();
		    	
		    	// Checks stop at the first failure, so a 5-character password shows the length
		    	// alert even when the retype also differs.
		    	if(password.length() < 6)
		    	{
			    	alrt = new AlertDialog.Builder(setPassword)
			    	.setTitle("Set Password");
					alrt
	    			.setMessage("Invalid Password. Password must be at list 6 characters.")
	    			.setNeutralButton("Close", new SetPasswordLengthDialogListener(this))
	    			.show();
		    	} 
		    	else if(!retype.equals(password))
		    	{
		    		alrt = new AlertDialog.Builder(setPassword)
			    	.setTitle("Set Password");
					alrt
    				.setMessage("Retype does not match Password.")
    				.setNeutralButton("Close", new SetPasswordMismatchDialogListener(this))
    				.show();
		    	}
		    	else if(verificationText.length() < 10)
		    	{
			    	// Verification text needs at least 10 characters, so 9 characters are rejected
			    	// here.
			    	alrt = new AlertDialog.Builder(setPassword)
			    	.setTitle("Set Password");
					alrt
	    			.setMessage("Invalid Verification Text. Password must be at list 10 characters.")
	    			.setNeutralButton("Close", new SetPasswordVerificationDialogListener(this))
	    			.show();
		    	}	
		    	else
		    	{
				
				    Vector<Credential> list;
				    SiteDbAdapter dbAdapter = new SiteDbAdapter(setPassword);
				    dbAdapter.open();
				    
					Globals g = (Globals) setPassword.getApplicationContext();
					g.refresh();									
					// Sites are loaded before anything is written, so they are read with the old
					// master password that Globals holds after refresh.
					list = dbAdapter.loadSites(g.getMasterPassword());						
					
					int size = list.size();
		    		
		    		// A negative result from saveVerification leaves the master password and the
		    		// sites as they were, and shows the error alert instead.
		    		if(dbAdapter.saveVerification(verificationText, password) >= 0)
		    		{
		    			// The global password changes only once the new verification text is saved.
		    			g.setMasterPassword(password);
		    			
		    			// Stored sites are saved again under the new password
		    			if(size > 0)
		    			{
		    				for(int i = 0; i < size; i++)
		    					dbAdapter.replaceSite(list.elementAt(i), password);
		    			}
		    			
		    			// The adapter is closed on both branches: here after the sites are saved
		    			// again, and in the else branch before the error alert.
		    			dbAdapter.close();
		    			
		    			AlertDialog.Builder alert = new AlertDialog.Builder(setPassword)
				    	.setTitle("Success");
		    			
		    			alert
		    			.setMessage("Password was set successfully.")
		    			.setNeutralButton("Close", new SetPasswordSuccessListener(this))
		    			.show();
		    		}
		    		else
		    		{
				    	alrt = new AlertDialog.Builder(setPassword)
				    	.setTitle("Error");
						dbAdapter.close();
						alrt
		    			.setMessage("Could not save the Verification Text in the DB.")
		    			.setNeutralButton("Close", new SetPasswordSaveErrorListener(this))
		    			.show();		    			
		    		}

		    	}
		    	break;
		}			
	}
}
