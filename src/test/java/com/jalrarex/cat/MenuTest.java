/*
 * Drives the Menu list by clicking entries. The tests check that Delete Site removes the picked
 * site and lists the remaining ones again, and that each of entries 0 to 4 opens its screen.
 */
package com.jalrarex.cat;

import static com.jalrarex.cat.TestSites.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.jalrarex.cattoken.R;

@RunWith(RobolectricTestRunner.class)
public class MenuTest
{
	private static String next(Activity activity)
	{
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	private static void pick(Menu menu, int entry)
	{
		// Clicks an entry by its position, the same index that onItemClick switches on.
		shadowOf((ListView) menu.findViewById(R.id.listMenu)).performItemClick(entry);
	}

	@Test
	public void deleteSiteRemovesPickedSiteAndCancelKeepsIt()
	{
		store("master1", site("Bank", "alice", "s3cret", 1, 6), site("Mail", "bob", "pass1234", 1, 6));
		globals().setMasterPassword("master1");
		Menu menu = Robolectric.setupActivity(Menu.class);
		TextView site = menu.findViewById(R.id.txtDetailsSite);

		pick(menu, 6);
		// Dialog items appear in stored order as name, then user ID.
		assertArrayEquals(new String[] {"Bank - alice", "Mail - bob"}, shadowOf(dialog()).getItems());
		shadowOf(dialog()).clickOnItem(0);
		assertEquals("Bank", site.getText().toString());
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, load("master1").size());
		assertEquals("Mail", load("master1").elementAt(0).getSite());
		// After a delete the details are cleared and the list is shown again with only the site
		// that is left.
		assertEquals("", site.getText().toString());
		assertArrayEquals(new String[] {"Mail - bob"}, shadowOf(dialog()).getItems());

		shadowOf(dialog()).clickOnItem(0);
		// Cancel on the confirm dialog leaves the site stored.
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(1, load("master1").size());
	}

	@Test
	public void eachEntryOpensItsScreenAndAboutReturnsToMain()
	{
		Class<?>[] screens = {Main.class, AddSite.class, QuickAddSitePaste.class, SetPassword.class, About.class};
		for(int entry = 0; entry < screens.length; entry++)
		{
			// A new menu is built on each pass because picking an entry finishes it.
			Menu menu = Robolectric.setupActivity(Menu.class);
			pick(menu, entry);
			assertEquals(screens[entry].getName(), next(menu));
		}
		About about = Robolectric.setupActivity(About.class);
		assertEquals("CAT Token", ((TextView) about.findViewById(R.id.txtAboutName)).getText().toString());
		about.findViewById(R.id.btnAboutBack).performClick();
		assertEquals(Main.class.getName(), next(about));
	}
}
