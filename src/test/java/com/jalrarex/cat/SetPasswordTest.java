/*
 * Drives SetPassword. The tests check that a new password rewrites the stored sites and the
 * verification text under it, that a failed write keeps the old password, and that each bad field
 * gets its own dialog.
 */
package com.jalrarex.cat;

import static com.jalrarex.cat.TestSites.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.vault.Credential;
import app.vault.SiteDbAdapter;

import java.util.Vector;

@RunWith(RobolectricTestRunner.class)
public class SetPasswordTest
{
	/**
	 * Each call builds a fresh screen, fills all three fields and clicks Save.
	 */
	private static SetPassword save(String password, String retype, String verification)
	{
		SetPassword setPassword = Robolectric.setupActivity(SetPassword.class);
		setPassword.passwordInput.setText(password);
		setPassword.retypeInput.setText(retype);
		setPassword.verificationInput.setText(verification);
		setPassword.saveButton.performClick();
		return setPassword;
	}

	@Test
	public void sitesAreWrittenAgainUnderNewPassword()
	{
		// The two sites are stored under the old password before the change.
		store("oldpass1", site("Bank", "alice", "JBSWY3DP", 2, 6), site("Mail", "bob", "pass1234", 1, 6));
		globals().setMasterPassword("oldpass1");
		SetPassword setPassword = save("newpass1", "newpass1", "My own words");
		assertEquals("Password was set successfully.", message());
		click(AlertDialog.BUTTON_NEUTRAL);
		// Main opens only after the success dialog is closed.
		assertEquals(Main.class.getName(), shadowOf(setPassword).getNextStartedActivity().getComponent().getClassName());
		assertEquals("newpass1", globals().getMasterPassword());

		Vector<Credential> sites = load("newpass1");
		// Both secrets read back under the new password, so every site was encrypted again.
		assertEquals("JBSWY3DP", sites.elementAt(0).getPassword());
		assertEquals("pass1234", sites.elementAt(1).getPassword());
		SiteDbAdapter db = new SiteDbAdapter(globals()).open();
		assertEquals("My own words", db.decryptVerification("newpass1"));
		db.close();
	}

	@Test
	public void failedSaveKeepsOldPassword()
	{
		store("oldpass1", site("Mail", "bob", "pass1234", 1, 6));
		globals().setMasterPassword("oldpass1");
		// Dropping the SYSTEM table in CATDB makes the verification write fail.
		SQLiteDatabase db = globals().openOrCreateDatabase("CATDB", Context.MODE_PRIVATE, null);
		db.execSQL("DROP TABLE SYSTEM");
		db.close();
		save("newpass1", "newpass1", "My own words");
		assertEquals("Could not save the Verification Text in the DB.", message());
		// After the failure, both the master password and the sites under the old password are
		// left as they were.
		assertEquals("oldpass1", globals().getMasterPassword());
		assertEquals("pass1234", load("oldpass1").elementAt(0).getPassword());
	}

	@Test
	public void eachWrongFieldGetsItsDialog()
	{
		// The cases show a minimum of 6 characters for the password and 10 for the verification
		// text: "too short" has 9.
		String[][] cases = {
			{"short", "short", "My own words", "Invalid Password. Password must be at list 6 characters."},
			{"newpass1", "newpass2", "My own words", "Retype does not match Password."},
			{"newpass1", "newpass1", "too short", "Invalid Verification Text. Password must be at list 10 characters."},
		};
		for(String[] c : cases)
		{
			assertNull(shadowOf(save(c[0], c[1], c[2])).getNextStartedActivity());
			assertEquals(c[3], message());
			click(AlertDialog.BUTTON_NEUTRAL);
		}
		// No failed case changes the master password, which starts empty in each test.
		assertEquals("", globals().getMasterPassword());
	}
}
