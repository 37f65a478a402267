package unnamed;

public final class BinaryValue extends EncodedValue {
    public BinaryValue(int i, boolean z, boolean z2, byte[] bArr) {
        super(i, z, z2, bArr);
    }
}
