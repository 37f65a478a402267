/*
 * Puts keys and certificates into the running app before a mail test, through the app's own
 * stores: OpenPGP key rings into the key store (PgpUtil.parseKeyRings + KeyRing.importKeys), an
 * account's own key or certificate set on the account (AccountStore.update), an own PKCS#12
 * identity and contact certificates into the S/MIME certificate store.
 */
package com.raldevex.mailctrl.testing

import com.raldevex.mailctrl.data.accounts.update
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import unnamed.CertificateUtils
import unnamed.GeneratedKey
import unnamed.MailSyncManager
import unnamed.PgpUtil
import unnamed.ResultFactory
import unnamed.SmimeCertificates
import unnamed.certificates
import unnamed.copy
import unnamed.importCertificates

object CryptoSetup {
    private fun app(): MailSyncManager = ResultFactory.get(RuntimeEnvironment.getApplication())

    /** Imports the key rings in the (binary or armored) bytes; returns how many were stored. */
    @JvmStatic
    fun importPgpKeys(encoded: ByteArray): Int = runBlocking { app().pgpKeyStore().importKeys(PgpUtil.parseKeyRings(encoded)) }

    /** Makes the account sign and decrypt with the key. */
    @JvmStatic
    fun usePgpKey(accountId: String, fingerprint: String) = runBlocking {
        MailServer.accountStore().update(accountId) { it.copy(pgpKey = GeneratedKey(fingerprint)) }
    }

    /** Stores the PKCS#12 identity as an own certificate of the account; returns its fingerprint. */
    @JvmStatic
    fun importOwnCertificate(accountId: String, pkcs12: ByteArray, password: CharArray): String = runBlocking {
        val bundle = app().contactStore().importCertificates(CertificateUtils.parsePkcs12(pkcs12, password))
        MailServer.accountStore().update(accountId) { it.copy(smimeCertificate = bundle) }
        bundle.info.fingerprint
    }

    /** Stores the certificates of the DER or PEM file as contact certificates. */
    @JvmStatic
    fun importContactCertificates(encoded: ByteArray) = runBlocking {
        SmimeCertificates.storeContacts(app().certificates().store, CertificateUtils.parseCertificates(encoded))
    }
}
