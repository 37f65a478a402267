/*
 * The app's PGP key store. Every key ring lives in the "pgp_keys" preferences under its
 * fingerprint, as the ring's binary encoding in Base64 sealed with the app's Keystore key
 * (SecureMailUtils). keysState holds the loaded rings as StoredKeys (info plus ring); keys and
 * keyRings are read-only views of it for the screens and for MailCommand, which also serves as
 * the key source signature checks use (command / provider). Changes are made under mutex and
 * reload the list. The static readers parse the packets that follow a key packet in a key ring
 * (see PgpKeyRing).
 */
package unnamed

import android.content.SharedPreferences
import android.util.Base64
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.bouncycastle.openpgp.PGPPublicKeyRing

class KeyRing {
    /** The "pgp_keys" preferences: fingerprint -> sealed Base64 ring. */
    lateinit var prefs: SharedPreferences
    lateinit var mutex: Mutex

    /** The loaded keys (a List of StoredKey; empty until loadKeys has run). */
    lateinit var keysState: MutableStateFlowImpl
    lateinit var keysFlow: StateFlow<Any?>

    /** The key source for signature checks and decryption (MailCommand kind 4 over this store). */
    lateinit var command: MailCommand

    /** The loaded keys, newest state first read. */
    @JvmField
    val keys: StateFlow<List<StoredKey>> = KeysView()

    /** The same list as keys, read as the store's (KeyInfo, ring) pairs. */
    @JvmField
    val keyRings: StateFlow<List<StoredKey>> = keys

    val provider: MailCommand
        get() = command

    /** The key with this fingerprint (any case), or null. */
    fun findKey(fingerprint: String): StoredKey? =
        keys.value.firstOrNull { it.info.fingerprint.equals(fingerprint, ignoreCase = true) }

    /** The keys with a user id for this address (compared lower-cased and trimmed). */
    fun keysForEmail(email: String): List<StoredKey> {
        val normalized = email.trim().lowercase(Locale.ROOT)
        return keys.value.filter { normalized in it.info.emails() }
    }

    /**
     * Reads every stored ring and publishes them, secret rings first, then by first user id.
     * Entries that cannot be opened or parsed are skipped. Blocking; runs on an IO thread.
     */
    fun loadKeys() {
        val loaded = ArrayList<StoredKey>()
        for ((_, value) in prefs.all) {
            val ring = runCatching { decode(value as String) }.getOrNull() ?: continue
            runCatching { StoredKey.of(ring) }.getOrNull()?.let { loaded.add(it) }
        }
        keysState.value = loaded.sortedWith(
            compareBy<StoredKey>({ !it.info.isSecret }, { it.info.getName()?.lowercase(Locale.ROOT) ?: "" })
        )
    }

    /** Reads the stored rings again. */
    suspend fun reload() {
        withContext(Dispatchers.IO) { mutex.withLock { loadKeys() } }
    }

    /**
     * Stores the parsed rings (PublicKeyRing / SecretKeyRing; other elements are ignored) and
     * returns how many were stored. A stored secret ring is kept when only its public ring comes
     * in; a public ring is merged into a stored public ring with the same fingerprint.
     */
    suspend fun importKeys(rings: List<*>): Int = withContext(Dispatchers.IO) {
        mutex.withLock {
            val editor = prefs.edit()
            var count = 0
            for (element in rings) {
                var ring = element as? ParsedValue ?: continue
                val fingerprint = StoredKey.of(ring).info.fingerprint
                val existing = keys.value.firstOrNull { it.info.fingerprint.equals(fingerprint, ignoreCase = true) }
                if (ring !is SecretKeyRing && existing != null) {
                    if (existing.ring is SecretKeyRing) {
                        ring = existing.ring
                    } else {
                        ring = runCatching { merge(existing.ring as PublicKeyRing, ring as PublicKeyRing) }.getOrDefault(ring)
                    }
                }
                editor.putString(fingerprint, encode(ring))
                count++
            }
            editor.commit()
            loadKeys()
            count
        }
    }

    /** Removes the key with this fingerprint. */
    suspend fun delete(fingerprint: String) {
        withContext(Dispatchers.IO) {
            mutex.withLock {
                val stored = findKey(fingerprint)?.info?.fingerprint ?: fingerprint
                prefs.edit().remove(stored).commit()
                loadKeys()
            }
        }
    }

    @OptIn(ExperimentalForInheritanceCoroutinesApi::class)
    private inner class KeysView : StateFlow<List<StoredKey>> {
        @Suppress("UNCHECKED_CAST")
        private val source: StateFlow<List<StoredKey>>
            get() = keysFlow as StateFlow<List<StoredKey>>

        override val value: List<StoredKey>
            get() = if (this@KeyRing::keysFlow.isInitialized) source.value else emptyList()

        override val replayCache: List<List<StoredKey>>
            get() = listOf(value)

        override suspend fun collect(collector: FlowCollector<List<StoredKey>>): Nothing = source.collect(collector)
    }

    companion object {
        private fun encode(ring: ParsedValue): String =
            SecureMailUtils.INSTANCE.encrypt(Base64.encodeToString(ring.encoded(), Base64.NO_WRAP))

        private fun decode(value: String): ParsedValue? {
            val plain = SecureMailUtils.INSTANCE.decrypt(value) ?: return null
            return PgpUtil.parseKeyRings(Base64.decode(plain, Base64.NO_WRAP)).firstOrNull() as ParsedValue?
        }

        private fun merge(first: PublicKeyRing, second: PublicKeyRing): ParsedValue {
            val joined: PGPPublicKeyRing = PGPPublicKeyRing.join(first.toBc(), second.toBc())
            return PgpUtil.parseKeyRings(joined.encoded).first() as ParsedValue
        }

        @JvmStatic
        @Throws(java.io.IOException::class)
        fun readOptionalTrust(input: PacketInputStream): BytesField? = PgpKeyRing.readOptionalTrust(input)

        @JvmStatic
        @Throws(java.io.IOException::class)
        fun readSignatures(input: PacketInputStream): ArrayList<*> = PgpKeyRing.readSignatures(input)

        @JvmStatic
        @Throws(java.io.IOException::class)
        fun readUserIds(input: PacketInputStream, ids: ArrayList<*>, trusts: ArrayList<*>, signatures: ArrayList<*>) {
            PgpKeyRing.readUserIds(input, ids, trusts, signatures)
        }
    }
}
