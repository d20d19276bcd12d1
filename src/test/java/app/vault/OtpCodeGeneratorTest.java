/*
 * Checks that OtpCodeGenerator follows a different rule for each site type. The test recomputes
 * the expected codes itself, for type 0 with SHA-1 and for type 2 with computeCode, from the same
 * time block.
 */
package app.vault;

import static org.junit.Assert.*;

import java.security.MessageDigest;

import org.junit.Test;

public class OtpCodeGeneratorTest
{
	private static Credential site(int type, int length)
	{
		Credential site = new Credential();
		site.setPassword("SECRET42");
		site.setStatus(type);
		site.setPasswordLength(length);
		return site;
	}

	private static long timeBlock()
	{
		// The block is computed before and after the codes are generated, so a block boundary
		// between the two calls still passes.
		return (System.currentTimeMillis() / 1000 - 946684800) / 60 + 180;
	}

	/**
	 * Expected type-0 code: the SHA-1 of the block's four low bytes, least significant first,
	 * followed by the secret's ASCII bytes. Only the last length hex digits are kept, so with
	 * length 8 these are hex characters 32 to 39.
	 */
	private static String sha1Code(long block, int length) throws Exception
	{
		MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
		for(int i = 0; i < 4; i++, block /= 256)
			sha1.update((byte) (block % 256));
		StringBuilder hex = new StringBuilder();
		for(byte b : sha1.digest("SECRET42".getBytes("US-ASCII")))
			hex.append(String.format("%02x", b));
		return hex.substring(40 - length);
	}

	@Test
	public void eachTypeFollowsItsRule() throws Exception
	{
		long before = timeBlock();
		String sha = new OtpCodeGenerator(site(0, 8)).getCode();
		String hmac = new OtpCodeGenerator(site(2, 6)).getCode();
		long after = timeBlock();
		assertTrue(sha, sha.equals(sha1Code(before, 8)) || sha.equals(sha1Code(after, 8)));
		assertTrue(hmac, hmac.equals(OtpCodeGenerator.computeCode("SECRET42", (int) before, 6))
				|| hmac.equals(OtpCodeGenerator.computeCode("SECRET42", (int) after, 6)));
		// Type 1 returns the stored secret unchanged, whatever the length.
		assertEquals("SECRET42", new OtpCodeGenerator(site(1, 6)).getCode());
		Credential empty = site(2, 6);
		empty.setPassword("");
		// An empty secret still yields a code of exactly six digits.
		assertTrue(new OtpCodeGenerator(empty).getCode().matches("\\d{6}"));
	}
}
