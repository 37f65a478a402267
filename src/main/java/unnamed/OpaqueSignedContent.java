/*
 * An application/pkcs7-mime signed-data body: the CMS SignedData holding the content.
 */
package unnamed;

public final class OpaqueSignedContent extends SmimeContent {
    public byte[] data;
}
