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

		siteNameInput = (EditText) findViewById(R.id.txtAddSiteName);
		userIdInput = (EditText) findViewById(R.id.txtAddSiteUserId);
		secretInput = (EditText) findViewById(R.id.txtAddSiteSecret);
		secretRetypeInput = (EditText) findViewById(R.id.txtAddSiteSecretRetype);
		otpLengthInput = (EditText) findViewById(R.id.txtAddSiteOtpLength);

		AddSiteClickListener listener = new AddSiteClickListener(this);
		otpRadio = (RadioButton) findViewById(R.id.rbOTP);
		otpRadio.setOnClickListener(listener);
		notpRadio = (RadioButton) findViewById(R.id.rbNOTP);
		notpRadio.setOnClickListener(listener);
		fixedPasswordRadio = (RadioButton) findViewById(R.id.rbFixedPassword);
		fixedPasswordRadio.setOnClickListener(listener);

		backButton = (Button) findViewById(R.id.btnAddSiteBack);
		backButton.setOnClickListener(listener);
		saveButton = (Button) findViewById(R.id.btnAddSiteSave);
		saveButton.setOnClickListener(listener);
	}
}
