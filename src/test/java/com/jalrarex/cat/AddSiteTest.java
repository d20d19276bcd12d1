/*
 * Drives the AddSite form through Robolectric. The tests check that a valid entry is saved under
 * the master password and opens Main, that each bad field gets its own dialog and nothing is
 * stored, and how the radios affect the length field.
 */
package com.jalrarex.cat;

import static com.jalrarex.cat.TestSites.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.vault.Credential;

@RunWith(RobolectricTestRunner.class)
public class AddSiteTest
{
	/**
	 * Every call creates a fresh activity, so one case leaves no text behind for the next.
	 */
	private static AddSite fill(String name, String userId, String secret, String retype, String length)
	{
		AddSite addSite = Robolectric.setupActivity(AddSite.class);
		addSite.siteNameInput.setText(name);
		addSite.userIdInput.setText(userId);
		addSite.secretInput.setText(secret);
		addSite.secretRetypeInput.setText(retype);
		addSite.otpLengthInput.setText(length);
		return addSite;
	}

	@Test
	public void savedSiteIsStoredUnderMasterPasswordAndMainOpens()
	{
		globals().setMasterPassword("master1");
		AddSite addSite = fill("Bank", "alice", "abcd", "abcd", "6");
		addSite.saveButton.performClick();
		// After a successful save a dialog titled Site insert appears and Main is started.
		assertEquals("Site insert", shadowOf(dialog()).getTitle().toString());
		assertEquals("Site: Bank UserID: alice successfully added.", message());
		assertEquals(Main.class.getName(), shadowOf(addSite).getNextStartedActivity().getComponent().getClassName());

		Credential site = load("master1").elementAt(0);
		// The secret typed as abcd is stored uppercased, and with no radio chosen the stored type
		// is 0.
		assertEquals("ABCD", site.getPassword());
		assertEquals(0, site.getStatus());
		assertEquals(6, site.getPasswordLength());
	}

	@Test
	public void eachWrongFieldGetsItsDialogAndNothingIsStored()
	{
		// The columns are name, user ID, secret, retype, length and the expected message. A length
		// that is not a number gets a different message tail from one that is out of range.
		String[][] cases = {
			{"", "alice", "abcd", "abcd", "6", "Site Name is empty. Please enter a valid Site Name."},
			{"Bank", "", "abcd", "abcd", "6", "User ID is empty. Please enter a valid Site User ID."},
			{"Bank", "alice", "abc", "abc", "6", "Secret Data is less than 4 characters. Please enter a valid Secret Data."},
			{"Bank", "alice", "abcd", "abce", "6", "Retype Secret Data does not match Secret Data."},
			{"Bank", "alice", "abcd", "abcd", "21", "Invalid OTP Length. OTP Length must be a number between 6 and 20. Entered Value: 21"},
			{"Bank", "alice", "abcd", "abcd", "x", "Invalid OTP Length. OTP Length must be a number between 6 and 20. 0:x"},
		};
		for(String[] c : cases)
		{
			fill(c[0], c[1], c[2], c[3], c[4]).saveButton.performClick();
			assertEquals(c[5], message());
			// Closes the error dialog so that the next case's dialog becomes the latest.
			click(AlertDialog.BUTTON_NEUTRAL);
		}
		// An empty database returns no sites under any key, so this count only proves that no row
		// was written.
		assertEquals(0, load("").size());

		AddSite addSite = Robolectric.setupActivity(AddSite.class);
		EditText length = addSite.otpLengthInput;
		length.setText("8");
		// Fixed password resets the length to 6 and disables it; NOTP enables it again.
		addSite.fixedPasswordRadio.performClick();
		assertEquals("6", length.getText().toString());
		assertFalse(length.isEnabled());
		addSite.notpRadio.performClick();
		assertTrue(length.isEnabled());
	}
}
