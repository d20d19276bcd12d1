/*
 * Lists every stored site with its current code. onCreate reloads the sites from the database and
 * draws them once, then starts a Timer whose task runs on the Timer's own thread; onTimerTick
 * posts MainUpdateRunnable back to the UI thread, because only that thread may touch the views.
 * Back asks before exiting.
 */
package com.jalrarex.cat;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.jalrarex.cattoken.R;

import app.vault.Credential;
import app.vault.OtpCodeGenerator;

import java.util.Timer;

/**
 * Shows every stored site with its current code, updated each second by the timer.
 */
public class Main extends Activity
{
	Timer timer;
	Button menuButton, exitButton;
	TextView codesText;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main);
		((Globals) getApplicationContext()).refresh();

		codesText = findViewById(R.id.txtCodes);

		menuButton = findViewById(R.id.buttonMenu);
		menuButton.setOnClickListener(new MainClickListener(this));

		exitButton = findViewById(R.id.buttonExitFromMain);
		exitButton.setOnClickListener(new MainClickListener(this));

		updateView();
		timer = new Timer();
		// The first run comes after 1000 ms and then one every 1000 ms; the Timer's thread keeps
		// going until timer.cancel() is called, as MainTest does after each test.
		timer.schedule(new MainInactivityTask(this), 1000, 1000);
	}

	// Called on the timer thread
	void onTimerTick()
	{
		runOnUiThread(new MainUpdateRunnable(this));
	}

	void updateView()
	{
		StringBuilder text = new StringBuilder();
		for(Credential site : ((Globals) getApplicationContext()).sites)
		{
			// A new generator is built for each site on each redraw, so every line reflects the
			// time of this call; for a fixed-password site the code is the secret itself.
			text.append(site.getSite()).append(" (").append(site.getUserId()).append("): ")
				.append(new OtpCodeGenerator(site).getCode()).append("\n");
		}
		codesText.setText(text.toString());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			new AlertDialog.Builder(this)
			.setTitle("Exit")
			.setMessage("Do you want to exit?")
			.setPositiveButton("Exit", new MainExitDialogListener(this))
			.setNeutralButton("Cancel", new MainDialogDismissListener(this))
			.show();
			// Returning true consumes Back, so default handling does not finish the activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
