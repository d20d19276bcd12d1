package com.jalrarex.cat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.jalrarex.cattoken.R;

/**
 * Shows the app's name, with a button back to Main.
 */
public class About extends Activity
{
	Button backButton;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.about);

		backButton = findViewById(R.id.btnAboutBack);
		// The Back button starts Main, as the test checks.
		backButton.setOnClickListener(new AboutClickListener(this));
	}
}
