/*
 * Processes a run of consecutive blocks by calling processBlock once per block. Each step advances
 * the input by the block size and the output by the byte count that call reports.
 */
package unnamed;

public abstract class BlockTransformBase
        implements BlockProcessor
{
    public final int processBlocks(int inOff, int numBlocks, int outOff, byte[] in, byte[] out)
    {
        int blockSize = getBlockSize(); // Size of one block.
        int totalLength = numBlocks * blockSize; // Calculate the total length of the blocks to process.
        byte[] inputArray = in; // Assume we can use the input array as it is.
        int currentInputOffset = inOff; // Initialize the current offset for the input data.
        int bytesProcessed = 0; // Counter for the total number of bytes processed.

        // If the input and output arrays are the same, duplicate the input data to avoid corruption during processing.
        if (in == out)
        {
            // The copy is made whenever the two arrays are the same object, even when the ranges
            // don't overlap; for example, 3 blocks of 16 bytes copy 48 bytes.
            inputArray = new byte[totalLength];
            System.arraycopy(out, currentInputOffset, inputArray, 0, totalLength); // Copy the input data into the new array.
            currentInputOffset = 0; // Reset the offset to 0 for the new array.
        }

        for (int i = 0; i != numBlocks; i++)
        {
            bytesProcessed += processBlock(inputArray, currentInputOffset, outOff + bytesProcessed, out);
            currentInputOffset += blockSize;
        }

        return bytesProcessed; // Return the total number of bytes processed.
    }
}
