/*
 * Turns a secret into its stored text and back: encrypt runs the RC4 of Globals.decrypt over the
 * UTF-8 bytes and then Base64 without line breaks, and decrypt undoes both steps in reverse order.
 */
package app.vault;

import android.util.Base64;

import com.jalrarex.cat.Globals;

import java.nio.charset.StandardCharsets;

/**
 * Stored secrets: Base64 of RC4 under the key's UTF-8 bytes.
 */
public class SecretCipher
{
	public static String encrypt(String key, String text) throws Exception
	{
		return Base64.encodeToString(Globals.decrypt(text.getBytes(StandardCharsets.UTF_8), key), Base64.NO_WRAP);
	}

	public static String decrypt(String key, String text) throws Exception
	{
		return new String(Globals.decrypt(Base64.decode(text, Base64.DEFAULT), key), StandardCharsets.UTF_8);
	}
}
