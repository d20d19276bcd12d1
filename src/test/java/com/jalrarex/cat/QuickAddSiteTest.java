/*
 * Pastes Quick Add strings into QuickAddSitePaste. The tests check that plain and RC4-encrypted
 * secrets are both stored, and that each malformed string gets its own dialog without starting a
 * screen or storing anything.
 */
package com.jalrarex.cat;

import static com.jalrarex.cat.TestSites.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.vault.Credential;
import app.vault.Rc4Cipher;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class QuickAddSiteTest
{
	private static QuickAddSitePaste paste(String text, String password)
	{
		QuickAddSitePaste quickAdd = Robolectric.setupActivity(QuickAddSitePaste.class);
		quickAdd.pasteInput.setText(text);
		quickAdd.pastePasswordInput.setText(password);
		quickAdd.continueButton.performClick();
		return quickAdd;
	}

	@Test
	public void plainAndEncryptedStringsAreStored()
	{
		globals().setMasterPassword("master1");
		// The sd, pwtype and otplength values are stored as given, and Main is started.
		QuickAddSitePaste quickAdd = paste("site=Bank&account=alice&sd=JBSWY3DP&pwtype=2&otplength=6", "");
		assertEquals(Main.class.getName(), shadowOf(quickAdd).getNextStartedActivity().getComponent().getClassName());

		// The secret is encrypted here with RC4 under the paste password, in place, then Base64
		// encoded, to match what the screen expects when encrypted=true.
		Rc4Cipher rc4 = new Rc4Cipher("paste1".getBytes(StandardCharsets.UTF_8));
		rc4.reset();
		byte[] secret = "MySecret".getBytes(StandardCharsets.UTF_8);
		rc4.process(secret, secret);
		paste("site=Mail&account=bob&sd=" + Base64.encodeToString(secret, Base64.NO_WRAP) + "&encrypted=true", "paste1");

		Credential bank = load("master1").elementAt(0), mail = load("master1").elementAt(1);
		assertEquals("Bank alice JBSWY3DP 2 6", bank.getSite() + " " + bank.getUserId() + " " + bank.getPassword()
				+ " " + bank.getStatus() + " " + bank.getPasswordLength());
		// The stored secret is the decrypted text, and without pwtype or otplength the site gets
		// type 0 and length 6.
		assertEquals("Mail bob MySecret 0 6", mail.getSite() + " " + mail.getUserId() + " " + mail.getPassword()
				+ " " + mail.getStatus() + " " + mail.getPasswordLength());
	}

	@Test
	public void eachMissingPartGetsItsDialogAndNothingIsStored()
	{
		// The columns are the pasted string, the paste password and the expected message.
		String[][] cases = {
			{"", "", "You have to paste the Quick Add string. "},
			{"site=Bank&account=alice", "", "You must have a &sd=value. Invalid string pasted"},
			{"site=Bank&sd=JBSWY3DP", "", "You must have a &account=value. Invalid string pasted"},
			{"account=alice&sd=JBSWY3DP", "", "You must have a &site=value. Invalid string pasted"},
			{"site=Bank&account=alice&sd=QUJD&encrypted=true", "", "The SD is encrypted. Please enter a valid Password."},
			{"site=Bank&account=alice&sd=Q!&encrypted=true", "paste1", "There was a problem adding the site. Reason: bad base-64"},
		};
		for(String[] c : cases)
		{
			assertNull(shadowOf(paste(c[0], c[1])).getNextStartedActivity());
			assertEquals(c[2], message());
			click(AlertDialog.BUTTON_NEUTRAL);
		}
		// Loading with the empty key only counts rows, so this proves nothing was written.
		assertEquals(0, load("").size());
	}
}
