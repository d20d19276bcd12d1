/*
 * Checks the entry screen against a verification text stored under a known password. Only the
 * right password shows that text, and only OK on that dialog sets the master password and opens
 * Main.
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

import app.vault.SiteDbAdapter;

import com.jalrarex.cattoken.R;

@RunWith(RobolectricTestRunner.class)
public class CatTest
{
	private CAT enter(String password)
	{
		// The verification text is saved first, so CAT has a record to check the typed password
		// against.
		SiteDbAdapter db = new SiteDbAdapter(globals()).open();
		db.saveVerification("My own words\nsecond line", "secret1");
		db.close();
		CAT cat = Robolectric.setupActivity(CAT.class);
		((EditText) cat.findViewById(R.id.txtCat)).setText(password);
		cat.findViewById(R.id.ButtonContinue).performClick();
		assertEquals("Enter CAT", shadowOf(dialog()).getTitle().toString());
		return cat;
	}

	@Test
	public void rightPasswordShowsVerificationTextAndOkOpensMain()
	{
		CAT cat = enter("secret1");
		// Only the first line of the stored verification text is shown.
		assertEquals("Is this your Verification Text: \n\nMy own words", message());
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("secret1", globals().getMasterPassword());
		assertEquals(Main.class.getName(), shadowOf(cat).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void wrongOrEmptyPasswordShowsOtherTextAndCancelStays()
	{
		CAT cat = enter("wrong1");
		assertFalse(message().contains("My own words"));
		// Cancel starts nothing and leaves the entry screen open.
		click(AlertDialog.BUTTON_NEGATIVE);
		assertNull(shadowOf(cat).getNextStartedActivity());
		assertFalse(cat.isFinishing());

		((EditText) cat.findViewById(R.id.txtCat)).setText("");
		cat.findViewById(R.id.ButtonContinue).performClick();
		// An empty password gets 13 uppercase letters or digits instead of the stored text, and
		// the master password stays empty.
		assertTrue(message().matches("Is this your Verification Text: \n\n[A-Z0-9]{13}"));
		assertEquals("", globals().getMasterPassword());
	}
}
