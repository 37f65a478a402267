/*
 * A multipart/signed S/MIME message: the multipart's boundary and the bytes of its signature part
 * (the detached CMS SignedData).
 */
package unnamed;

public final class DetachedSignedContent extends SmimeContent {
    public String boundary;
    public byte[] signature;
}
