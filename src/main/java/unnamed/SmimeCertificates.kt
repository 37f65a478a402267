/*
 * The app's S/MIME certificates as the screens use them: every stored certificate as a summary
 * (own ones marked), and loading, importing an own identity (opened from a PKCS#12 file) or
 * contact certificates, and deleting (KeyActionCoroutine exports them). Entries live in the
 * ContactStore's preferences, encrypted, under the certificate's fingerprint: "own" followed by
 * the PKCS#8 key and the chain, or "contact" followed by the certificate, each Base64 on its own
 * line. Changes are made under the store's mutex and end by reloading the store.
 */
package unnamed

import android.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.bouncycastle.asn1.x509.Certificate

class SmimeCertificates(val store: ContactStore, scope: CoroutineScope) {
    @Suppress("UNCHECKED_CAST")
    private val entries = store.scope as StateFlow<List<RecipientInfo>>

    val certificates: StateFlow<List<StoredCertificate>> =
        entries.map { list -> list.map(::StoredCertificate) }.stateIn(scope, SharingStarted.Eagerly, entries.value.map(::StoredCertificate))

    /** Reads the stored entries again. */
    suspend fun load() = withContext(Dispatchers.IO) {
        store.keyStore.withLock { store.loadEntries() }
    }

    suspend fun delete(fingerprint: String) = withContext(Dispatchers.IO) {
        store.keyStore.withLock {
            store.prefs.edit().remove(fingerprint).commit()
            store.loadEntries()
        }
    }

    companion object {
        /** Stores contact certificates in the store, skipping ones it holds or that repeat. */
        suspend fun storeContacts(store: ContactStore, certificates: List<Certificate>) = withContext(Dispatchers.IO) {
            store.keyStore.withLock {
                val editor = store.prefs.edit()
                val added = HashSet<String>()
                for (certificate in certificates) {
                    val key = CertificateUtils.buildCertificateInfo(certificate).fingerprint
                    if (store.findById(key) != null || !added.add(key)) continue
                    editor.putString(key, SecureMailUtils.DEFAULT.encrypt(listOf("contact", encode(certificate.encoded)).joinToString("\n")))
                }
                editor.commit()
                store.loadEntries()
            }
        }

        /** Stores an own identity in the store (replacing one with the same fingerprint); returns its summary. */
        suspend fun storeOwn(store: ContactStore, identity: Recipient): CertificateInfo {
            val info = CertificateUtils.buildCertificateInfo(identity.certificate)
            val lines = listOf("own", encode(identity.keyInfo.encoded)) + identity.chain.map { encode(it.encoded) }
            store.keyStore.withLock {
                store.prefs.edit().putString(info.fingerprint, SecureMailUtils.DEFAULT.encrypt(lines.joinToString("\n"))).commit()
                store.loadEntries()
            }
            return info
        }

        private fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}
