/*
 * An application/pkcs7-mime enveloped-data (or authenveloped-data) body: the encrypted CMS data.
 */
package unnamed;

public final class EnvelopedContent extends SmimeContent {
    public byte[] data;
}
