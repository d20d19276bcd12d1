/*
 * Computes a SHA-1 digest incrementally: updateByte packs bytes into a 16-word block buffer, and
 * each 64th byte runs processBlock. processBlock applies 80 rounds to a copy of the chaining state
 * and adds the result back. reset must be called first, because it loads the starting chaining
 * values and zeroes the counters. finish pads the message, appends its bit length and writes the
 * state into digest, which digestHex renders as 40 lowercase hex characters.
 */
package app.vault;

public final class Sha1Digest 

{


	// Sha1Context Definition
	private int blockLength;

	/**
	 * Sixteen 32-bit words that hold the current block and, from round 16 on, serve as a ring
	 * buffer of expanded message words.
	 */
	private int schedule[] = new int[16];
	int roundState[] = new int[5];
	private int hashState[] = new int[5];
	/**
	 * Counts message bits, not bytes: updateByte adds 8 for each byte.
	 */
	private long byteCount = 0;
	public byte digest[] = new byte[20];
	public boolean finished = false;

	// Round function H0 -- Choose
	final void roundChoose(int s[], int a, int b, int c, int d, int e, int t) {
		// The roles rotate through the index arguments instead of moving values, so each call
		// names which slot of s acts as a, b, c, d and e. The expression ((b & (c ^ d)) ^ d) takes
		// each bit from c where b is 1 and from d where b is 0.
		s[e] += ((s[b] & (s[c] ^ s[d])) ^ s[d]) + byteSwapWord(t) + 1518500249
				+ rotateLeft(s[a], 5);
		s[b] = rotateLeft(s[b], 30);
	}

	// Round function H0a -- Choose, with Word Expansion
	final void roundChooseExpand(int s[], int a, int b, int c, int d, int e,
			int t) {
		s[e] += ((s[b] & (s[c] ^ s[d])) ^ s[d]) + expandWord(t) + 1518500249
				+ rotateLeft(s[a], 5);
		s[b] = rotateLeft(s[b], 30);
	}

	// Round function H1 -- Parity
	final void roundParity(int s[], int a, int b, int c, int d, int e, int t) {
		s[e] += (s[b] ^ s[c] ^ s[d]) + expandWord(t) + 1859775393 + rotateLeft(
				s[a], 5);
		s[b] = rotateLeft(s[b], 30);
	}

	// Round function H2 - Majority
	final void roundMajority(int s[], int a, int b, int c, int d, int e, int t) {
		// ((b & c) | (d & (b | c))) sets a bit when at least two of b, c and d have it set.
		s[e] += ((s[b] & s[c]) | (s[d] & (s[b] | s[c]))) + expandWord(t)
				- 1894007588 + rotateLeft(s[a], 5);
		s[b] = rotateLeft(s[b], 30);
	}

	// Round function H3 -- Parity
	final void roundParityFinal(int s[], int a, int b, int c, int d, int e,
			int t) {
		s[e] += (s[b] ^ s[c] ^ s[d]) + expandWord(t) - 899497514 + rotateLeft(
				s[a], 5);
		s[b] = rotateLeft(s[b], 30);
	}

	// Word expansion
	final int expandWord(int a) {
		// On a 16-word ring, word t shares slot t & 15 with word t - 16, and slots (t + 13), (t +
		// 8) and (t + 2) & 15 hold words t - 3, t - 8 and t - 14. For t = 20 those are slots 4, 1,
		// 12 and 6.
		int b = (a + 13) & 15;
		int c = (a + 8) & 15;
		int d = (a + 2) & 15;
		a = a & 15;
		schedule[a] = rotateLeft(schedule[a] ^ schedule[b] ^ schedule[c]
				^ schedule[d], 1);
		return schedule[a];
	}

	// Byte-swap integer
	final int byteSwapWord(int a) {
		// updateByte puts each word's first byte in its low bits, so this swaps the byte order in
		// place to give the big-endian word the rounds need. Later expansion reads these swapped
		// words.
		schedule[a] = (rotateLeft(schedule[a], 24) & 0xff00ff00)
				| (rotateLeft(schedule[a], 8) & 0xff00ff);
		return schedule[a];
	}

	// DigestHex -- Convert byte digest to hex string
	public String digestHex() {
		char f[] = new char[2];
		char g[] = new char[2];
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < 20; i++) {
			// Each byte splits into its high and low nibble; 10 to 15 map to a to f and 0 to 9 map
			// to the digit characters, so 0x3c becomes 3c.
			f[0] = (char) ((digest[i] >>> 4) & 0xf);
			f[1] = (char) (digest[i] & 0xf);
			for (int j = 0; j < 2; j++) {
				if (f[j] > 9)
					g[j] = (char) (f[j] + 97 - 10);
				else
					g[j] = (char) (f[j] + 48);
			}
			sb.append(g[0]);
			sb.append(g[1]);
		}
		return sb.toString();
	}

	// Finish - pad the message, append the bit count and extract the digest
	public void finish() {
		// The bit count is captured before padding, because the padding bytes also pass through
		// updateByte and would raise byteCount.
		byte tmpByte[] = new byte[8];

		for (int i = 0; i < 8; i++)
			tmpByte[i] = (byte) ((byteCount >>> ((7 - i) * 8)) & 0xffL);

		updateByte((byte) 0x80);
		// Zeros fill the block until 56 bytes are used, leaving exactly 8 for the length, which
		// completes the block and triggers processBlock. If the 0x80 lands past position 55, the
		// zeros first roll into a new block. An empty message gives one block of 0x80, 55 zeros
		// and 8 zero length bytes.
		while (blockLength != 56) {
			updateByte((byte) 0x00);
		}
		updateBytes(tmpByte);

		for (int i = 0; i < 20; i++)
			digest[i] = (byte) ((hashState[i >> 2] >> (((3 - (i & 3)) * 8)) & 0xff));

		finished = true;
	}

	// Initialize the Sha1Context
	public void reset() {
		hashState[0] = 0x67452301;
		hashState[1] = 0xefcdab89;
		hashState[2] = 0x98badcfe;
		hashState[3] = 0x10325476;
		hashState[4] = 0xc3d2e1f0;
		byteCount = 0;
		digest = new byte[20];
		finished = false;
		blockLength = 0;
	}

	// Rotate value left by the given number of bits
	final int rotateLeft(int a, int b) {
		return ((a >>> (32 - b)) | (a << b));
	}

	// Process block - grind data for sha1
	void processBlock() {
		// Rounds run on a copy so that the chaining state can be added back afterward, word by
		// word with 32-bit wraparound.
		roundState[0] = hashState[0];
		roundState[1] = hashState[1];
		roundState[2] = hashState[2];
		roundState[3] = hashState[3];
		roundState[4] = hashState[4];
		// The first 16 rounds read the byte-swapped message words directly, rounds 16 to 19 switch
		// to expanded words, and the mixing function changes every 20 rounds.
		roundChoose(roundState, 0, 1, 2, 3, 4, 0);
		roundChoose(roundState, 4, 0, 1, 2, 3, 1);
		roundChoose(roundState, 3, 4, 0, 1, 2, 2);
		roundChoose(roundState, 2, 3, 4, 0, 1, 3);
		roundChoose(roundState, 1, 2, 3, 4, 0, 4);
		roundChoose(roundState, 0, 1, 2, 3, 4, 5);
		roundChoose(roundState, 4, 0, 1, 2, 3, 6);
		roundChoose(roundState, 3, 4, 0, 1, 2, 7);
		roundChoose(roundState, 2, 3, 4, 0, 1, 8);
		roundChoose(roundState, 1, 2, 3, 4, 0, 9);
		roundChoose(roundState, 0, 1, 2, 3, 4, 10);
		roundChoose(roundState, 4, 0, 1, 2, 3, 11);
		roundChoose(roundState, 3, 4, 0, 1, 2, 12);
		roundChoose(roundState, 2, 3, 4, 0, 1, 13);
		roundChoose(roundState, 1, 2, 3, 4, 0, 14);
		roundChoose(roundState, 0, 1, 2, 3, 4, 15);
		roundChooseExpand(roundState, 4, 0, 1, 2, 3, 16);
		roundChooseExpand(roundState, 3, 4, 0, 1, 2, 17);
		roundChooseExpand(roundState, 2, 3, 4, 0, 1, 18);
		roundChooseExpand(roundState, 1, 2, 3, 4, 0, 19);
		roundParity(roundState, 0, 1, 2, 3, 4, 20);
		roundParity(roundState, 4, 0, 1, 2, 3, 21);
		roundParity(roundState, 3, 4, 0, 1, 2, 22);
		roundParity(roundState, 2, 3, 4, 0, 1, 23);
		roundParity(roundState, 1, 2, 3, 4, 0, 24);
		roundParity(roundState, 0, 1, 2, 3, 4, 25);
		roundParity(roundState, 4, 0, 1, 2, 3, 26);
		roundParity(roundState, 3, 4, 0, 1, 2, 27);
		roundParity(roundState, 2, 3, 4, 0, 1, 28);
		roundParity(roundState, 1, 2, 3, 4, 0, 29);
		roundParity(roundState, 0, 1, 2, 3, 4, 30);
		roundParity(roundState, 4, 0, 1, 2, 3, 31);
		roundParity(roundState, 3, 4, 0, 1, 2, 32);
		roundParity(roundState, 2, 3, 4, 0, 1, 33);
		roundParity(roundState, 1, 2, 3, 4, 0, 34);
		roundParity(roundState, 0, 1, 2, 3, 4, 35);
		roundParity(roundState, 4, 0, 1, 2, 3, 36);
		roundParity(roundState, 3, 4, 0, 1, 2, 37);
		roundParity(roundState, 2, 3, 4, 0, 1, 38);
		roundParity(roundState, 1, 2, 3, 4, 0, 39);
		roundMajority(roundState, 0, 1, 2, 3, 4, 40);
		roundMajority(roundState, 4, 0, 1, 2, 3, 41);
		roundMajority(roundState, 3, 4, 0, 1, 2, 42);
		roundMajority(roundState, 2, 3, 4, 0, 1, 43);
		roundMajority(roundState, 1, 2, 3, 4, 0, 44);
		roundMajority(roundState, 0, 1, 2, 3, 4, 45);
		roundMajority(roundState, 4, 0, 1, 2, 3, 46);
		roundMajority(roundState, 3, 4, 0, 1, 2, 47);
		roundMajority(roundState, 2, 3, 4, 0, 1, 48);
		roundMajority(roundState, 1, 2, 3, 4, 0, 49);
		roundMajority(roundState, 0, 1, 2, 3, 4, 50);
		roundMajority(roundState, 4, 0, 1, 2, 3, 51);
		roundMajority(roundState, 3, 4, 0, 1, 2, 52);
		roundMajority(roundState, 2, 3, 4, 0, 1, 53);
		roundMajority(roundState, 1, 2, 3, 4, 0, 54);
		roundMajority(roundState, 0, 1, 2, 3, 4, 55);
		roundMajority(roundState, 4, 0, 1, 2, 3, 56);
		roundMajority(roundState, 3, 4, 0, 1, 2, 57);
		roundMajority(roundState, 2, 3, 4, 0, 1, 58);
		roundMajority(roundState, 1, 2, 3, 4, 0, 59);
		roundParityFinal(roundState, 0, 1, 2, 3, 4, 60);
		roundParityFinal(roundState, 4, 0, 1, 2, 3, 61);
		roundParityFinal(roundState, 3, 4, 0, 1, 2, 62);
		roundParityFinal(roundState, 2, 3, 4, 0, 1, 63);
		roundParityFinal(roundState, 1, 2, 3, 4, 0, 64);
		roundParityFinal(roundState, 0, 1, 2, 3, 4, 65);
		roundParityFinal(roundState, 4, 0, 1, 2, 3, 66);
		roundParityFinal(roundState, 3, 4, 0, 1, 2, 67);
		roundParityFinal(roundState, 2, 3, 4, 0, 1, 68);
		roundParityFinal(roundState, 1, 2, 3, 4, 0, 69);
		roundParityFinal(roundState, 0, 1, 2, 3, 4, 70);
		roundParityFinal(roundState, 4, 0, 1, 2, 3, 71);
		roundParityFinal(roundState, 3, 4, 0, 1, 2, 72);
		roundParityFinal(roundState, 2, 3, 4, 0, 1, 73);
		roundParityFinal(roundState, 1, 2, 3, 4, 0, 74);
		roundParityFinal(roundState, 0, 1, 2, 3, 4, 75);
		roundParityFinal(roundState, 4, 0, 1, 2, 3, 76);
		roundParityFinal(roundState, 3, 4, 0, 1, 2, 77);
		roundParityFinal(roundState, 2, 3, 4, 0, 1, 78);
		roundParityFinal(roundState, 1, 2, 3, 4, 0, 79);
		hashState[0] += roundState[0];
		hashState[1] += roundState[1];
		hashState[2] += roundState[2];
		hashState[3] += roundState[3];
		hashState[4] += roundState[4];
	}

	// UpdateByte
	public synchronized void updateByte(byte digestByte) {
		// blockLength & 3 selects the byte within a word and blockLength >> 2 selects the word.
		// The old byte is masked out first because the buffer is reused for every block.
		int shiftIt = (blockLength & 3) * 8;
		byteCount += 8;
		schedule[blockLength >> 2] &= ~(0xff << shiftIt);
		schedule[blockLength >> 2] |= (digestByte & 0xff) << shiftIt;
		blockLength++;
		if (blockLength == 64) {
			processBlock();
			blockLength = 0;
		}
	}

	// UpdateBytes
	public synchronized void updateBytes(byte[] digestBytes) {
		updateRange(digestBytes, 0, digestBytes.length);
	}

	public synchronized void updateRange(byte[] digestBytes, int offset,
			int length) {
		for (int i = 0; i < length; i++) {
			updateByte(digestBytes[i + offset]);
		}
	}

	/**
	 * Only the low 8 bits of each char are hashed, so characters above 255 lose their high bits.
	 */
	public void updateString(String strSource) {
		int length = strSource.length();
		for (int i = 0; i < length; i++) {
			updateByte((byte) (strSource.charAt(i) & 0xff));
		}
	}
	
}
