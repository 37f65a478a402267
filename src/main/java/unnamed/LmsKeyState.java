/*
 * Assembles an LmsPrivateKey either from separately set seeds, root and index or from one
 * serialized state blob, rebuilding or validating the BDS authentication state on the way. A
 * second group of methods uses the same fields as a block buffer: bdsState as a DigestEngine, root
 * as the pending block, index as its fill count, publicSeed as the chaining block and maxIndex as
 * the output length. update feeds bytes, doFinal pads and finishes, and reset2 clears the buffer
 * for the next message.
 */
package unnamed;

import java.io.IOException;
import java.lang.invoke.VarHandle;

public final class LmsKeyState {
    public Object bdsState;
    public int index;
    public byte[] serializedState;
    public byte[] root;
    public Object parameters;
    public byte[] publicSeed;
    public byte[] secretKeyPrf;
    public byte[] secretKeySeed;
    public int maxIndex;

    public LmsKeyState(LmsParameters parameters) {
        this.index = 0;
        this.maxIndex = -1;
        this.secretKeySeed = null;
        this.secretKeyPrf = null;
        this.publicSeed = null;
        this.root = null;
        this.bdsState = null;
        this.serializedState = null;
        this.parameters = parameters;
    }

    public final LmsPrivateKey buildState() {
        byte[] stateBytes = this.serializedState;
        // Either a serialized blob or both seeds must be present. When the blob is set, it wins
        // over all other fields.
        if (stateBytes == null && (this.publicSeed == null || this.secretKeySeed == null)) {
            Logger3.logError("publicSeed or secretKeySeed is null");
            return null;
        }
        LmsParameters params = (LmsParameters) this.parameters;
        LmsPrivateKey key = new LmsPrivateKey(true);
        key.parameters = params;
        int n = params.n;
        if (stateBytes == null) {
            byte[] secretKeySeed = this.secretKeySeed;
            // Each piece is checked against the parameter length n.
            key.secretKeySeed = SerialUtils.validated(secretKeySeed, n, "secretKeySeed");
            key.secretKeyPrf = SerialUtils.validated(this.secretKeyPrf, n, "secretKeyPRF");
            byte[] publicSeed = this.publicSeed;
            key.publicSeed = SerialUtils.validated(publicSeed, n, "publicSeed");
            key.root = SerialUtils.validated(this.root, n, "root");

            BdsState bdsState = (BdsState) this.bdsState;
            if (bdsState != null) {
                key.bdsState = bdsState;
            } else {
                int index = this.index;
                int height = params.height;
                int k = params.k;
                if (!TreeUtils.isIndexValid(height, index)) {
                    Preconditions.fail("index out of bounds");
                    return null;
                }
                // lastIndex is the highest leaf index; for height 5 it is 31.
                int lastIndex = (1 << height) - 1;
                BdsState newState;
                // An index past the last leaf gets a state marked fresh, without any path
                // computation.
                if (index > lastIndex) {
                    newState = new BdsState(new DataHub(new OffsetApplier(params.digest, params.n)), height, k, index);
                    newState.maxIndex = lastIndex;
                    newState.index = index;
                    newState.fresh = true;
                } else {
                    byte[] address = AddressBytes.create(0, 0, 0L);
                    newState = new BdsState(new DataHub(new OffsetApplier(params.digest, params.n)), height, k, lastIndex);
                    newState.initialize(publicSeed, secretKeySeed, address);
                    // Otherwise the tree is initialized at leaf 0 and stepped one authentication
                    // path at a time until it reaches the requested index, so a large index costs
                    // one step per leaf.
                    while (newState.index < index) {
                        newState.nextAuthenticationPath(publicSeed, secretKeySeed, address);
                        newState.fresh = false;
                    }
                }
                key.bdsState = newState;
            }

            int maxIndex = this.maxIndex;
            // A negative maxIndex means none was set. A set value must match the state's own
            // bound.
            if (maxIndex >= 0 && maxIndex != key.bdsState.maxIndex) {
                Preconditions.fail("maxIndex set but not reflected in state");
                return null;
            }

            try {
                BdsState stateObj = key.bdsState;
                int index = this.index;
                stateObj.validate(key.parameters);
                if (stateObj.index != index) {
                    throw new IllegalStateException("BDS state has wrong index");
                }
                // The root is pushed into the state only when the caller supplied the state. A
                // state built here is returned as it is.
                if ((BdsState) this.bdsState != null) {
                    key.bdsState.setRoot(this.root);
                    VarHandle.storeStoreFence();
                    return key;
                }
            } catch (IllegalStateException ex) {
                throw Flows.wrapException(ex.getMessage(), ex);
            }
            VarHandle.storeStoreFence();
            return key;
        }

        ParsedState parsed = ParsedState.parse(stateBytes, 4, params.height, n);
        int index = (int) parsed.index;
        key.secretKeySeed = (byte[]) parsed.secretKeySeed;
        key.secretKeyPrf = (byte[]) parsed.secretKeyPrf;
        byte[] publicSeed = key.publicSeed = (byte[]) parsed.publicSeed;
        byte[] root = key.root = (byte[]) parsed.root;
        byte[] bdsBytes = (byte[]) parsed.bdsBytes;

        try {
            // The BDS state is read from its own bytes and then rebuilt through the constructor
            // with the current digest and n.
            BdsState bdsTemplate = (BdsState) SerialUtils.readObject(bdsBytes, BdsState.class, publicSeed);
            LmsParameters current = (LmsParameters) this.parameters;
            key.bdsState = new BdsState(bdsTemplate, current.digest, current.n);
            BdsState stateObj = key.bdsState;
            stateObj.validate(params);
            if (stateObj.index != index) {
                throw new IllegalStateException("BDS state has wrong index");
            }
            key.bdsState.setRoot(root);
            VarHandle.storeStoreFence();
            return key;
        } catch (IOException | ClassNotFoundException | IllegalStateException ex) {
            throw Flows.wrapException(ex.getMessage(), ex);
        }
    }

    public final int doFinal(byte[] output) {
        int maxIndex = this.maxIndex;
        byte[] publicSeed = this.publicSeed;
        byte[] root = this.root;
        DigestEngine digest = (DigestEngine) this.bdsState;
        int blockSize = digest.digest.getDigestSize();
        int len = this.index;
        byte[] serializedState;
        // A buffer that is not exactly one full block gets 0x80 and zero padding and is XORed with
        // the parameters array. A full block is XORed with serializedState instead.
        if (len != blockSize) {
            // Pad the partial block with 0x80 followed by zeros
            root[len] = (byte) 0x80;
            for (int j = len + 1; j < root.length; j++) {
                root[j] = 0;
            }
            serializedState = (byte[]) this.parameters;
        } else {
            serializedState = this.serializedState;
        }

        for (int byteIndex = 0; byteIndex < publicSeed.length; byteIndex++) {
            root[byteIndex] ^= serializedState[byteIndex];
        }

        digest.process(root, 0, 0, publicSeed);
        // Only maxIndex bytes of the result reach output, and the buffer is cleared afterwards so
        // the next message starts empty.
        System.arraycopy(publicSeed, 0, output, 0, maxIndex);
        reset2();
        return maxIndex;
    }

    public final byte[] shiftLeftXor(byte[] input) {
        byte[] result = new byte[input.length];

        int carry = 0;
        // Shifts the whole array left by one bit, working from the last byte upward and carrying
        // each byte's top bit into the byte before it.
        for (int i = input.length - 1; i >= 0; i--) {
            int current = input[i] & 0xFF;
            result[i] = (byte) (carry | (current << 1));
            carry = (current >>> 7) & 0x1;
        }

        // The bit shifted out of the first byte becomes an all-ones or all-zero mask. The last
        // three bytes are therefore XORed with secretKeySeed[1..3] only when that bit was set; an
        // input starting 0x40 just becomes 0x80 with no XOR.
        byte mask = (byte) ((-carry & 0xFF));

        result[result.length - 3] = (byte) (result[result.length - 3] ^ (mask & secretKeySeed[1]));
        result[result.length - 2] = (byte) (result[result.length - 2] ^ (mask & secretKeySeed[2]));
        result[result.length - 1] = (byte) (result[result.length - 1] ^ (mask & secretKeySeed[3]));

        return result;
    }

    public final void reset2() {
        // Zero fill the buffered block
        for (int i = 0; i < root.length; i++) {
            root[i] = 0;
        }

        index = 0;

        ((DigestEngine) bdsState).reset();
    }

    public final void update(byte[] input, int offset, int len) {

        byte[] publicSeed = this.publicSeed;
        byte[] root = this.root;
        DigestEngine digest = (DigestEngine) this.bdsState;

        if (len < 0) {
            Preconditions.fail("Can't have a negative input length!");
            return;
        }

        int cOff = offset;
        int digestSize = digest.digest.getDigestSize();
        int gapLen = digestSize - this.index;

        // Both comparisons are strict, so a full final block always stays buffered. With digest
        // size 16, an empty buffer and 32 input bytes, one block is processed and 16 bytes remain,
        // leaving index at 16 for doFinal.
        if (len > gapLen) {
            System.arraycopy(input, cOff, root, this.index, gapLen);
            digest.process(root, 0, 0, publicSeed);
            this.index = 0;
            len -= gapLen;
            cOff += gapLen;

            while (len > digestSize) {
                digest.process(input, cOff, 0, publicSeed);
                len -= digestSize;
                cOff += digestSize;
            }
        }

        System.arraycopy(input, cOff, root, this.index, len);
        this.index += len;
    }

    public final void setBdsState(BdsState state) {
        int maxIndex = state.maxIndex;
        LmsParameters params = (LmsParameters) this.parameters;
        int len = params.n;
        // A parameter length of zero or less falls back to the digest's own output size.
        OffsetApplier source = len > 0
            ? new OffsetApplier(params.digest, len)
            : new OffsetApplier(params.digest, DigestUtils.digestFor(params.digest).getDigestSize());
        DataHub hub = new DataHub(source);

        BdsState copy = new BdsState(state, hub, maxIndex, state.fresh);
        copy.prepare();
        this.bdsState = copy;
    }

    public LmsKeyState() {}
}
