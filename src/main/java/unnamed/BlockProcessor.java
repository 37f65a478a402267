/*
 * Library-internal block cipher contract the app's copies implement: the block size and one
 * block's processing (input, input offset, output offset, output), giving the bytes written.
 */
package unnamed;

public interface BlockProcessor {
    int getBlockSize();

    int processBlock(byte[] in, int inOff, int outOff, byte[] out);
}
