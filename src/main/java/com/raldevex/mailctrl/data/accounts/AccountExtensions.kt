/*
 * Kotlin ways into accounts and the account store: AccountRepository is the store's other name,
 * copy gives a changed account with named arguments, find, update and removeAll read and change the
 * stored list, and onChange is the callback the container installs on the store. (Kotlin already calls the store's methods
 * that end in a Continuation, such as updateAccount and reset, as suspend functions.)
 */
package com.raldevex.mailctrl.data.accounts

import com.raldevex.mailctrl.mail.ServerConfig
import unnamed.Factory
import unnamed.q01

typealias AccountRepository = AccountStore

/** A copy of the account with the named fields replaced. */
fun Account.copy(
    id: String = this.id,
    email: String = this.email,
    displayName: String = this.displayName,
    accountName: String = this.accountName,
    incomingServer: ServerConfig = this.incomingServer,
    outgoingServer: ServerConfig = this.outgoingServer,
    secretRef: String = this.secretRef,
    trustedCertificates: List<String> = this.trustedCertificates,
    syncEnabled: Boolean = this.syncEnabled,
    signature: String = this.signature,
    signatureEnabled: Boolean = this.signatureEnabled,
    pgpKeyFingerprint: String? = this.pgpKeyFingerprint,
    sentFolder: String? = this.sentFolder,
    draftsFolder: String? = this.draftsFolder,
    trashFolder: String? = this.trashFolder,
    archiveFolder: String? = this.archiveFolder,
    junkFolder: String? = this.junkFolder,
    smimeCertificate: String? = this.smimeCertificate,
    autocryptEnabled: Boolean = this.autocryptEnabled,
    colorIndex: Int = this.colorIndex,
    notificationsEnabled: Boolean = this.notificationsEnabled,
    identities: List<Identity> = this.identities,
): Account = Account(
    id, email, displayName, accountName, incomingServer, outgoingServer, secretRef, trustedCertificates,
    syncEnabled, signature, signatureEnabled, pgpKeyFingerprint, sentFolder, draftsFolder, trashFolder,
    archiveFolder, junkFolder, smimeCertificate, autocryptEnabled, colorIndex, notificationsEnabled, identities,
)

/** The stored account with the given id, or null. */
fun AccountStore.find(id: String): Account? = findAccount(id)

/** Replaces the account with the given id by transform's result, on the IO dispatcher. */
suspend fun AccountStore.update(id: String, transform: (Account) -> Account) {
    updateAccount(id, q01 { transform(it as Account) })
}

/** Stores the account in place of the one with the same id (or adds it), on the IO dispatcher. */
suspend fun AccountStore.update(account: Account) {
    setSecret(account, null)
}

/** Removes every account, on the IO dispatcher (reset under the name the container uses). */
suspend fun AccountStore.removeAll() {
    reset()
}

/**
 * The store's callback as a Kotlin function; setting it installs a new one, and a value read
 * earlier can be set back to restore the callback it came from.
 */
var AccountStore.onChange: () -> Any?
    get() {
        val task = currentTask
        return { task?.invoke() }
    }
    set(value) {
        currentTask = object : Factory {
            override fun invoke(): Any? = value()
        }
    }
