/*
 * Turns a pasted Quick Add string into a stored site. Continue parses the string into key-value
 * pairs and falls back to defaults when pwtype or otplength is bad. It requires sd, account and
 * site, and when encrypted is true it decrypts sd with the typed password. Each failure shows one
 * alert and stops; success stores a Credential and opens Main, while Back opens Menu.
 */
package com.jalrarex.cat;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.jalrarex.cattoken.R;

import app.vault.Credential;
import vault.SecretCodec;

import java.util.Map;

class QuickAddSiteClickListener implements View.OnClickListener
{
	final QuickAddSitePaste quickAddSite;

	QuickAddSiteClickListener(QuickAddSitePaste qas)
	{
		this.quickAddSite = qas;
	}

	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
		{
			case R.id.btnQuickAddSiteBack:
				Intent menuIntent = new Intent(quickAddSite, Menu.class);
				quickAddSite.startActivity(menuIntent);
				quickAddSite.finish();
				break;

			case R.id.btnQuickAddSiteContinue:
				String pastedText = quickAddSite.pasteInput.getText().toString();				
				String pastePassword = quickAddSite.pastePasswordInput.getText().toString();
				
				if(TextUtils.isEmpty(pastedText))
				{
					AlertDialog.Builder alrt = new AlertDialog.Builder(quickAddSite)
							.setTitle("Quick Add Site");
					alrt.setMessage("You have to paste the Quick Add string. ")
					.setNeutralButton("Close", new QuickAddSiteEmptyDialogListener(this))
					.show();	
				}
				else
				{
					// An absent key gives null from the map, which the isEmpty checks below treat
					// as empty.
					Map<String, String> map = Globals.parseParams(pastedText);
				
					String site = map.get("site");
					String account = map.get("account");
					String sd = map.get("sd");
					String encrypted = map.get("encrypted");
					String pwType = map.get("pwtype");
					String otpLength = map.get("otplength");
									
					// pwtype must parse to 0, 1 or 2. Anything else, such as 3 or x, keeps the
					// default 0 because the exception is swallowed.
					int pwid = 0;
					if(!TextUtils.isEmpty(pwType))
					{
						try 
						{
							int pwTypeInt = Integer.parseInt(pwType); 
							if(pwTypeInt >= 0 && pwTypeInt <= 2)
								pwid = pwTypeInt;
						}
						catch(Exception e){}
					}
							
					// otplength defaults to 6, and only a parsed value from 0 to 20 replaces it,
					// so 25 keeps 6 while 0 is stored.
					int otpLengthInt = 6;
					if(!TextUtils.isEmpty(otpLength))
					{
						try 
						{ 
							int otpLen = Integer.parseInt(otpLength); 
							if(otpLen >= 0 && otpLen <= 20)
								otpLengthInt = otpLen;
						}
						catch(Exception e){}						
					}
				 
					// Only the first missing value among sd, account and site is reported, in that
					// order.
					if(TextUtils.isEmpty(sd))
					{
						AlertDialog.Builder alrt = new AlertDialog.Builder(quickAddSite)
								.setTitle("Quick Add Site");
						alrt.setMessage("You must have a &sd=value. Invalid string pasted")
						.setNeutralButton("Close", new QuickAddSiteSdMissingListener(this))
						.show();	
					}
					else if(TextUtils.isEmpty(account))
					{
						AlertDialog.Builder alrt = new AlertDialog.Builder(quickAddSite)
								.setTitle("Quick Add Site");
						alrt
						.setMessage("You must have a &account=value. Invalid string pasted")
						.setNeutralButton("Close", new QuickAddSiteAccountMissingListener(this))
						.show();	
					}
					else if(TextUtils.isEmpty(site))
					{
						AlertDialog.Builder alrt = new AlertDialog.Builder(quickAddSite)
								.setTitle("Quick Add Site");
						alrt
						.setMessage("You must have a &site=value. Invalid string pasted")
						.setNeutralButton("Close", new QuickAddSiteSiteMissingListener(this))
						.show();	
					}
					else
					{
						// Encrypted secret data is decoded and then decrypted with the entered password
						if(!TextUtils.isEmpty(encrypted) && encrypted.toUpperCase().equals("TRUE"))
						{
							// The encrypted flag is compared after uppercasing, so true and True
							// both count. An empty password stops here before any decoding.
							if(TextUtils.isEmpty(pastePassword))
							{
								AlertDialog.Builder alrt = new AlertDialog.Builder(quickAddSite)
										.setTitle("Quick Add Site");
								alrt
								.setMessage("The SD is encrypted. Please enter a valid Password.")
								.setNeutralButton("Close", new QuickAddSitePasswordRequiredListener(this))
								.show();
								return;
							}
							else
							{
								// Decoding and decryption failures are caught together, and the
								// exception message is shown in the alert; the method then returns
								// without saving.
								try
								{
									byte[] encryptedSd = SecretCodec.decode(sd);
									// The decrypted bytes are turned into a String with the
									// platform default charset, and that String replaces sd.
									sd = new String(Globals.decrypt(encryptedSd, pastePassword));
								}
								catch(Exception e)
								{
									AlertDialog.Builder alrt = new AlertDialog.Builder(quickAddSite)
											.setTitle("Quick Add Site");
									alrt
									.setMessage("There was a problem adding the site. Reason: " + e.getMessage())
									.setNeutralButton("Close", new QuickAddSiteDecryptErrorListener(this))
									.show();
									return;
								}
							}
						}
						
						// Unlike the Add Site form, sd is stored without uppercasing whatever
						// pwtype is, and the category here is 1 with empty notes.
						Credential credential = new Credential();
		
						credential.setSite(site);
						credential.setUserId(account);
						credential.setStatus(pwid);
						credential.setPasswordLength(otpLengthInt);
						credential.setCategoryId(1);
						credential.setNotes("");
						credential.setPassword(sd);
		
						credential.addSite
								(
										credential, 
										(Globals) quickAddSite.getApplicationContext(), 
										quickAddSite
								);
		
						Intent mainIntent = new Intent(quickAddSite, Main.class);
						quickAddSite.startActivity(mainIntent);
						quickAddSite.finish();						
					}
				}
				
				break;
		}
			
	}
}
