/*
 * Library-internal byte output the app's copies of the OpenPGP objects write to (BouncyCastle's
 * BCPGOutputStream): single bytes and byte arrays.
 */
package unnamed;

public interface ByteSink {
    void write(int b);

    void write(byte[] bytes);
}
