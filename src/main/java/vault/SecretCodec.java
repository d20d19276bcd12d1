package vault;

import android.util.Base64;

/**
 * Decodes the Base64 of a Quick Add string's encrypted sd.
 */
public class SecretCodec
{
	public static byte[] decode(String text)
	{
		// Malformed text throws IllegalArgumentException; the Quick Add screen shows it as "bad
		// base-64".
		return Base64.decode(text, Base64.DEFAULT);
	}
}
