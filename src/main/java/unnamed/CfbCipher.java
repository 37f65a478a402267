/*
 * Implements cipher feedback (CFB) mode over a block cipher, turning each segment of segmentBytes
 * bytes into output in one processBlock call. create checks the segment size and allocates the
 * buffers, init loads the IV and keys the cipher, and reset copies the IV into feedback. Each
 * segment encrypts feedback into keystream, XORs it with the input, then shifts that segment's
 * ciphertext onto the end of feedback, so every segment depends on the one before.
 */
package unnamed;

import java.util.Arrays;
import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.OutputLengthException;
import org.bouncycastle.crypto.params.ParametersWithIV;

public final class CfbCipher extends BlockCipherMode {

    public byte[] feedback;
    public byte[] keystream;
    public byte[] pending;
    public byte[] iv;
    public boolean encrypting;
    public int position;
    public int segmentBytes;
    public BlockCipher cipher;

    public static CfbCipher create(BlockCipher cipher, int bitBlockSize){
        CfbCipher cfb = new CfbCipher(cipher);
        cfb.cipher = null;
        // Segments must be whole bytes from 8 bits up to the full block; a 16-byte block allows 8,
        // 16 and so on up to 128.
        if (bitBlockSize > (cipher.getBlockSize() << 3) || bitBlockSize < 8 || bitBlockSize % 8 != 0){
             Preconditions.fail(StringUtils.concat(bitBlockSize, "CFB", " not supported"));
             return null;
           } else {
            cfb.cipher = cipher;
            cfb.segmentBytes = bitBlockSize / 8;
            cfb.iv = new byte[cipher.getBlockSize()];
            cfb.feedback = new byte[cipher.getBlockSize()];
            cfb.keystream = new byte[cipher.getBlockSize()];
            cfb.pending = new byte[cfb.segmentBytes];
        }
        return cfb;
    }
    @Override
    public void reset() {
        byte[] tmp = this.iv;
        // Going back to the IV drops any half-done segment, so pending and position are cleared as
        // well.
        System.arraycopy( tmp, 0, this.feedback, 0, tmp.length);
        Arrays.fill( this.pending, (byte)0);
        this.position = 0;
        this.cipher.reset();
    }

    @Override
    public void init(boolean encrypt, CipherParameters cipherParameters) {
        var cipher = this.cipher;
        var iv = this.iv;
        this.encrypting = encrypt;
        if (cipherParameters instanceof ParametersWithIV withIV) {
            var srciv = withIV.getIV();
            // A short IV is right-aligned and zero-padded: a 12-byte IV for a 16-byte block fills
            // bytes 4 to 15 and zeroes 0 to 3, while a longer IV gives only its first block-size
            // bytes.
            if (srciv.length < iv.length) {
                System.arraycopy(srciv, 0, iv, iv.length - srciv.length, srciv.length);
                for (int i = 0; i < iv.length - srciv.length; i++) {
                    iv[i] = 0;
                }
            } else {
                System.arraycopy(srciv, 0, iv, 0, iv.length);
            }
            this.reset();
            var param = withIV.getParameters();
            // The cipher is always keyed for encryption, because CFB runs it forward in both
            // directions and decrypts through the XOR.
            if (param != null) cipher.init(true, param);
        } else {
            this.reset();
            if (cipherParameters != null)  cipher.init(true, cipherParameters);
        }
    }

    @Override
    public String getAlgorithmName() {
       return this.cipher.getAlgorithmName() + "/" + "CFB" + (this.segmentBytes << 3);
    }

    @Override
    public int processBlock(byte[] data, int offset, int outOffset, byte[] result) {
        int blockSize = this.segmentBytes;
        if (offset + blockSize > data.length) throw new DataLengthException("input buffer too small");
        if (outOffset + blockSize > result.length)
            throw new OutputLengthException("output buffer too short");
        int end = offset + blockSize;
        while (offset < end) {
            byte outByte;
            var in = data[offset++];
            var cipher1 = this.cipher;
          var blandom = this.feedback;
            var keystream = this.keystream;
            var pending = this.pending;

            if (this.encrypting) {
                if (this.position == 0) {
                    // Keystream is made only when a segment starts; the loop runs exactly
                    // segmentBytes times, so position is 0 again when each call returns.
                    cipher1.processBlock(blandom, 0, keystream, 0);
                }

                var i = this.position++;
                var q = (byte)(keystream[i] ^ in);
                var next = i + 1;
                pending[i] = q;
                outByte = q;
                if (next == this.segmentBytes) {
                    this.position = 0;
                    // For CFB8 on a 16-byte block, bytes 1 to 15 move to 0 to 14 and the new
                    // ciphertext byte lands at 15.
                    System.arraycopy(blandom, blockSize, blandom, 0, blandom.length - blockSize);
                    System.arraycopy(pending, 0, blandom, blandom.length - blockSize, blockSize);
                }
            } else {
                if (this.position == 0) {
                    cipher1.processBlock(blandom, 0, keystream, 0);
                }

                var i = this.position;
                // The decrypt input is the ciphertext, so saving it before the XOR keeps feedback
                // the same as on the encrypting side.
                pending[i] = in;
                ++this.position;
                var q = (byte)(keystream[i] ^ in);
                if (this.position == blockSize) {
                    this.position = 0;
                    System.arraycopy(blandom, blockSize, blandom, 0, blandom.length - blockSize);
                    System.arraycopy(pending, 0, blandom, blandom.length - blockSize, blockSize);
                }
                outByte = q;
            }
            result[outOffset++] = outByte;
        }

        return blockSize;
    }

    @Override
    public int getBlockSize() {
        return this.segmentBytes;
    }

    public CfbCipher(BlockCipher cipher) {
        super(cipher);
    }

}
