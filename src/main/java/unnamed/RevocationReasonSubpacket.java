/*
 * Builds a subpacket from raw data whose type is either given or derived from kind, or from ints
 * narrowed to bytes with both flags false.
 */
package unnamed;

public class RevocationReasonSubpacket
        extends SubpacketBase {
    public RevocationReasonSubpacket(boolean critical, boolean longLength, byte[] data, byte kind)
    {
        // The type is derived before the superclass constructor runs, so truncated data fails
        // first.
        super(RevocationReasonSubpacket.reasonSubpacketType(kind, data), critical, longLength, data);
    }

    public RevocationReasonSubpacket(int type, boolean critical, boolean longLength, byte[] data)
    {
        super(type, critical, longLength, data);
    }

    public RevocationReasonSubpacket(int type, int[] values)
    {
        super(type, false, false, RevocationReasonSubpacket.toBytes(values));
    }

    /**
     * Kind 10 gives 29 and needs at least one data byte; every other kind gives 32 without looking
     * at data.
     */
    private static int reasonSubpacketType(byte kind, byte[] data)
    {
        switch (kind)
        {
            case 10:
            {
                if (data.length < 1)
                {
                    Preconditions.fail("Truncated revocation reason subpacket");
                    throw null;
                }
                return 29;
            }
            default:
            {
                return 32;
            }
        }
    }

    private static byte[] toBytes(int[] values)
    {
        // Each int keeps only its low eight bits, e.g. 300 becomes 44 and 255 becomes -1; an empty
        // array gives an empty one.
        byte[] bytes = new byte[values.length];
        for (int index = 0; index != values.length; index++)
        {
            bytes[index] = (byte)values[index];
        }

        return bytes;
    }
}
