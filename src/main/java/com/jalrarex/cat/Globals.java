package com.jalrarex.cat;

import android.app.Application;

import app.vault.Credential;
import app.vault.Rc4Cipher;
import app.vault.SiteDbAdapter;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Vector;

/**
 * Application class. Holds the master password (the CAT) and the sites that Main shows.
 */
public class Globals extends Application
{
	private String masterPassword = "";
	/**
	 * refresh replaces this vector whole; Main reads it on each tick.
	 */
	Vector<Credential> sites = new Vector<Credential>();

	public void setMasterPassword(String password)
	{
		masterPassword = password;
	}

	public String getMasterPassword()
	{
		return masterPassword;
	}

	// The key that sites are encrypted with is the master password itself.
	public String getKey()
	{
		return masterPassword;
	}

	// Reloads the stored sites, decrypted with the key.
	public void refresh()
	{
		// The key is read here, so call this after setMasterPassword.
		SiteDbAdapter dbAdapter = new SiteDbAdapter(this);
		dbAdapter.open();
		sites = dbAdapter.loadSites(getKey());
		dbAdapter.close();
	}

	// n random letters and digits
	public String generateText(int n)
	{
		String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
		Random random = new Random();
		StringBuilder text = new StringBuilder();
		// An n of zero or less gives an empty string.
		for(int i = 0; i < n; i++)
			text.append(chars.charAt(random.nextInt(chars.length())));
		return text.toString();
	}

	// Splits "a=1&b=2" into its pairs, each at its first '='.
	public static Map<String, String> parseParams(String text)
	{
		Map<String, String> params = new HashMap<String, String>();
		// A pair with no '=' is dropped, and a repeated name keeps its last value. For example,
		// "a=b=c&d" gives only a -> "b=c".
		for(String pair : text.split("&"))
		{
			int idx = pair.indexOf('=');
			if(idx >= 0)
				params.put(pair.substring(0, idx), pair.substring(idx + 1));
		}
		return params;
	}

	// RC4 of the data under the password's bytes. RC4 is its own inverse.
	public static byte[] decrypt(byte[] data, String password)
	{
		// A new cipher on each call, so no keystream state carries over between calls.
		Rc4Cipher cipher = new Rc4Cipher(password.getBytes(StandardCharsets.UTF_8));
		cipher.reset();
		// The output is as long as the input, so empty data gives an empty array.
		byte[] result = new byte[data.length];
		cipher.process(data, result);
		return result;
	}
}
