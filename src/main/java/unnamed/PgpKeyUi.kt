/*
 * The contents of the PGP key screens and dialogs that PgpComposables places in its slots: the
 * import dialog (title, key list, buttons), the unlock dialog (passphrase field, buttons), the WKD
 * dialog (question, progress, buttons), the key generation options, a key's detail rows, a key's
 * actions (share, save, delete) and the lists of your keys and contact keys. The content lambda
 * classes call these with the values they captured.
 */
package unnamed

import android.content.Context
import android.text.format.DateUtils
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raldevex.mailctrl.R
import com.raldevex.mailctrl.ui.nav.PgpGenerateRoute
import com.raldevex.mailctrl.ui.nav.PgpKeyRoute
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object PgpKeyUi {
    /** A text field's label. */
    @JvmStatic
    @Composable
    fun Label(text: String) {
        Text(text)
    }

    /** Dialog button that closes the dialog. */
    @JvmStatic
    @Composable
    fun DismissButton(onClick: () -> Unit) {
        TextButton(onClick = onClick) { Text(stringResource(android.R.string.cancel)) }
    }

    /**
     * Import button of the import dialog: closes the dialog and imports the keys on the app's
     * scope; afterwards onImported gets null (nothing left to import). A failure is shown as a
     * toast.
     */
    @JvmStatic
    @Composable
    fun ImportConfirmButton(onImported: OneArgCallback?, onDismiss: NoArgCallback?, app: AppComponent, keys: List<*>, context: Context) {
        TextButton(onClick = {
            onDismiss?.invoke()
            app.scope.launch(Dispatchers.Main) {
                try {
                    PgpKeyActions.importKeys(app, keys)
                    onImported?.invoke(null)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Toast.makeText(context, e.message ?: context.getString(R.string.default_error_message), Toast.LENGTH_LONG).show()
                }
            }
        }) {
            Text(stringResource(R.string.pgp_import_key))
        }
    }

    /** Title of the import dialog: "Import this key?" or "Import these keys?". */
    @JvmStatic
    @Composable
    fun ImportTitle(summaries: List<*>) {
        Text(pluralStringResource(R.plurals.pgp_import_title, summaries.size))
    }

    /** The keys of the import dialog, one summary per line, with a key icon when showIcon. */
    @JvmStatic
    @Composable
    fun ImportList(summaries: List<*>, showIcon: Boolean) {
        Column(
            modifier = Modifier.heightIn(max = 320.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            for (summary in summaries) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (showIcon) {
                        Icon(Icons.Filled.Lock, contentDescription = null, modifier = Modifier.size(18.dp))
                        Spacer(Modifier.width(8.dp))
                    }
                    Text(summary.toString(), style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }

    /** Trailing button of a passphrase field that shows or hides the text. */
    @JvmStatic
    @Composable
    fun VisibilityToggle(shown: Boolean, onToggle: NoArgCallback?) {
        IconButton(onClick = { onToggle?.invoke() }) {
            Icon(if (shown) Icons.Filled.Lock else visibilityIcon, contentDescription = null)
        }
    }

    /** Unlock button of the passphrase dialog; enabled once text is typed and no unlock runs. */
    @JvmStatic
    @Composable
    fun PassphraseConfirmButton(
        scope: CoroutineScope,
        app: AppComponent,
        key: KeyInfo,
        onUnlocked: OneArgCallback?,
        passphrase: MutableState<Any?>,
        failed: MutableState<Any?>,
        unlocking: MutableState<Any?>,
    ) {
        TextButton(
            onClick = { PgpComposables.checkPassphrase(scope, passphrase, unlocking, app, key, onUnlocked, failed) },
            enabled = (passphrase.value as String).isNotEmpty() && unlocking.value != true,
        ) {
            Text(stringResource(android.R.string.ok))
        }
    }

    /**
     * Body of the passphrase dialog: which key, the passphrase field (focused when the dialog
     * opens, "done" on the keyboard unlocks), the failure message and progress while unlocking.
     * session is the key store's list; reading it keeps the body in step with the stored keys.
     */
    @JvmStatic
    @Composable
    fun PassphraseBody(
        key: KeyInfo,
        focus: FocusRequester,
        scope: CoroutineScope,
        app: AppComponent,
        onUnlocked: OneArgCallback?,
        passphrase: MutableState<Any?>,
        unlocking: MutableState<Any?>,
        shown: MutableState<Any?>,
        failed: MutableState<Any?>,
        session: State<*>?,
    ) {
        session?.value
        val onChange = remember(passphrase, failed) {
            object : OneArgCallback {
                override fun invoke(value: Any?): Any? {
                    passphrase.value = value
                    failed.value = false
                    return Unit
                }
            }
        }
        val onDone = remember(scope, app, key, onUnlocked) {
            object : NoArgCallback {
                override fun invoke(): Any? {
                    PgpComposables.checkPassphrase(scope, passphrase, unlocking, app, key, onUnlocked, failed)
                    return Unit
                }
            }
        }
        val onShow = remember(shown) {
            object : NoArgCallback {
                override fun invoke(): Any? {
                    shown.value = shown.value != true
                    return Unit
                }
            }
        }
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            val name = key.getName()
            Text(if (name.isNullOrBlank()) PgpUtil.groupFingerprint(key.fingerprint) else name, style = MaterialTheme.typography.bodyMedium)
            Text(PgpComposables.formatKeyId(key.fingerprint), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            PgpComposables.PassphraseField(
                passphrase.value as String,
                onChange,
                stringResource(R.string.pgp_passphrase),
                shown.value == true,
                Modifier.focusRequester(focus),
                failed.value == true,
                onDone,
                onShow,
                currentComposer,
                0,
                0,
            )
            if (failed.value == true) {
                Text(stringResource(R.string.smime_error_password), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
            if (unlocking.value == true) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
        }
    }

    /** Body of the WKD dialog before the lookup: what will be searched, and where. */
    @JvmStatic
    @Composable
    fun WkdQuery(email: String, domain: String) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(stringResource(R.string.pgp_wkd_find_subtitle))
            Text(email, style = MaterialTheme.typography.bodyLarge)
            Text(domain, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }

    /** Body of the WKD dialog while the lookup runs on the domain. */
    @JvmStatic
    @Composable
    fun WkdProgress(domain: String) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            Spacer(Modifier.width(12.dp))
            Text(domain)
        }
    }

    /**
     * "Look up" button of the WKD dialog: starts the lookup on the dialog's scope and keeps the
     * running job in jobState (so it can be cancelled); the outcome (keys found, none, or a
     * failure message) replaces the lookup state.
     */
    @JvmStatic
    @Composable
    fun WkdSearchButton(
        scope: CoroutineScope,
        app: AppComponent,
        email: String,
        domain: String,
        lookupState: MutableState<Any?>,
        jobState: MutableState<Any?>,
    ) {
        val context = LocalContext.current
        TextButton(onClick = {
            lookupState.value = WkdSearching.INSTANCE
            jobState.value = scope.launch {
                val outcome: WkdState = try {
                    val keys = PgpKeyActions.wkdLookup(app, email)
                    if (keys.isEmpty()) WkdNotFound.INSTANCE else WkdFound(keys)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    WkdFailed(context.getString(R.string.pgp_wkd_failed, email))
                }
                lookupState.value = outcome
                jobState.value = null
            }
        }) {
            Text(stringResource(R.string.pgp_wkd_look_up))
        }
    }

    /** Cancel button of the running WKD lookup: stops the job and closes the dialog. */
    @JvmStatic
    @Composable
    fun CancelSearchButton(onDismiss: NoArgCallback?, jobState: MutableState<Any?>) {
        TextButton(onClick = {
            (jobState.value as? Job)?.cancel()
            jobState.value = null
            onDismiss?.invoke()
        }) {
            Text(stringResource(android.R.string.cancel))
        }
    }

    /** Detail rows of a key: its key id with its validity, and whether it is your key. */
    @JvmStatic
    @Composable
    fun KeyDetails(context: Context, info: KeyInfo) {
        val expires = info.expires
        val state = when {
            info.isRevoked -> stringResource(R.string.pgp_state_revoked)
            KeyInfo.isExpired(info) && expires != null ->
                stringResource(R.string.pgp_state_expired, DateUtils.formatDateTime(context, expires, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR))
            expires != null ->
                stringResource(R.string.pgp_state_expires, DateUtils.formatDateTime(context, expires, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR))
            !info.canSign && !info.canEncrypt -> stringResource(R.string.pgp_state_unusable)
            else -> stringResource(R.string.pgp_state_no_expiry)
        }
        AppSettingsItem(
            PgpComposables.formatKeyId(info.fingerprint),
            state,
            if (info.isSecret) SecretKeyIcon.secretKeyIcon() else PublicKeyIcon.publicKeyIcon(),
            onClick = null,
        )
        AppSettingsItem(
            stringResource(if (info.isSecret) R.string.pgp_your_key else R.string.pgp_contact_key),
            null,
            null,
            onClick = null,
        )
    }

    /**
     * Actions on a key: share its public part, save it to a file (through the document picker,
     * named fileName) and delete it (opens the confirmation); a failed export is shown below.
     */
    @JvmStatic
    @Composable
    fun KeyActions(
        app: AppComponent,
        fingerprint: String,
        context: Context,
        fileName: String,
        launcher: ManagedActivityResultLauncher<String, *>,
        exportError: MutableState<Any?>,
        confirmDelete: MutableState<Any?>,
    ) {
        AppSettingsItem(stringResource(R.string.share), null, Icons.Filled.Share, onClick = {
            if (!PgpKeyActions.shareKey(app, context, fingerprint, fileName)) {
                exportError.value = context.getString(R.string.default_error_message)
            }
        })
        AppSettingsItem(stringResource(R.string.save), fileName, Icons.Filled.Add, onClick = {
            exportError.value = null
            PgpKeyActions.pendingExport = fingerprint
            launcher.launch(fileName)
        })
        val error = MaterialTheme.colorScheme.error
        AppSettingsItem(stringResource(R.string.delete), null, Icons.Filled.Delete, iconTint = error, onClick = {
            confirmDelete.value = true
        })
        val message = exportError.value as? String
        if (message != null) {
            Text(message, color = error, style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
        }
    }

    /** Your keys (each opens its screen), then "create key" and "import key". */
    @JvmStatic
    @Composable
    fun YourKeys(keys: List<*>, launcher: ManagedActivityResultLauncher<Array<String>, *>, navigator: RouteNavigator?) {
        KeyRows(keys, navigator)
        AppSettingsItem(stringResource(R.string.pgp_generate), null, Icons.Filled.Add, chevron = true, onClick = {
            navigator?.routeIfResumed(PgpGenerateRoute())
        })
        AppSettingsItem(stringResource(R.string.pgp_import_key), null, Icons.Filled.Lock, onClick = {
            launcher.launch(arrayOf("*/*"))
        })
    }

    /**
     * Contact keys (each opens its screen, or a note when there are none), then, while key lookup
     * (wkdLookup) is on, "find a key by email", which opens the address prompt. session is the key
     * store's list; reading it keeps the group in step with the stored keys.
     */
    @JvmStatic
    @Composable
    fun ContactKeys(keys: List<*>, navigator: RouteNavigator?, session: State<*>?, wkdPromptShown: MutableState<Any?>) {
        session?.value
        if (keys.isEmpty()) {
            AppSettingsItem(stringResource(R.string.pgp_no_contact_keys), null, null, onClick = null)
        } else {
            KeyRows(keys, navigator)
        }
        val settings by ResultFactory.get(LocalContext.current).settingsRepo.settings.collectAsState()
        if (settings.wkdLookup) AppSettingsItem(
            stringResource(R.string.pgp_wkd_find),
            stringResource(R.string.pgp_wkd_find_subtitle),
            Icons.Filled.Search,
            onClick = { wkdPromptShown.value = true },
        )
    }

    @Composable
    private fun KeyRows(keys: List<*>, navigator: RouteNavigator?) {
        for (stored in keys) {
            val info = (stored as StoredKey).info
            key(info.fingerprint) {
                val open = remember(navigator, info.fingerprint) {
                    object : NoArgCallback {
                        override fun invoke(): Any? {
                            val route = PgpKeyRoute()
                            route.fingerprint = info.fingerprint
                            navigator?.routeIfResumed(route)
                            return Unit
                        }
                    }
                }
                PgpComposables.KeyItem(info, open, currentComposer, 0)
            }
        }
    }

    /** The material "visibility" (eye) icon, for showing a hidden passphrase. */
    private val visibilityIcon: ImageVector by lazy {
        ImageVector.Builder("Visibility", 24.dp, 24.dp, 24f, 24f).apply {
            addPath(
                addPathNodes(
                    "M12,4.5C7,4.5 2.73,7.61 1,12c1.73,4.39 6,7.5 11,7.5s9.27,-3.11 11,-7.5c-1.73,-4.39 -6,-7.5 -11,-7.5z" +
                        "M12,17c-2.76,0 -5,-2.24 -5,-5s2.24,-5 5,-5 5,2.24 5,5 -2.24,5 -5,5z" +
                        "M12,9c-1.66,0 -3,1.34 -3,3s1.34,3 3,3 3,-1.34 3,-3 -1.34,-3 -3,-3z",
                ),
                fill = androidx.compose.ui.graphics.SolidColor(Color.Black),
            )
        }.build()
    }
}
