/*
 * The companion object of the caches (EncryptedFileCache, MailCacheHelper); the constants it held
 * were inlined where they are used.
 */
package unnamed;

public final class CacheCompanion {
}
