/*
 * Builds the form for one site, with name, user ID, the secret typed twice, code length and three
 * radio choices of type, and hands every control to AddSiteClickListener. The views are
 * package-visible fields set only here, so that the listener and AddSiteTest can read and fill
 * them; they are null until onCreate runs.
 */
package com.jalrarex.cat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.jalrarex.cattoken.R;

/**
 * Screen for adding a site by hand. AddSiteClickListener checks and saves it.
 */
public class AddSite extends Activity
{
	Button backButton, saveButton;
	EditText siteNameInput, userIdInput, secretInput, secretRetypeInput, otpLengthInput;
	RadioButton fixedPasswordRadio, otpRadio, notpRadio;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.addsite);

		siteNameInput = findViewById(R.id.txtAddSiteName);
		userIdInput = findViewById(R.id.txtAddSiteUserId);
		secretInput = findViewById(R.id.txtAddSiteSecret);
		secretRetypeInput = findViewById(R.id.txtAddSiteSecretRetype);
		otpLengthInput = findViewById(R.id.txtAddSiteOtpLength);

		// One listener instance is shared by the three radios and both buttons.
		AddSiteClickListener listener = new AddSiteClickListener(this);
		otpRadio = findViewById(R.id.rbOTP);
		otpRadio.setOnClickListener(listener);
		notpRadio = findViewById(R.id.rbNOTP);
		notpRadio.setOnClickListener(listener);
		fixedPasswordRadio = findViewById(R.id.rbFixedPassword);
		fixedPasswordRadio.setOnClickListener(listener);

		backButton = findViewById(R.id.btnAddSiteBack);
		backButton.setOnClickListener(listener);
		saveButton = findViewById(R.id.btnAddSiteSave);
		saveButton.setOnClickListener(listener);
	}
}
