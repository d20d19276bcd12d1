package app.vault;

/**
 * The key schedule runs once in the constructor. reset must run before process, because state is
 * null until then.
 */
public class Rc4Cipher {
	// Box
	protected short[] sbox;

	// Value One
	protected int iIndex;

	// Value Two
	protected int jIndex;

	// Working copy of the box for the current message
	protected short[] state;

	// Initialize the cipher using a key
	public Rc4Cipher(byte[] key)
	{
		sbox = new short[256];
		for (int i=0; i<sbox.length; i++)
			sbox[i] = (short) i;
		int j=0;
		int t=0;
		int keyIndex=0;
		for( int i=0; i<sbox.length; i++ )
		{
			// Java bytes are signed; adding 256 maps -128..-1 to 128..255.
			int intKey = key[keyIndex];
			if (intKey < 0 )
				intKey = intKey + 256;

			j=(j + intKey + sbox[i]) % sbox.length;
			t=sbox[i];
			sbox[i]=sbox[j];
			sbox[j]=(short) t;
			keyIndex++;
			// Cycles through the key bytes; an empty key throws.
			keyIndex=keyIndex % key.length;
		}
	}

	public void clear() {
		state = null;
	}

	// Reset for new message
	public void reset() {
		iIndex = jIndex = 0;
		// Copied from sbox, so every reset restarts the same keystream.
		state = new short[sbox.length];
		for (int i=0; i<state.length; i++)
			state[i] = sbox[i];
	}

	// Perform RC4-Cipher, src may be same as tgt
	public void process( byte[] src, byte[] tgt) {
		int t=0;
		int i=iIndex;
		int j=jIndex;

		for( int k=0; k<src.length; k++ )
		{
			i++;
			i=i % state.length;
			j=(j + state[i]) % state.length;

			t=state[i];
			state[i]=state[j];
			state[j]=(short) t;

			t=(state[i]+state[j]) % state.length;
			// tgt must be at least as long as src.
			tgt[k] = (byte) (src[k] ^ state[t]);
		}
		iIndex=i;
		jIndex=j;
	}

}
