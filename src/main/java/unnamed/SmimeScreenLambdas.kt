/*
 * The callbacks, contents and tasks of the S/MIME certificate screens, the certificate password
 * dialog and the refresh-error banner of AbstractDecoder: each class is one merged lambda whose
 * kind (the byte the screens pass) picks its body, with the captured values in fields the screens
 * fill. Contents draw with the composer they are invoked with; restart lambdas re-run a composable
 * with its stored arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.raldevex.mailctrl.R
import com.raldevex.mailctrl.data.accounts.Account
import com.raldevex.mailctrl.data.accounts.update
import com.raldevex.mailctrl.ui.nav.AccountSetupRoute
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The certificate details: kind 1 re-runs CertificateDetails as its restart, kind 2 is a dialog's text. */
class CertificateLambda(@JvmField val kind: Byte) : (Composer, Int) -> Unit {
    lateinit var certificate: CertificateInfo

    override fun invoke(composer: Composer, changed: Int) {
        if (kind.toInt() == 1) {
            AbstractDecoder.CertificateDetails(certificate, composer, updateChangedFlags(1))
        } else {
            AbstractDecoder.CertificateDetails(certificate, composer, 0)
        }
    }
}

/** Re-runs AbstractDecoder.CertificateRow with its arguments. */
class CertificateRowRestart(@JvmField val kind: Byte) : (Composer, Int) -> Unit {
    lateinit var certificate: CertificateInfo
    @JvmField
    var isOwn: Boolean = false
    lateinit var onClick: Callback0

    override fun invoke(composer: Composer, ignored: Int) {
        AbstractDecoder.CertificateRow(certificate, isOwn, onClick, composer, updateChangedFlags(1))
    }
}

/** Re-runs AbstractDecoder.CertificateScreen for its fingerprint. */
class CertificateScreenRestart(@JvmField val kind: Byte) : (Composer, Int) -> Unit {
    lateinit var fingerprint: String

    override fun invoke(composer: Composer, ignored: Int) {
        AbstractDecoder.CertificateScreen(fingerprint, composer, updateChangedFlags(1))
    }
}

/** Re-runs AbstractDecoder.CertificatesScreen (kind 14). */
class ScreenRestart(@JvmField val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        AbstractDecoder.CertificatesScreen(updateChangedFlags(1), composer)
    }
}

/** Loads the stored certificates when a certificate screen opens (kinds 8 and 9). */
class CertificateLoadTask(private val app: AppContainer, continuation: Continuation<*>?, @JvmField val kind: Byte) : ScreenTask() {
    override suspend fun run(receiver: Any?) {
        app.certificates().load()
    }
}

/** The fingerprint section: the fingerprint in monospace, four characters a group. */
class FingerprintLambda(@JvmField val kind: Byte) : (Composer, Int) -> Unit {
    lateinit var certificate: CertificateInfo

    override fun invoke(composer: Composer, changed: Int) {
        val text = FingerprintFormat.format(certificate.fingerprint.chunked(16))
        composeWith(composer) {
            Text(
                text, fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.fillMaxWidth().padding(16.dp)
            )
        }
    }
}

/** The details section of a certificate page. */
class CertificateDetailsLambda(@JvmField val kind: Byte) : (Composer, Int) -> Unit {
    lateinit var certificate: CertificateInfo
    lateinit var context: Context

    override fun invoke(composer: Composer, changed: Int) {
        val shown = certificate
        composeWith(composer) {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                AbstractDecoder.CertificateDetails(shown, androidx.compose.runtime.currentComposer, 0)
            }
        }
    }
}

/** A copy of the account that signs and decrypts with the given S/MIME certificate (or none). */
internal fun withCertificate(a: Account, fingerprint: String?): Account = Account(
    a.id, a.email, a.displayName, a.accountName, a.incomingServer, a.outgoingServer, a.secretRef, a.trustedCertificates,
    a.syncEnabled, a.signature, a.signatureEnabled, a.pgpKeyFingerprint, a.sentFolder, a.draftsFolder, a.trashFolder,
    a.archiveFolder, a.junkFolder, fingerprint, a.autocryptEnabled, a.colorIndex, a.notificationsEnabled, a.identities
)

/**
 * Deletes a certificate once confirmed: accounts that used it stop using it, the certificate is
 * removed from the store, and the page is left.
 */
class DeleteCertificateLambda(@JvmField val kind: Byte) : () -> Unit {
    lateinit var navigator: RouteNavigator
    lateinit var app: AppContainer
    lateinit var state: MutableState<Any?>
    lateinit var fingerprint: String
    lateinit var accounts: State<Any?>

    override fun invoke() {
        val container = app
        val id = fingerprint
        val users = (accounts.value as List<Account>).filter { it.smimeCertificate == id }
        state.value = java.lang.Boolean.FALSE
        container.scope.launch {
            for (account in users) {
                container.accounts.update(withCertificate(account, null))
            }
            container.certificates().delete(id)
        }
        navigator.refreshIfResumed()
    }
}

/** Picks a document to import (the system's open-document screen). */
class DocumentContract(@JvmField val kind: Byte) : ActivityResultContracts.OpenDocument()

/**
 * Reads a picked certificate file. Kind 1 (own certificate) keeps the PKCS#12 bytes until the
 * password is entered; kind 2 (contact certificates) parses the file into its certificates.
 */
class ImportManyLambda(@JvmField val kind: Byte) : (Any?) -> Unit {
    lateinit var scope: CoroutineScope
    var app: AppContainer? = null
    lateinit var context: Context
    lateinit var state: MutableState<Any?>

    override fun invoke(result: Any?) {
        val uri = result as Uri? ?: return
        // The first commit's certificate file readers: the own file's bytes wait for the password
        // dialog (SwitchedSuspendLambda 19), a contact file's certificates go to the import
        // dialog's state; what went wrong is said otherwise.
        scope.launch(block = if (kind.toInt() == 1) SwitchedSuspendLambda(context, uri, state, null, 19) as suspend CoroutineScope.() -> Unit
            else readSmimeFile(app!!, context, uri, state as MutableState<List<Any?>>))
    }
}

/**
 * One certificate section of the list screen: a row per certificate (opening its page) and a
 * button that picks a file to import; kind 1 lists own certificates, kind 2 contact certificates.
 */
class CertificateSectionLambda(@JvmField val kind: Byte) : (Composer, Int) -> Unit {
    lateinit var certificates: List<*>
    lateinit var launcher: ManagedActivityResultLauncher<Any?, Any?>
    lateinit var navigator: RouteNavigator

    override fun invoke(composer: Composer, changed: Int) {
        val own = kind.toInt() == 1
        for (entry in certificates) {
            val stored = entry as StoredCertificate
            val open = SmimeCertNavigator(0.toByte())
            open.navigator = navigator
            open.owner = stored.entry
            AbstractDecoder.CertificateRow(stored.certificate, stored.isOwn(), open as Callback0, composer, 0)
        }
        val pick = launcher
        val types = if (own) {
            arrayOf("application/x-pkcs12", "application/octet-stream")
        } else {
            arrayOf("application/pkix-cert", "application/x-x509-ca-cert", "application/x-pem-file", "application/pkcs7-mime", "application/octet-stream")
        }
        composeWith(composer) {
            TextButton(onClick = { pick.launch(types) }, modifier = Modifier.padding(horizontal = 8.dp)) {
                Icon(Icons.Outlined.Add, contentDescription = null)
                Spacer(Modifier.width(8.dp))
                Text(stringResource(if (own) R.string.smime_import_own_title else R.string.smime_import_contact_title))
            }
        }
    }
}

/**
 * Opens the picked PKCS#12 file with the entered password; on success the identity waits for
 * confirmation and the file's bytes are dropped. A wrong password throws, and the dialog shows it;
 * any other failure closes the dialog with a toast saying why.
 */
class ImportPasswordTask(
    private val app: AppContainer,
    private val bytes: ByteArray,
    private val context: Context,
    private val pendingImport: MutableState<Any?>,
    private val pendingBytes: MutableState<Any?>,
    continuation: Continuation<*>?,
) : ScreenTask() {
    override suspend fun run(receiver: Any?) {
        val password = receiver as CharArray
        val recipient = try {
            withContext(Dispatchers.Default) { CertificateUtils.parsePkcs12(bytes, password) }
        } catch (e: ProcessException) {
            // A wrong password stays with the dialog, which says so; any other failure ends the import.
            if (e.kind == ErrorKind.BAD_PASSWORD) throw e
            pendingBytes.value = null
            Toast.makeText(context, SmimeMessages.describe(e), Toast.LENGTH_LONG).show()
            return
        } catch (e: java.util.concurrent.CancellationException) {
            throw e
        } catch (e: Exception) {
            pendingBytes.value = null
            Toast.makeText(context, R.string.smime_file_unreadable, Toast.LENGTH_LONG).show()
            return
        }
        pendingImport.value = PendingImport(recipient)
        pendingBytes.value = null
    }
}

/** The confirm button of an import dialog: kind 7 imports an own identity, kind 6 contact certificates. */
class ImportConfirmLambda(@JvmField val kind: Byte) : (Composer, Int) -> Unit {
    lateinit var app: AppContainer
    lateinit var value: Any
    lateinit var context: Context
    lateinit var state: MutableState<Any?>

    override fun invoke(composer: Composer, changed: Int) {
        val container = app
        val pending = value
        val ctx = context
        val target = state
        val own = kind.toInt() == 7
        composeWith(composer) {
            DialogButton(stringResource(R.string.save)) {
                target.value = null
                container.scope.launch {
                    if (own) {
                        // The first commit's own-certificate import: stores the identity, makes
                        // it the certificate of the accounts it names that have none, says so.
                        importSmimeCertificates(container, (pending as PendingImport).recipient, ctx)
                    } else {
                        // The first commit's contact import: stores the certificates, says so.
                        KeyActionCoroutine(container, pending, ctx, null, 8).invoke()
                    }
                }
            }
        }
    }
}

/** The text of the contact import dialog: the details of every certificate in the file. */
class CertificateListLambda(@JvmField val kind: Byte) : (Composer, Int) -> Unit {
    lateinit var certificates: List<*>

    override fun invoke(composer: Composer, changed: Int) {
        val list = certificates
        composeWith(composer) {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                for ((index, entry) in list.withIndex()) {
                    if (index > 0) {
                        HorizontalDivider(Modifier.padding(vertical = 8.dp))
                    }
                    AbstractDecoder.CertificateDetails(entry as CertificateInfo, androidx.compose.runtime.currentComposer, 0)
                }
            }
        }
    }
}

/** The password dialog's confirm button: submits once, and not while a submit runs or the field is empty. */
class PasswordConfirmLambda(@JvmField val kind: Byte) : (Composer, Int) -> Unit {
    lateinit var scope: CoroutineScope
    lateinit var onSubmit: Callback2
    lateinit var busy: MutableState<Any?>
    lateinit var password: MutableState<Any?>
    lateinit var error: MutableState<Any?>

    override fun invoke(composer: Composer, changed: Int) {
        val launchScope = scope
        val submit = onSubmit
        val busyState = busy
        val passwordState = password
        val errorState = error
        composeWith(composer) {
            DialogButton(
                stringResource(android.R.string.ok),
                enabled = !(busyState.value as Boolean) && (passwordState.value as String).isNotEmpty()
            ) {
                AbstractDecoder.submitPassword(launchScope, busyState, passwordState, submit, errorState)
            }
        }
    }
}

/**
 * The password dialog's field: focused when the dialog opens, hidden characters unless shown,
 * the wrong-password message under it, and the keyboard's done key submits.
 */
class PasswordFieldLambda(@JvmField val kind: Byte) : (Composer, Int) -> Unit {
    lateinit var scope: CoroutineScope
    lateinit var onSubmit: Callback2
    lateinit var focusRequester: FocusRequester
    lateinit var password: MutableState<Any?>
    lateinit var error: MutableState<Any?>
    lateinit var passwordVisible: MutableState<Any?>
    lateinit var busy: MutableState<Any?>

    override fun invoke(composer: Composer, changed: Int) {
        val launchScope = scope
        val submit = onSubmit
        val focus = focusRequester
        val passwordState = password
        val errorState = error
        val visibleState = passwordVisible
        val busyState = busy
        composeWith(composer) {
            val visible = visibleState.value as Boolean
            val failed = errorState.value != null
            OutlinedTextField(
                value = passwordState.value as String,
                onValueChange = {
                    passwordState.value = it
                    errorState.value = null
                },
                modifier = Modifier.fillMaxWidth().focusRequester(focus),
                enabled = !(busyState.value as Boolean),
                singleLine = true,
                isError = failed,
                supportingText = if (failed) {
                    { Text(stringResource(R.string.smime_error_password)) }
                } else {
                    null
                },
                visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
                trailingIcon = {
                    IconButton(onClick = { visibleState.value = !visible }) {
                        Icon(Icons.Outlined.Lock, contentDescription = null)
                    }
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {
                    AbstractDecoder.submitPassword(launchScope, busyState, passwordState, submit, errorState)
                })
            )
        }
    }
}

/** Re-runs AbstractDecoder.PasswordImportDialog with its callbacks. */
class PasswordDialogRestart(@JvmField val kind: Byte) : (Composer, Int) -> Unit {
    lateinit var onDismiss: Callback0
    lateinit var onSubmit: Callback2

    override fun invoke(composer: Composer, ignored: Int) {
        AbstractDecoder.PasswordImportDialog(onDismiss, onSubmit, composer, updateChangedFlags(1))
    }
}

/** Moves the keyboard focus to the password field when the dialog appears (kind 1). */
class FocusTask(private val focusRequester: FocusRequester, continuation: Continuation<*>?, @JvmField val kind: Byte) : ScreenTask() {
    override suspend fun run(receiver: Any?) {
        focusRequester.requestFocus()
    }
}

/**
 * The click on a refresh-error banner: a missing password opens the account's settings to enter
 * it; any other failure retries.
 */
class ErrorClickLambda(@JvmField val kind: Byte) : () -> Unit {
    @JvmField
    var needsPassword: Boolean = false
    lateinit var navigator: RouteNavigator
    lateinit var error: RefreshError
    lateinit var onRetry: Callback0

    override fun invoke() {
        if (needsPassword) {
            navigator.routeIfResumed(AccountSetupRoute(error.accountId))
        } else {
            onRetry()
        }
    }
}

/** Re-runs AbstractDecoder.RefreshErrorBanner with its arguments. */
class ErrorBannerRestart(@JvmField val kind: Byte) : (Composer, Int) -> Unit {
    lateinit var error: RefreshError
    lateinit var onRetry: Callback0

    override fun invoke(composer: Composer, ignored: Int) {
        AbstractDecoder.RefreshErrorBanner(error, onRetry, composer, updateChangedFlags(1))
    }
}
