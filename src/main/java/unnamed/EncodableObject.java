/*
 * Library-internal base of the OpenPGP objects the app's copies write (BouncyCastle's BCPGObject):
 * writeTo puts the object's encoding into a ByteSink.
 */
package unnamed;

public abstract class EncodableObject {
    public abstract void writeTo(ByteSink out);
}
