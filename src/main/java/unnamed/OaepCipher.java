/*
 * Adds OAEP padding as in PKCS#1 around an inner asymmetric engine, with MGF1 masks built from
 * digest. init stores the direction and, for encryption only, a random source, then initialises
 * the engine. processBlock either pads and masks before encrypting, or decrypts and then unmasks
 * and checks the padding. The length of lHash sets a padding overhead of 1 plus twice that length,
 * which the block-size methods subtract on the padded side; init must run before processBlock.
 */
package unnamed;

import java.security.SecureRandom;
import java.util.Arrays;

public final class OaepCipher implements AsymmetricCipher {
    /**
     * Seed length above which mgf1Xor copies and restores the digest state instead of feeding the
     * seed in again for each block.
     */
    public int inputLimit;
    public boolean forEncryption;
    public Object engine;
    public Object digest;
    public Object lHash;
    /**
     * Stays null when initialised for decryption.
     */
    public Object random;

    @Override
    public final void init(boolean forEncryption, CipherParams params) {
        boolean hasRandom = params instanceof ParamsWithRandom;
        SecureRandom random = null;
        SecureRandom provided;
        if (hasRandom) {
            provided = ((ParamsWithRandom) params).random;
        } else {
            provided = null;
        }
        if (forEncryption) {
            // Encryption with no supplied random uses RandomSources.defaultRandom().
            if (provided == null) {
                provided = RandomSources.defaultRandom();
            } else {
                LocalHolder holder = RandomSources.holder;
            }
            random = provided;
        }
        this.random = random;
        this.forEncryption = forEncryption;
        ((DigestState) engine).init(forEncryption, params);
    }

    @Override
    public final byte[] processBlock(byte[] input, int length) {
        try {
            DigestState engine = (DigestState) this.engine;
            DigestFunction digest = (DigestFunction) this.digest;
            byte[] lHash = (byte[]) this.lHash;
            if (forEncryption) {
                int inputBlockSize = getInputBlockSize();
                if (length > inputBlockSize) {
                    throw new DataSizeException("input data too long");
                }
                // The block spans the engine's full input size: seed, then lHash, zero padding, a
                // 0x01 byte and the right-aligned message. Example: hLen 32 and an engine input
                // size of 255 give inputBlockSize 190; a 10-byte message fills indexes 245 to 254
                // and index 244 holds 1.
                int blockLength = inputBlockSize + 1 + (lHash.length << 1);
                byte[] block = new byte[blockLength];
                int messageStart = blockLength - length;
                System.arraycopy(input, 0, block, messageStart, length);
                block[messageStart - 1] = 1;
                System.arraycopy(lHash, 0, block, lHash.length, lHash.length);
                int seedLength = lHash.length;
                byte[] seed = new byte[seedLength];
                ((SecureRandom) random).nextBytes(seed);
                System.arraycopy(seed, 0, block, 0, lHash.length);
                // The data block is masked with the seed first, then the seed is masked with the
                // masked data block; decryption reverses these two steps in the opposite order.
                digest.reset();
                mgf1Xor(seed, 0, seedLength, block, lHash.length, blockLength - lHash.length);
                mgf1Xor(block, lHash.length, blockLength - lHash.length, block, 0, lHash.length);
                return engine.processBlock(block, blockLength);
            }
            int outputBlockSize = getOutputBlockSize();
            int blockLength = engine.core.getOutputBlockSize();
            byte[] block = new byte[blockLength];
            byte[] decrypted = engine.processBlock(input, length);
            // -1 if the output block size is negative or the engine returned more bytes than the
            // block holds, else 0; the result is folded into the final test rather than thrown
            // early.
            int wrongData = (outputBlockSize | blockLength - decrypted.length) >> 31;
            int copyLength = Math.min(blockLength, decrypted.length);
            // Shorter output is right-aligned, leaving leading zero bytes, and decrypted is wiped
            // once it has been copied.
            System.arraycopy(decrypted, 0, block, blockLength - copyLength, copyLength);
            Arrays.fill(decrypted, (byte) 0);
            digest.reset();
            mgf1Xor(block, lHash.length, blockLength - lHash.length, block, 0, lHash.length);
            mgf1Xor(block, 0, lHash.length, block, lHash.length, blockLength - lHash.length);
            // Every lHash byte is compared and the differences are OR-ed together, so the loop
            // length does not depend on where a mismatch occurs.
            for (int i = 0; i != lHash.length; i++) {
                wrongData |= lHash[i] ^ block[lHash.length + i];
            }
            int index = lHash.length << 1;
            int start = -1;
            // Locates the first non-zero byte after the hash without branching on secret data.
            for (; index != blockLength; index++) {
                // While start is -1, a non-zero byte makes the shifted term -1, so index is added
                // and start becomes index - 1; once start is non-negative the term is always 0.
                // Example: a first non-zero byte at 200 gives start 199.
                start += (-(block[index] & 0xff) & start) >> 31 & index;
            }
            // Fails if the hash or size check failed, if no non-zero byte was found (start stays
            // -1, so block[start + 1] reads block[0] and stays in range), or if that byte is not
            // 0x01. All cases give the same message.
            if ((wrongData | start >> 31 | block[start + 1] ^ 1) != 0) {
                Arrays.fill(block, (byte) 0);
                throw new DecryptionException("data wrong");
            }
            // Moves past the 0x01 byte; with start 199 the message begins at index 201.
            start += 2;
            int messageLength = blockLength - start;
            byte[] message = new byte[messageLength];
            System.arraycopy(block, start, message, 0, messageLength);
            Arrays.fill(block, (byte) 0);
            return message;
        } catch (Throwable thrown) {
            // Any Throwable, including checked exceptions from the engine, is rethrown unchanged
            // rather than wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final int getInputBlockSize() {
        // Encrypting leaves room for 1 + 2 * hLen padding bytes, while decrypting accepts the
        // engine's full input size. Example: 256 with hLen 20 gives 215.
        int size = ((DigestState) engine).core.getInputBlockSize();
        if (this.forEncryption) {
            size--;
            size -= ((byte[]) lHash).length << 1;
        }
        return size;
    }

    @Override
    public final int getOutputBlockSize() {
        // Mirror of getInputBlockSize: only the decrypted output shrinks by the padding overhead.
        int size = ((DigestState) this.engine).core.getOutputBlockSize();
        if (forEncryption) {
            return size;
        }
        size--;
        return size - (((byte[]) lHash).length << 1);
    }

    public final boolean sameType(int first, int second) {
        Element firstElement = (Element) ((ElementList) digest).get(inputLimit + first);
        Element secondElement = (Element) ((ElementList) lHash).get(inputLimit + second);
        return ListUtils.areEqual(firstElement, secondElement) || firstElement.getClass() == secondElement.getClass();
    }

    /**
     * XORs the MGF1 mask of the seed into targetLength bytes of target starting at targetOffset,
     * where mask block i is the digest of the seed followed by i as four bytes. Whole blocks are
     * written while more than digestSize bytes remain, and a final block covers the rest. Example:
     * targetLength 50 and digestSize 32 use counter 0 for 32 bytes, then counter 1 for the last
     * 18.
     */
    public final void mgf1Xor(byte[] seed, int seedOffset, int seedLength, byte[] target, int targetOffset, int targetLength) {
        DigestFunction digest = (DigestFunction) this.digest;
        int digestSize = digest.getDigestSize();
        byte[] hash = new byte[digestSize];
        byte[] counterBytes = new byte[4];
        int targetEnd = targetLength + targetOffset;
        int fullBlocksEnd = targetEnd - digestSize;
        digest.update(seed, seedOffset, seedLength);
        int counter;
        if (seedLength > this.inputLimit) {
            // Long seeds are hashed once and the digest state is restored for every block.
            StateCopyable copyable = (StateCopyable) digest;
            StateCopyable seededState = copyable.copy();
            counter = 0;
            while (targetOffset < fullBlocksEnd) {
                BytePacking.writeInt(counterBytes, counter, 0);
                digest.update(counterBytes, 0, 4);
                digest.doFinal(hash, 0);
                copyable.restore(seededState);
                CryptoMailSupport.xorBytesInto(hash, digestSize, targetOffset, target);
                targetOffset += digestSize;
                counter++;
            }
        } else {
            counter = 0;
            while (targetOffset < fullBlocksEnd) {
                BytePacking.writeInt(counterBytes, counter, 0);
                digest.update(counterBytes, 0, 4);
                digest.doFinal(hash, 0);
                // The seed is absorbed again after each block, so the next counter is hashed after
                // it.
                digest.update(seed, seedOffset, seedLength);
                CryptoMailSupport.xorBytesInto(hash, digestSize, targetOffset, target);
                targetOffset += digestSize;
                counter++;
            }
        }
        // The last block is always hashed and covers targetEnd - targetOffset bytes, which lies
        // between 1 and digestSize whenever targetLength is positive.
        BytePacking.writeInt(counterBytes, counter, 0);
        digest.update(counterBytes, 0, 4);
        digest.doFinal(hash, 0);
        CryptoMailSupport.xorBytesInto(hash, targetEnd - targetOffset, targetOffset, target);
    }

    /**
     * Throws the given throwable as is; the unchecked generic cast lets checked exceptions leave
     * methods that do not declare them, and the return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
