/*
 * A PGP/MIME part found in a message (RFC 3156): an encrypted body (the armored data of the second
 * part of multipart/encrypted) or a detached signature with the boundary of its multipart/signed,
 * which is needed to cut out the signed part again.
 */
package unnamed

sealed class PgpPart

class EncryptedPayload(@JvmField val data: ByteArray) : PgpPart()

class SignedPayload(@JvmField val boundary: String, @JvmField val signature: ByteArray) : PgpPart()
