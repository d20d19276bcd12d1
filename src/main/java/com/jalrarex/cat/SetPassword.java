/*
 * Activity for setting the master password. It loads the setpassword layout and keeps the
 * password, retype and verification fields that SetPasswordClickListener reads when Save is
 * pressed.
 */
package com.jalrarex.cat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.jalrarex.cattoken.R;

public class SetPassword extends Activity
{
	Button backButton, saveButton; 
	EditText passwordInput, retypeInput, verificationInput;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.setpassword);

		backButton = findViewById(R.id.btnSetPasswordBack);
		// Back and Save each get their own listener, which picks its action from the clicked view
		// id.
		backButton.setOnClickListener(new SetPasswordClickListener(this));

		saveButton = findViewById(R.id.btnSetPasswordSave);
		saveButton.setOnClickListener(new SetPasswordClickListener(this));

		passwordInput = findViewById(R.id.txtSetPasswordPW);
		retypeInput = findViewById(R.id.txtSetPasswordRetypePW);
		verificationInput = findViewById(R.id.txtSetPasswordVerificationText);
	}
}
