/*
 * Checks and saves the Add Site form. Radio clicks set up the OTP length field first. The back
 * button then returns to Main. The save button checks the site name, user ID, secret length,
 * retyped secret and OTP length in that order, shows one alert for the first failure and stops
 * there. Only when every check passes does it build a Credential, pass it to addSite with the
 * Globals application context, and switch to Main.
 */
package com.jalrarex.cat;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.jalrarex.cattoken.R;

import app.vault.Credential;

class AddSiteClickListener implements View.OnClickListener
{
	final AddSite addSite;

	AddSiteClickListener(AddSite a)
	{
		this.addSite = a;
	}
	
	public void onClick(View v)
	{	
		// Choosing a fixed password forces the OTP length to 6 and locks the field, so the later 5
		// to 20 check passes for this type.
		if (v.getId() == R.id.rbFixedPassword)
		{
			if (addSite.fixedPasswordRadio.isChecked())
			{
				addSite.otpLengthInput.setText("6");
				addSite.otpLengthInput.setEnabled(false);
			}	
		}
            
		// Both OTP types unlock the length field but keep whatever value it already holds, such as
		// the 6 left by a fixed-password click.
		if (v.getId() == R.id.rbOTP)
		{
			if (addSite.otpRadio.isChecked())
				addSite.otpLengthInput.setEnabled(true);
		}
            
		if (v.getId() == R.id.rbNOTP)
		{
			if (addSite.notpRadio.isChecked())
				addSite.otpLengthInput.setEnabled(true);
		}
            
		Intent mainIntent;
		// Radio ids match no case here, so a radio click only runs the checks above.
		switch(v.getId())
		{
			case(R.id.btnAddSiteBack):
				mainIntent = new Intent(addSite, Main.class);
				addSite.startActivity(mainIntent);
				addSite.finish();
				break;
				
			case(R.id.btnAddSiteSave):
			
				String siteName = addSite.siteNameInput.getText().toString();
				// Each check is nested in the else branch of the one before, so only the first
				// failing field gets an alert and nothing is saved.
				if(siteName.length() == 0)
				{	
			    	AlertDialog.Builder alrt = new AlertDialog.Builder(addSite)
					.setTitle("Site info");
					alrt.setMessage("Site Name is empty. Please enter a valid Site Name.")
					.setNeutralButton("Close", new AddSiteNameEmptyListener(this))
					.show();	
				}	
				else
				{
					String userId = addSite.userIdInput.getText().toString();
					if(userId.length() == 0)
					{	
				    	AlertDialog.Builder alrt = new AlertDialog.Builder(addSite)
						.setTitle("Site info");
						alrt.setMessage("User ID is empty. Please enter a valid Site User ID.")
						.setNeutralButton("Close", new AddSiteUserIdEmptyListener(this))
						.show();		
					}
					else
					{
						String secret = addSite.secretInput.getText().toString();
						// Length counts characters, so a 3-character secret is rejected and a
						// 4-character one is accepted.
						if(secret.length() < 4)
						{	
					    	AlertDialog.Builder alrt = new AlertDialog.Builder(addSite)
							.setTitle("Site info");
							alrt.setMessage("Secret Data is less than 4 characters. Please enter a valid Secret Data.")
							.setNeutralButton("Close", new AddSiteSecretLengthListener(this))
							.show();
			
						}
						else
						{
							String secret_v = addSite.secretRetypeInput.getText().toString();
							if (secret_v.equals(secret))
							{
								// Status stays 0 when neither fixed nor NOTP is checked. Fixed
								// gives 1 and NOTP gives 2; NOTP is tested last, so it wins if
								// both read as checked.
								int status = 0;
								if(addSite.fixedPasswordRadio.isChecked())
								{	
									status = 1;
								}
									
								if(addSite.notpRadio.isChecked())
									status = 2;
								
								int otpLength = 0;
								String otpLengthStr = addSite.otpLengthInput.getText().toString();
								try
								{
									// Integer.valueOf throws NumberFormatException on empty or
									// non-numeric text, which jumps to the catch below. A parsed
									// value outside 5 to 20, such as 4 or 21, shows the range
									// alert and returns without saving.
									otpLength = Integer.valueOf(otpLengthStr);
									if(otpLength < 5 || otpLength > 20)
									{
										AlertDialog.Builder alrt = new AlertDialog.Builder(addSite)
				    					.setTitle("Site info");
										alrt
										.setMessage("Invalid OTP Length. OTP Length must be a number between 6 and 20. Entered Value: " + otpLengthStr)
										.setNeutralButton("Close", new AddSiteOtpRangeListener(this))
										.show();
										return;
									}
								}
								catch(NumberFormatException nfe)
								{
									// otpLength still holds its initial 0 when parsing fails, so
									// the input abc produces a message ending in 0:abc.
									AlertDialog.Builder alrt = new AlertDialog.Builder(addSite)
			    					.setTitle("Site info");
									alrt
									.setMessage("Invalid OTP Length. OTP Length must be a number between 6 and 20. " + otpLength + ":" + otpLengthStr)
									.setNeutralButton("Close", new AddSiteOtpParseErrorListener(this))
									.show();
									return;
								}	
								
								Credential cred = new Credential();
						    	cred.setSite(siteName);
						    	cred.setUserId(userId);
						    	cred.setStatus(status);
						    	cred.setPasswordLength(otpLength);
						    	cred.setCategoryId(1);
						    	cred.setNotes("");
						    	// Only status 0 uppercases the secret before storing it, so abcd
						    	// becomes ABCD; fixed and NOTP secrets keep their case.
						    	if(status == 0)
						    		cred.setPassword(secret.toUpperCase());
						    	else
						    		cred.setPassword(secret);
						    	// The credential is passed to its own addSite with the Globals
						    	// application context and the activity, then Main opens and
						    	// AddSite finishes.
						    	cred.addSite(cred,
						    			(Globals) addSite.getApplicationContext(),
						    			addSite);
	        							
	        							mainIntent = new Intent(addSite, Main.class);
	        	    					addSite.startActivity(mainIntent);
	        	    					addSite.finish();
							} 
							else
							{	
						    	AlertDialog.Builder alrt = new AlertDialog.Builder(addSite)
								.setTitle("Site info");
								alrt.setMessage("Retype Secret Data does not match Secret Data.")
								.setNeutralButton("Close", new AddSiteSecretMismatchListener(this))
								.show();	
							}
						}
					}        					
				}
    	        break;
		}			
	}
}
