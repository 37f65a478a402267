/*
 * Reads and writes an S2K specifier: a type byte followed by fields whose presence depends on the
 * type. The stream constructor parses the fields, and writeTo emits them back in the same order,
 * so a parsed specifier can be serialized again. Unsupported types are rejected when parsing but
 * only logged when writing.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class S2kSpecifier extends EncodableObject {
    public int hashAlgorithm;
    public int iterationCount;
    public byte[] salt;
    public int s2kType;
    public int parallelism;
    public int memoryExponent;
    public int passes;
    public int protectionMode;

    /**
     * Fields a type does not carry keep their defaults: -1 for iterationCount, passes and
     * protectionMode, and 0 or null for the rest.
     */
    public S2kSpecifier(InputStream inputStream) throws IOException {
        this.iterationCount = -1;
        this.passes = -1;
        this.protectionMode = -1;
        DataInputStream dataInputStream = new DataInputStream(inputStream);
        // DataInputStream.read returns -1 at end of stream, so empty input falls through to the
        // invalid-type exception; readFully throws EOFException if the salt is cut short.
        int read = dataInputStream.read();
        this.s2kType = read;
        if (read == 0) {
            this.hashAlgorithm = dataInputStream.read();
        } else if (read != 1) {
            if (read == 3) {
                this.hashAlgorithm = dataInputStream.read();
                byte[] bArr = new byte[8];
                this.salt = bArr;
                dataInputStream.readFully(bArr, 0, 8);
                this.iterationCount = dataInputStream.read();
            } else if (read == 4) {
                byte[] bArr2 = new byte[16];
                this.salt = bArr2;
                dataInputStream.readFully(bArr2);
                this.passes = dataInputStream.read();
                this.parallelism = dataInputStream.read();
                this.memoryExponent = dataInputStream.read();
            } else if (read != 101) {
                throw new InvalidS2kException(HashUtils.describe(read, "Invalid S2K type: "));
            } else {
                this.hashAlgorithm = dataInputStream.read();
                // Three bytes are consumed and discarded here; writeTo emits fixed bytes in their
                // place.
                dataInputStream.read();
                dataInputStream.read();
                dataInputStream.read();
                this.protectionMode = dataInputStream.read();
            }
        } else {
            this.hashAlgorithm = dataInputStream.read();
            byte[] bArr3 = new byte[8];
            this.salt = bArr3;
            dataInputStream.readFully(bArr3);
        }
    }

    public static void writeByteChecked(ByteSink byteChan, int val, String str) {
        // Only values 0 to 255 pass the mask. For example, 300 & -256 is 256, so 300 is logged as
        // not encodable and nothing is written.
        if ((val & -256) == 0) {
            byteChan.write(val);
        } else {
            ErrorLog.logError(str.concat(" not encodable"));
        }
    }

    @Override
    public final void writeTo(ByteSink byteChan) {
        try {
            byte[] bArr = this.salt;
            int i = this.hashAlgorithm;
            int i2 = this.s2kType;
            byteChan.write(i2);
            if (i2 == 0) {
                byteChan.write(i);
            } else if (i2 == 1) {
                byteChan.write(i);
                byteChan.write(bArr);
            } else if (i2 == 3) {
                byteChan.write(i);
                byteChan.write(bArr);
                writeByteChecked(byteChan, this.iterationCount, "Iteration count");
            } else if (i2 == 4) {
                byteChan.write(bArr);
                writeByteChecked(byteChan, this.passes, "Passes");
                writeByteChecked(byteChan, this.parallelism, "Parallelism");
                writeByteChecked(byteChan, this.memoryExponent, "Memory size exponent");
            } else if (i2 != 101) {
                ErrorLog.logError(HashUtils.describe(i2, "Unknown S2K type "));
            } else {
                byteChan.write(i);
                byteChan.write(71);
                byteChan.write(78);
                byteChan.write(85);
                byteChan.write(this.protectionMode);
            }
        } catch (Throwable t) {
            // Any failure, including checked exceptions from the sink, is rethrown unchanged
            // without being declared.
            throw sneakyThrow(t);
        }
    }

    /**
     * Leaves every field at its Java default, so the specifier reads as type 0 with hash algorithm
     * 0 until fields are assigned.
     */
    public S2kSpecifier() {
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
