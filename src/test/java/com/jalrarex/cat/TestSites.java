/*
 * Shared helpers for the activity tests. They reach the Globals application object, build and
 * store sites under a given key with SiteDbAdapter, read them back, and find and click the latest
 * dialog.
 */
package com.jalrarex.cat;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.vault.Credential;
import app.vault.SiteDbAdapter;

import java.util.Vector;

/** Test helper: stores and reads sites through the app's SiteDbAdapter, and clicks dialogs. */
class TestSites
{
	static Globals globals()
	{
		return (Globals) RuntimeEnvironment.getApplication();
	}

	static Credential site(String name, String userId, String secret, int type, int length)
	{
		Credential site = new Credential();
		site.setSite(name);
		site.setUserId(userId);
		site.setPassword(secret);
		site.setStatus(type);
		site.setPasswordLength(length);
		return site;
	}

	/**
	 * Each site is written with replaceSite under the given key; loading later with a different
	 * key is how the tests show which key a site was stored under.
	 */
	static void store(String key, Credential... sites)
	{
		SiteDbAdapter db = new SiteDbAdapter(globals()).open();
		for(Credential site : sites)
			db.replaceSite(site, key);
		db.close();
	}

	static Vector<Credential> load(String key)
	{
		SiteDbAdapter db = new SiteDbAdapter(globals()).open();
		Vector<Credential> sites = db.loadSites(key);
		db.close();
		return sites;
	}

	static AlertDialog dialog()
	{
		// Returns the most recently shown dialog, so a test must close or replace the earlier ones
		// before reading the next.
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	static String message()
	{
		return shadowOf(dialog()).getMessage().toString();
	}

	static void click(int button)
	{
		dialog().getButton(button).performClick();
		// Idling the main looper runs work posted by the click, such as the next dialog or a
		// started screen, before the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
