/*
 * Quick Add activity. It loads the quickaddsite layout, attaches listeners to the back and
 * continue buttons, and keeps the paste and password fields for QuickAddSiteClickListener to read
 * on click.
 */
package com.jalrarex.cat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.jalrarex.cattoken.R;

public class QuickAddSitePaste extends Activity
{
	Button backButton, continueButton;
	EditText pasteInput;
	EditText pastePasswordInput;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.quickaddsite);

		backButton = findViewById(R.id.btnQuickAddSiteBack);
		// Each button gets its own listener instance, and the listener picks its action from the
		// view id.
		backButton.setOnClickListener(new QuickAddSiteClickListener(this));

		continueButton = findViewById(R.id.btnQuickAddSiteContinue);
		continueButton.setOnClickListener(new QuickAddSiteClickListener(this));

		pasteInput = findViewById(R.id.txtAddSitePaste);
		pastePasswordInput = findViewById(R.id.txtQuickAddSitePastePW);
	}
	
	/**
	 * Never read; the click listener reads the text straight from pasteInput.
	 */
	String pastedText = "";
}
