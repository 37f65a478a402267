/*
 * Computes SHA-256 over 32-bit words. processWord adds one word at a time to the 16-word
 * messageWords buffer and compresses it through processBlock whenever it fills. processLength
 * places the 64-bit bit length in the last two words, and doFinal calls the inherited finish,
 * writes the eight hash words as 32 bytes and resets. Chaining state sits in hash0 to hash7 and
 * wordOffset counts buffered words, so calls must run as words, then length, then doFinal.
 */
package unnamed;

public final class Sha256Digest extends BaseDigest {
    /**
     * One constant per round, 64 in all; each of the four passes in processBlock reads round to
     * round + 15.
     */
    public static final int[] roundConstants = {1116352408, 1899447441, -1245643825, -373957723, 961987163, 1508970993, -1841331548, -1424204075, -670586216, 310598401, 607225278, 1426881987, 1925078388, -2132889090, -1680079193, -1046744716, -459576895, -272742522, 264347078, 604807628, 770255983, 1249150122, 1555081692, 1996064986, -1740746414, -1473132947, -1341970488, -1084653625, -958395405, -710438585, 113926993, 338241895, 666307205, 773529912, 1294757372, 1396182291, 1695183700, 1986661051, -2117940946, -1838011259, -1564481375, -1474664885, -1035236496, -949202525, -778901479, -694614492, -200395387, 275423344, 430227734, 506948616, 659060556, 883997877, 958139571, 1322822218, 1537002063, 1747873779, 1955562222, 2024104815, -2067236844, -1933114872, -1866530822, -1538233109, -1090935817, -965641998};
    public int hash0;
    public int hash1;
    public int hash2;
    public int hash3;
    public int hash4;
    public int hash5;
    public int hash6;
    public int hash7;
    public int[] messageWords;
    /**
     * Count of words already buffered, 0 to 15 between calls.
     */
    public int wordOffset;

    public Sha256Digest() {
        this.messageWords = new int[16];
        Bits.checkConstraints(this);
        RandomSources.init();
        reset();
    }

    /**
     * Takes each bit from y where x has a 1 and from z where x has a 0; for x = 1, y = 1, z = 0
     * the result is ((1 ^ 0) & 1) ^ 0 = 1, the bit of y.
     */
    public static int ch(int x, int y, int z) {
        return ((y ^ z) & x) ^ z;
    }

    /**
     * Returns each bit set in at least two inputs; for x = 1, y = 1, z = 0: ((1 ^ 1) & 0) | (1 &
     * 1) = 1.
     */
    public static int maj(int x, int y, int z) {
        return ((x ^ y) & z) | (x & y);
    }

    /**
     * XOR of x rotated right by 2, 13 and 22; each (x << n) | (x >>> 32 - n) pair is one rotation.
     */
    public static int bigSigma0(int x) {
        return (((x << 30) | (x >>> 2)) ^ ((x << 19) | (x >>> 13))) ^ ((x << 10) | (x >>> 22));
    }

    /**
     * XOR of x rotated right by 6, 11 and 25.
     */
    public static int bigSigma1(int x) {
        return (((x << 26) | (x >>> 6)) ^ ((x << 21) | (x >>> 11))) ^ ((x << 7) | (x >>> 25));
    }

    /**
     * Rotations right by 7 and 18, XORed with a plain shift right by 3; used only in schedule
     * expansion.
     */
    public static int smallSigma0(int x) {
        return (((x << 25) | (x >>> 7)) ^ ((x << 14) | (x >>> 18))) ^ (x >>> 3);
    }

    /**
     * Rotations right by 17 and 19, XORed with a shift right by 10.
     */
    public static int smallSigma1(int x) {
        return (((x << 15) | (x >>> 17)) ^ ((x << 13) | (x >>> 19))) ^ (x >>> 10);
    }

    @Override
    public final int doFinal(byte[] out, int outOff) {
        finish();
        Nat.writeInt(out, this.hash0, outOff);
        Nat.writeInt(out, this.hash1, outOff + 4);
        Nat.writeInt(out, this.hash2, outOff + 8);
        Nat.writeInt(out, this.hash3, outOff + 12);
        Nat.writeInt(out, this.hash4, outOff + 16);
        Nat.writeInt(out, this.hash5, outOff + 20);
        Nat.writeInt(out, this.hash6, outOff + 24);
        Nat.writeInt(out, this.hash7, outOff + 28);
        reset();
        return 32;
    }

    @Override
    public final String getAlgorithmName() {
        return "SHA-256";
    }

    @Override
    public final ExtendableDigest copy() {
        // The BaseDigest constructor leaves messageWords unset, so a fresh 16-word buffer must
        // exist before copyState copies into it.
        Sha256Digest duplicate = new Sha256Digest(this);
        duplicate.messageWords = new int[16];
        duplicate.copyState(this);
        return duplicate;
    }

    @Override
    public final int getDigestSize() {
        return 32;
    }

    @Override
    public final void copyIn(ExtendableDigest other) {
        copyState((Sha256Digest) other);
    }

    @Override
    public final void processBlock() {
        int[] words = this.messageWords;
        int w0 = words[0];
        int w1 = words[1];
        int w2 = words[2];
        int w3 = words[3];
        int w4 = words[4];
        int w5 = words[5];
        int w6 = words[6];
        int w7 = words[7];
        int w8 = words[8];
        int w9 = words[9];
        int w10 = words[10];
        int w11 = words[11];
        int w12 = words[12];
        int w13 = words[13];
        int w14 = words[14];
        int w15 = words[15];
        int a = this.hash0;
        int b = this.hash1;
        int c = this.hash2;
        int d = this.hash3;
        int e = this.hash4;
        int f = this.hash5;
        int g = this.hash6;
        int h = this.hash7;
        // Rather than shifting a to h each round, the unrolled code renames the working variables,
        // and after sixteen rounds they line up with a to h again. round takes 0, 16, 32 and 48,
        // giving 64 rounds.
        int round = 0;
        // Sixteen rounds per pass; the schedule words are expanded in place between passes
        while (true) {
            int[] constants = roundConstants;
            int t1 = HashUtils.sum(ch(e, f, g) + bigSigma1(e), constants[round], w0, h);
            int e1 = d + t1;
            int a1 = maj(a, b, c) + bigSigma0(a) + t1;
            int t2 = HashUtils.sum(ch(e1, e, f) + bigSigma1(e1), constants[round + 1], w1, g);
            int e2 = c + t2;
            int a2 = maj(a1, a, b) + bigSigma0(a1) + t2;
            int t3 = HashUtils.sum(ch(e2, e1, e) + bigSigma1(e2), constants[round + 2], w2, f);
            int e3 = b + t3;
            int a3 = maj(a2, a1, a) + bigSigma0(a2) + t3;
            int t4 = HashUtils.sum(ch(e3, e2, e1) + bigSigma1(e3), constants[round + 3], w3, e);
            int e4 = a + t4;
            int a4 = maj(a3, a2, a1) + bigSigma0(a3) + t4;
            int t5 = HashUtils.sum(ch(e4, e3, e2) + bigSigma1(e4), constants[round + 4], w4, e1);
            int e5 = a1 + t5;
            int a5 = maj(a4, a3, a2) + bigSigma0(a4) + t5;
            int t6 = HashUtils.sum(ch(e5, e4, e3) + bigSigma1(e5), constants[round + 5], w5, e2);
            int e6 = a2 + t6;
            int a6 = maj(a5, a4, a3) + bigSigma0(a5) + t6;
            int t7 = HashUtils.sum(ch(e6, e5, e4) + bigSigma1(e6), constants[round + 6], w6, e3);
            int e7 = a3 + t7;
            int a7 = maj(a6, a5, a4) + bigSigma0(a6) + t7;
            int t8 = HashUtils.sum(ch(e7, e6, e5) + bigSigma1(e7), constants[round + 7], w7, e4);
            int e8 = a4 + t8;
            int a8 = maj(a7, a6, a5) + bigSigma0(a7) + t8;
            int t9 = HashUtils.sum(ch(e8, e7, e6) + bigSigma1(e8), constants[round + 8], w8, e5);
            int e9 = a5 + t9;
            int a9 = maj(a8, a7, a6) + bigSigma0(a8) + t9;
            int t10 = HashUtils.sum(ch(e9, e8, e7) + bigSigma1(e9), constants[round + 9], w9, e6);
            int e10 = a6 + t10;
            int a10 = maj(a9, a8, a7) + bigSigma0(a9) + t10;
            int t11 = HashUtils.sum(ch(e10, e9, e8) + bigSigma1(e10), constants[round + 10], w10, e7);
            int e11 = a7 + t11;
            int a11 = maj(a10, a9, a8) + bigSigma0(a10) + t11;
            int t12 = HashUtils.sum(ch(e11, e10, e9) + bigSigma1(e11), constants[round + 11], w11, e8);
            int e12 = a8 + t12;
            int a12 = maj(a11, a10, a9) + bigSigma0(a11) + t12;
            int t13 = HashUtils.sum(ch(e12, e11, e10) + bigSigma1(e12), constants[round + 12], w12, e9);
            h = a9 + t13;
            d = maj(a12, a11, a10) + bigSigma0(a12) + t13;
            int t14 = HashUtils.sum(ch(h, e12, e11) + bigSigma1(h), constants[round + 13], w13, e10);
            g = a10 + t14;
            c = maj(d, a12, a11) + bigSigma0(d) + t14;
            int t15 = HashUtils.sum(ch(g, h, e12) + bigSigma1(g), constants[round + 14], w14, e11);
            f = a11 + t15;
            b = maj(c, d, a12) + bigSigma0(c) + t15;
            int t16 = HashUtils.sum(ch(f, g, h) + bigSigma1(f), constants[round + 15], w15, e12);
            e = a12 + t16;
            a = maj(b, c, d) + bigSigma0(b) + t16;
            // After the pass starting at 48, the working values are added into the chaining state
            // and the buffer is emptied. The schedule is never expanded past the last pass.
            if (round == 48) {
                this.hash0 += a;
                this.hash1 += b;
                this.hash2 += c;
                this.hash3 += d;
                this.hash4 += e;
                this.hash5 += f;
                this.hash6 += g;
                this.hash7 += h;
                this.wordOffset = 0;
                for (int i = 0; i < 16; i++) {
                    words[i] = 0;
                }
                return;
            }
            // Each new word is s0 of the next word plus s1 of the word 14 ahead, the word 9 ahead
            // and itself, with indices mod 16. The order matters: w2 already uses the new w0, and
            // w15 uses the new w0, w8 and w13.
            w0 = smallSigma0(w1) + smallSigma1(w14) + w9 + w0;
            w1 = smallSigma0(w2) + smallSigma1(w15) + w10 + w1;
            w2 = smallSigma0(w3) + smallSigma1(w0) + w11 + w2;
            w3 = smallSigma0(w4) + smallSigma1(w1) + w12 + w3;
            w4 = smallSigma0(w5) + smallSigma1(w2) + w13 + w4;
            w5 = smallSigma0(w6) + smallSigma1(w3) + w14 + w5;
            w6 = smallSigma0(w7) + smallSigma1(w4) + w15 + w6;
            w7 = smallSigma0(w8) + smallSigma1(w5) + w0 + w7;
            w8 = smallSigma0(w9) + smallSigma1(w6) + w1 + w8;
            w9 = smallSigma0(w10) + smallSigma1(w7) + w2 + w9;
            w10 = smallSigma0(w11) + smallSigma1(w8) + w3 + w10;
            w11 = smallSigma0(w12) + smallSigma1(w9) + w4 + w11;
            w12 = smallSigma0(w13) + smallSigma1(w10) + w5 + w12;
            w13 = smallSigma0(w14) + smallSigma1(w11) + w6 + w13;
            w14 = smallSigma0(w15) + smallSigma1(w12) + w7 + w14;
            w15 = smallSigma0(w0) + smallSigma1(w13) + w8 + w15;
            round += 16;
        }
    }

    @Override
    public final void processLength(long bitLength) {
        // wordOffset is 0 to 15 here. At 15, word 15 is taken, so the block is compressed first
        // and the length goes into the next, zeroed block.
        if (this.wordOffset > 14) {
            processBlock();
        }
        int[] words = this.messageWords;
        // Example: bitLength 4294967304 stores 1 in word 14 and 8 in word 15.
        words[14] = (int) (bitLength >>> 32);
        words[15] = (int) bitLength;
    }

    @Override
    public final void processWord(byte[] in, int inOff) {
        this.messageWords[this.wordOffset] = Nat.readInt(in, inOff);
        int next = this.wordOffset + 1;
        this.wordOffset = next;
        // The sixteenth word completes a block and compresses it at once, so wordOffset never
        // stays at 16.
        if (next == 16) {
            processBlock();
        }
    }

    @Override
    public final void reset() {
        super.reset();
        // The fixed SHA-256 initial chaining values, reloaded on every reset, including the one at
        // the end of doFinal.
        this.hash0 = 1779033703;
        this.hash1 = -1150833019;
        this.hash2 = 1013904242;
        this.hash3 = -1521486534;
        this.hash4 = 1359893119;
        this.hash5 = -1694144372;
        this.hash6 = 528734635;
        this.hash7 = 1541459225;
        this.wordOffset = 0;
        int i = 0;
        while (true) {
            int[] words = this.messageWords;
            if (i != words.length) {
                words[i] = 0;
                i++;
            } else {
                return;
            }
        }
    }

    /**
     * Copies base state, chaining values, every buffered word and wordOffset, so both digests then
     * continue identically.
     */
    public final void copyState(Sha256Digest other) {
        copyBaseState(other);
        this.hash0 = other.hash0;
        this.hash1 = other.hash1;
        this.hash2 = other.hash2;
        this.hash3 = other.hash3;
        this.hash4 = other.hash4;
        this.hash5 = other.hash5;
        this.hash6 = other.hash6;
        this.hash7 = other.hash7;
        int[] words = other.messageWords;
        System.arraycopy(words, 0, this.messageWords, 0, words.length);
        this.wordOffset = other.wordOffset;
    }

    /**
     * Neither allocates messageWords nor loads chaining values; copy supplies both afterwards.
     */
    public Sha256Digest(BaseDigest source) {
        super(source);
    }
}
