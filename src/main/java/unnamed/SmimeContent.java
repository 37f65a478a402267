/*
 * An S/MIME body found in a mail part tree (SmimePartFinder): opaque-signed or enveloped CMS
 * data, or the signature of a detached-signed multipart.
 */
package unnamed;

public abstract class SmimeContent {
}
