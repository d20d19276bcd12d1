/*
 * Runs Main over two stored sites, one fixed-password and one of type 2. The tests check the
 * rendered text and let a real timer tick refresh it, and the Timer is cancelled after each test
 * so its thread stops with the test.
 */
package com.jalrarex.cat;

import static com.jalrarex.cat.TestSites.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.vault.Credential;
import app.vault.OtpCodeGenerator;

import com.jalrarex.cattoken.R;

@RunWith(RobolectricTestRunner.class)
public class MainTest
{
	private final Credential hmac = site("Hmac", "alice", "JBSWY3DP", 2, 6);
	private Main main;
	private TextView codes;

	/**
	 * The master password is set before Main starts, because onCreate loads the sites with it.
	 */
	private String open()
	{
		store("master1", site("Fixed", "bob", "pass1234", 1, 6), hmac);
		globals().setMasterPassword("master1");
		main = Robolectric.setupActivity(Main.class);
		codes = main.findViewById(R.id.txtCodes);
		return codes.getText().toString();
	}

	@After
	public void stopTimer()
	{
		main.timer.cancel();
	}

	@Test
	public void showsEachSiteWithItsCode()
	{
		// The code is taken before and after opening Main so that a time-block change in between
		// still matches.
		String before = new OtpCodeGenerator(hmac).getCode();
		String text = open();
		String after = new OtpCodeGenerator(hmac).getCode();
		assertEquals(6, after.length());
		assertTrue(text, text.equals("Fixed (bob): pass1234\nHmac (alice): " + before + "\n")
				|| text.equals("Fixed (bob): pass1234\nHmac (alice): " + after + "\n"));
	}

	@Test
	public void timerTickUpdatesViewAndBackAsksBeforeExit() throws InterruptedException
	{
		String text = open();
		codes.setText("");
		// The first tick fires at 1000 ms; idling the main looper then runs the update it posted.
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		// Only the first 22 characters are compared, which is the line Fixed (bob): pass1234 with
		// its newline and does not change with time.
		assertEquals(text.substring(0, 22), codes.getText().toString().substring(0, 22));

		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("Do you want to exit?", message());
		// Cancel dismisses the dialog and leaves Main running.
		click(AlertDialog.BUTTON_NEUTRAL);
		assertFalse(main.isFinishing());
	}
}
