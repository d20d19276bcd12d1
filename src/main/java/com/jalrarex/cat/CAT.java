/*
 * Entry screen where the master password is typed. Continue and Exit each get a CatClickListener
 * built on this activity; CatTest shows that the right password leads through a verification
 * dialog to Main.
 */
package com.jalrarex.cat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.jalrarex.cattoken.R;

/**
 * Entry screen, where the master password (the CAT) is entered. CatClickListener checks it.
 */
public class CAT extends Activity
{
	Globals globals;
	String catText = "";
	String verificationText = "";
	Button continueButton, exitButton;
	EditText catInput;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.cat);

		catInput = findViewById(R.id.txtCat);

		continueButton = findViewById(R.id.ButtonContinue);
		// Each button gets its own listener instance, so nothing held in one listener is seen by
		// the other.
		continueButton.setOnClickListener(new CatClickListener(this));

		exitButton = findViewById(R.id.ButtonExit);
		exitButton.setOnClickListener(new CatClickListener(this));
	}
}
