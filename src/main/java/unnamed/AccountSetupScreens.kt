/*
 * The account setup screen (AccountSetupRoute). A new account starts from its address: the
 * address check (StateMachineCallback 24) lets a valid one through, MailProviders fills the
 * server settings from a provider preset or guessed host names, and the user can change every
 * setting. Signing in runs the connection check (IMAP sign-in, folder list, SMTP sign-in); a
 * server certificate that isn't trusted opens the trust dialog (SwitchLambda 2), and a trusted
 * certificate is kept with the account; other failures show the mapped error text. A checked
 * account is saved with its password sealed and its folders listed. An existing account is
 * edited in the same form and also offers its identities, the switch that takes it in or out of
 * syncing and the combined inbox, its OpenPGP key and Autocrypt, the connection test report and
 * removal.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.raldevex.mailctrl.R
import com.raldevex.mailctrl.data.accounts.Account
import com.raldevex.mailctrl.data.accounts.Identity
import com.raldevex.mailctrl.data.accounts.copy
import com.raldevex.mailctrl.mail.ServerConfig
import com.raldevex.mailctrl.ui.nav.AccountSetupRoute
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Holds the composables of the account setup flow. AccountSetupScreen owns all of the form state
 * and hands pieces of it to the private sections and dialogs as MutableState, ServerForm or
 * snapshot lists, so anything those children change is what submit later reads. NoAccount is the
 * way into the flow from an empty inbox.
 */
object AccountSetupScreens {
    /** The labels the first commit's resources don't hold. */
    private object Labels {
        const val TITLE_NEW = "Add account"
        const val NEXT = "Next"
        const val NAME = "Your name"
        const val PASSWORD = "Password"
        /**
         * Shown instead of PASSWORD for an existing account, because submit turns an empty
         * password field into null, and null keeps the stored password.
         */
        const val PASSWORD_KEEP = "Password (leave empty to keep it)"
        const val INCOMING = "Incoming mail (IMAP)"
        const val OUTGOING = "Outgoing mail (SMTP)"
        const val HOST = "server"
        const val PORT = "port"
        const val USER = "user name"
        const val TRUST = "Trust"
        const val CANCEL = "Cancel"
        const val CLOSE = "Close"
        const val IDENTITIES = "Identities"
        const val TEST = "Test connection"
        const val TESTING = "Testing the connection…"
        const val REMOVE_BODY = "Remove this account and its mail from this device? The mail on the server stays."
    }

    /**
     * ServerSection looks up every Security value here with getValue, so a Security value missing
     * from this map throws NoSuchElementException while the section is drawn.
     */
    private val securityLabels = mapOf(Security.SSL to "SSL/TLS", Security.STARTTLS to "STARTTLS", Security.NONE to "None")

    /** The form of one server: host, port, security and user name. */
    private class ServerForm(config: ServerConfig?) {
        // Each field is snapshot state, so typing into ServerSection recomposes the screen and
        // re-runs the enabled check of the sign-in button. With a null config the fields start
        // empty with SSL selected.
        var host by mutableStateOf(config?.host ?: "")
        // The port stays as text so that partial or wrong input stays visible. Only config() turns
        // it into a number.
        var port by mutableStateOf(config?.port?.toString() ?: "")
        var security by mutableStateOf(config?.security ?: Security.SSL)
        var user by mutableStateOf(config?.username ?: "")

        // Overwrites all four fields. It is called both when a stored account loads and when a
        // provider preset arrives, so any values typed earlier are replaced.
        fun fill(config: ServerConfig) {
            host = config.host
            port = config.port.toString()
            security = config.security
            user = config.username
        }

        // Returns null unless the port parses as an integer in 1..65535 and the host isn't blank.
        // For example, " 993 " gives 993, while "0", "70000" and "99x" give null. The user name
        // may be empty. A null result here both disables the sign-in button and makes submit
        // return early.
        fun config(): ServerConfig? {
            val number = port.trim().toIntOrNull() ?: return null
            if (host.isBlank() || number !in 1..65535) return null
            return ServerConfig(host.trim(), number, security, user.trim())
        }
    }

    /** The screen for AccountSetupRoute: a new account when accountId is null, else that account. */
    @JvmStatic
    @Composable
    fun AccountSetupScreen(accountId: String?) {
        val context = LocalContext.current
        // Remembered per context, so recompositions reuse the same manager.
        val manager = remember(context) { ResultFactory.get(context) }
        val navigator = NavigatorLocals.localNavigator.current
        val scope = rememberCoroutineScope()
        // The stored account list is untyped, which is why the lookup below casts each element to
        // Account.
        val stored by manager.accountStore.accountsState.collectAsState()
        // Until the store has loaded, the list holds no accounts, so existing stays null even for
        // a valid accountId.
        LaunchedEffect(manager) { manager.accountStore.ensureLoaded() }
        // Null both for a new account and for an id that isn't in the list (yet). In the second
        // case email also stays null, so the form body draws nothing.
        val existing = if (accountId == null) null
            else (stored as List<*>).firstOrNull { (it as Account).id == accountId } as Account?

        // The address the check let through (StateMachineCallback 24 writes it).
        val acceptedEmail = remember(accountId) { mutableStateOf<String?>(null) }
        // This one and busy, error, untrusted, confirmRemove and testing have no accountId key, so
        // they keep their values if the same screen is shown for another id. The states keyed on
        // accountId start over.
        val warnEmailBlank = remember { mutableStateOf(false) }
        var typedEmail by remember(accountId) { mutableStateOf("") }
        var name by remember(accountId) { mutableStateOf("") }
        var password by remember(accountId) { mutableStateOf("") }
        // Both forms start empty and are filled either from the stored account or from the
        // provider preset.
        val imap = remember(accountId) { ServerForm(null) }
        val smtp = remember(accountId) { ServerForm(null) }
        // Fingerprints of accepted server certificates. They go into the draft, and the trust
        // dialog adds to this list.
        val trusted = remember(accountId) { mutableStateListOf<String>() }
        val identities = remember(accountId) { mutableStateOf<List<Identity>>(emptyList()) }
        val selectedIdentity = remember(accountId) { mutableStateOf<Identity?>(null) }
        val pgpKey = remember(accountId) { mutableStateOf<String?>(null) }
        val autocrypt = remember(accountId) { mutableStateOf(false) }
        // The fill effect is keyed on existing != null, so it re-runs only when that flag flips.
        // This guard makes sure the form is filled once, so later updates of the stored account
        // never overwrite edits in progress.
        var filled by remember(accountId) { mutableStateOf(false) }
        var busy by remember { mutableStateOf(false) }
        var error by remember { mutableStateOf<String?>(null) }
        var untrusted by remember { mutableStateOf<UntrustedCertificateException?>(null) }
        var confirmRemove by remember { mutableStateOf(false) }
        // Test output arrives here: report entries, and any Exception thrown by the test.
        val report = remember(accountId) { mutableStateListOf<Any?>() }
        var testing by remember { mutableStateOf(false) }

        // An existing account fills the form once it is loaded.
        LaunchedEffect(existing != null) {
            // The effect runs before the account has loaded, and does nothing then.
            if (existing != null && !filled) {
                acceptedEmail.value = existing.email
                name = existing.displayName
                imap.fill(existing.incomingServer)
                smtp.fill(existing.outgoingServer)
                trusted.clear()
                trusted.addAll(existing.trustedCertificates)
                identities.value = existing.identities
                pgpKey.value = existing.pgpKeyFingerprint
                autocrypt.value = existing.autocryptEnabled
                filled = true
            }
        }
        // A new address gets its servers from the provider presets or guessed host names.
        val email = acceptedEmail.value
        // Setting acceptedEmail for an existing account also changes this key, so the existing ==
        // null check below is what keeps the preset from replacing that account's servers.
        LaunchedEffect(email) {
            if (email != null && existing == null) {
                val preset = MailProviders.resolveAccount(email)
                imap.fill(preset.imap)
                smtp.fill(preset.smtp)
            }
        }

        // With no navigator in composition this does nothing, and the screen stays.
        fun goBack() {
            navigator?.refreshIfResumed()
        }

        // Returns silently without an accepted address or with an invalid server form; the enabled
        // check of the sign-in button blocks the same cases.
        fun submit() {
            val address = acceptedEmail.value ?: return
            val imapConfig = imap.config()
            val smtpConfig = smtp.config()
            if (imapConfig == null || smtpConfig == null) return
            // An empty field gives null, which later means keep the stored password. Otherwise the
            // password is passed through sanitizePassword together with the address.
            val newPassword = password.takeIf { it.isNotEmpty() }?.let { MailProviders.sanitizePassword(address, it) }
            // An existing account keeps its address and the fields the form doesn't edit, and only
            // the edited values are copied in. A new account is built from the accepted address
            // and the form, with the trusted fingerprints added afterwards by copy.
            val draft = existing?.copy(
                displayName = name.trim(), incomingServer = imapConfig, outgoingServer = smtpConfig,
                trustedCertificates = trusted.toList(), identities = identities.value,
                pgpKeyFingerprint = pgpKey.value, autocryptEnabled = autocrypt.value,
            ) ?: Account(address, name.trim(), "", imapConfig, smtpConfig, true, "", false, -1, true, identities.value, 0)
                .copy(trustedCertificates = trusted.toList())
            // Set before the coroutine starts, so the button is disabled at once and a second tap
            // can't start a parallel check.
            busy = true
            error = null
            scope.launch {
                try {
                    // Only the identities, the name or the key choices changed: nothing to sign in
                    // to again.
                    val unchanged = existing != null && newPassword == null &&
                        existing.incomingServer == imapConfig && existing.outgoingServer == smtpConfig &&
                        existing.trustedCertificates == draft.trustedCertificates
                    // The list comparison depends on order, and trusting a new certificate always
                    // adds an entry, so a trust decision always leads to a new check.
                    if (unchanged) {
                        manager.persistAccount(draft)
                    } else {
                        // With no new password, an existing account is checked with its stored
                        // password. The empty string is only the last fallback.
                        val checkPassword = newPassword
                            ?: if (existing != null) manager.mailRepository().getPassword(existing) else ""
                        // The check may throw UntrustedCertificateException. Only a checked
                        // account reaches save, which gets the new password or null.
                        val checked = AccountSetup.check(manager, draft, checkPassword)
                        AccountSetup.save(manager, checked, newPassword)
                    }
                    busy = false
                    goBack()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: UntrustedCertificateException) {
                    busy = false
                    untrusted = e
                } catch (e: Exception) {
                    busy = false
                    // A blank or missing message falls back to the generic error string.
                    error = e.message?.takeIf { it.isNotBlank() } ?: context.getString(R.string.error_generic)
                }
            }
        }

        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(existing?.displayName() ?: Labels.TITLE_NEW) },
                    navigationIcon = {
                        if (navigator != null) {
                            // The back arrow is drawn only when a navigator exists, matching
                            // goBack.
                            IconButton(onClick = { goBack() }) {
                                Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null)
                            }
                        }
                    },
                )
            },
        ) { padding ->
            Column(
                Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // A null email means the accepted address isn't known yet. For a new account the
                // address step is shown. For an existing id the column stays empty until the fill
                // effect sets the address.
                if (email == null) {
                    if (accountId == null) {
                        EmailStep(context, typedEmail, { typedEmail = it }, warnEmailBlank, acceptedEmail)
                    }
                } else {
                    // The address is shown as plain text because it can't be changed after the
                    // check. An existing account shows its name in the title bar instead.
                    if (existing == null) Text(email, style = MaterialTheme.typography.titleMedium)
                    OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), label = { Text(Labels.NAME) }, singleLine = true)
                    OutlinedTextField(
                        password, { password = it }, Modifier.fillMaxWidth(),
                        label = { Text(if (existing == null) Labels.PASSWORD else Labels.PASSWORD_KEEP) },
                        singleLine = true,
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    )
                    // The app password hint appears only for new accounts, and only when
                    // MailProviders returns a URL for the address.
                    val appPasswordUrl = if (existing == null) MailProviders.appPasswordUrl(email) else null
                    if (appPasswordUrl != null) {
                        Text(stringResource(R.string.error_app_password), style = MaterialTheme.typography.bodySmall)
                        // The context may not be an Activity, and starting an activity from a
                        // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                        TextButton(onClick = {
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appPasswordUrl))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        }) { Text(stringResource(R.string.open)) }
                    }
                    // Both sections edit the same ServerForm objects that submit reads.
                    ServerSection(Labels.INCOMING, "IMAP", imap)
                    ServerSection(Labels.OUTGOING, "SMTP", smtp)
                    // A local copy allows the smart cast from the delegated nullable state.
                    val message = error
                    if (message != null) {
                        Text(message, color = MaterialTheme.colorScheme.error)
                    }
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        // A new account also needs a password here, since it has no stored
                        // password to fall back on.
                        Button(
                            onClick = { submit() },
                            enabled = !busy && imap.config() != null && smtp.config() != null &&
                                (existing != null || password.isNotEmpty()),
                        ) {
                            Text(stringResource(if (existing == null) R.string.speed_sign_in else R.string.save))
                        }
                        if (busy) CircularProgressIndicator()
                    }
                    if (existing != null) {
                        // The sections get the form's own state objects, so identity, key and
                        // Autocrypt edits wait for Save, like the server fields do.
                        ExistingAccountSections(
                            context, manager, existing, identities, selectedIdentity, pgpKey, autocrypt, testing,
                            onTest = {
                                report.clear()
                                error = null
                                testing = true
                                // StateMachineCallback 6 runs the test (FetchRequest 9) and adds
                                // each report to the list.
                                val start = StateMachineCallback(6.toByte())
                                start.holder = manager
                                start.first = context
                                start.second = report
                                start.h(listOf(existing))
                            },
                            onRemove = { confirmRemove = true },
                            scope = scope,
                        )
                    }
                }
            }
        }
        // Keyed on the size of the list, so each entry that arrives ends the testing state. An
        // exception is taken out of the list, which changes the size and runs this effect once
        // more. That second run finds no exception and returns.
        LaunchedEffect(report.size) {
            if (report.isNotEmpty()) testing = false
            // A failed test hands on its exception: its text shows as the form's other errors.
            val failed = report.firstOrNull { it is Exception } as Exception? ?: return@LaunchedEffect
            report.remove(failed)
            error = failed.message?.takeIf { it.isNotBlank() } ?: context.getString(R.string.error_generic)
        }
        // Exceptions are filtered out here too, so one still waiting for the effect never reaches
        // the report dialog.
        val results = report.filter { it !is Exception }

        val rejected = untrusted
        if (rejected != null) {
            // The rejected certificate is passed through certificateOf before the dialog body gets
            // it.
            val body = SwitchLambda(AccountSetup.certificateOf(rejected), context) as @Composable () -> Unit
            // Trust adds the fingerprint once, with no duplicates, and calls submit again. Because
            // the trusted list now differs, submit runs a fresh check with that fingerprint in the
            // draft.
            AlertDialog(
                onDismissRequest = { untrusted = null },
                confirmButton = {
                    TextButton(onClick = {
                        untrusted = null
                        if (rejected.fingerprint !in trusted) trusted.add(rejected.fingerprint)
                        submit()
                    }) { Text(Labels.TRUST) }
                },
                dismissButton = { TextButton(onClick = { untrusted = null }) { Text(Labels.CANCEL) } },
                text = { body() },
            )
        }
        // The dialog stays open while any report entry is left. Close and dismiss both clear the
        // list, which hides the dialog.
        if (results.isNotEmpty()) {
            // ComposeBlockLambda 4 draws a connection test report in a column that scrolls by
            // itself, so the reports show in a dialog of bounded height, not in the scrolling form.
            AlertDialog(
                onDismissRequest = { report.clear() },
                confirmButton = { TextButton(onClick = { report.clear() }) { Text(Labels.CLOSE) } },
                title = { Text(Labels.TEST) },
                text = {
                    Column {
                        for (result in results) {
                            // Remembered per result, so each report keeps its block across
                            // recompositions of the dialog.
                            val body = remember(result) {
                                ComposeBlockLambda(4.toByte()).also { it.capture = result } as @Composable () -> Unit
                            }
                            body()
                        }
                    }
                },
            )
        }
        // Both the edit button of an identity and the add button open this dialog by setting
        // selectedIdentity; clearing it closes the dialog.
        val editing = selectedIdentity.value
        if (editing != null) {
            IdentityDialog(editing, identities, selectedIdentity)
        }
        // existing is checked as well, so the dialog never shows for an account that has left the
        // stored list.
        if (confirmRemove && existing != null) {
            AlertDialog(
                onDismissRequest = { confirmRemove = false },
                title = { Text(existing.displayName()) },
                text = { Text(Labels.REMOVE_BODY) },
                confirmButton = {
                    TextButton(onClick = {
                        confirmRemove = false
                        scope.launch {
                            // Runs in the screen's scope, so leaving the screen before removal
                            // finishes cancels the rest of the removal, including goBack.
                            AccountSetup.remove(manager, existing)
                            goBack()
                        }
                    }) { Text(stringResource(R.string.remove)) }
                },
                dismissButton = { TextButton(onClick = { confirmRemove = false }) { Text(Labels.CANCEL) } },
            )
        }
    }

    /**
     * What the inbox shows while there is no account: the no-account message and the way into
     * setup (a new account's AccountSetupRoute).
     */
    @JvmStatic
    @Composable
    fun NoAccount() {
        val navigator = NavigatorLocals.localNavigator.current
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            EmptyMessage(stringResource(R.string.error_no_account), null)
            if (navigator != null) {
                // A null id in the route opens the flow for a new account. Without a navigator
                // only the message is shown.
                Button(onClick = { navigator.navigate(AccountSetupRoute(null)) }) { Text(Labels.TITLE_NEW) }
            }
        }
    }

    /**
     * The address step of a new account. A blank entry only raises the warning flag, with no
     * check. Any other entry is trimmed and handed to the check object. That object is wired to
     * the warning flag, the context and the accepted address, so once the address is set, the
     * parent's email becomes non-null and the full form replaces this step.
     */
    @Composable
    private fun EmailStep(
        context: Context,
        typed: String,
        onTyped: (String) -> Unit,
        warnEmailBlank: MutableState<Boolean>,
        acceptedEmail: MutableState<String?>,
    ) {
        // Remembered per context, so every tap on Next goes to the same check object.
        val check = remember(context) {
            StateMachineCallback(24.toByte()).also {
                it.holder = warnEmailBlank
                it.second = context
                it.first = acceptedEmail
            }
        }
        OutlinedTextField(
            typed, onTyped, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.setup_email)) },
            singleLine = true,
            isError = warnEmailBlank.value,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        )
        Button(onClick = {
            if (typed.isBlank()) warnEmailBlank.value = true else check.h(typed.trim())
        }) { Text(Labels.NEXT) }
    }

    @Composable
    private fun ServerSection(title: String, protocol: String, form: ServerForm) {
        HorizontalDivider()
        Text(title, style = MaterialTheme.typography.titleSmall)
        OutlinedTextField(form.host, { form.host = it }, Modifier.fillMaxWidth(),
            label = { Text("$protocol ${Labels.HOST}") }, singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri))
        // Only non-numeric text is flagged as an error. A number out of range, such as 70000,
        // shows no error, but config() still returns null, so the sign-in button stays disabled.
        OutlinedTextField(form.port, { form.port = it }, Modifier.fillMaxWidth(),
            label = { Text("$protocol ${Labels.PORT}") }, singleLine = true,
            isError = form.port.isNotEmpty() && form.port.trim().toIntOrNull() == null,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The IMAP and SMTP sections show the same chip labels, so the protocol in
            // contentDescription is what tells them apart for accessibility services.
            for (security in Security.values()) {
                val label = securityLabels.getValue(security)
                FilterChip(
                    selected = form.security == security,
                    onClick = { form.security = security },
                    label = { Text(label) },
                    modifier = Modifier.semantics { contentDescription = "$protocol $label" },
                )
            }
        }
        OutlinedTextField(form.user, { form.user = it }, Modifier.fillMaxWidth(),
            label = { Text("$protocol ${Labels.USER}") }, singleLine = true)
    }

    /**
     * Drawn only for a stored account, below its server form. The state arguments are the parent's
     * objects, so changes made here are saved only by submit.
     */
    @Composable
    private fun ExistingAccountSections(
        context: Context,
        manager: MailSyncManager,
        account: Account,
        identities: MutableState<List<Identity>>,
        selectedIdentity: MutableState<Identity?>,
        pgpKey: MutableState<String?>,
        autocrypt: MutableState<Boolean>,
        testing: Boolean,
        onTest: () -> Unit,
        onRemove: () -> Unit,
        scope: kotlinx.coroutines.CoroutineScope,
    ) {
        HorizontalDivider()
        // Syncing and the combined inbox (StateMachineCallback 22 stores the switch).
        val toggle = remember(account) {
            StateMachineCallback(22.toByte()).also {
                it.holder = scope
                it.first = manager
                it.second = account
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(stringResource(R.string.setup_unified))
                Text(stringResource(R.string.setup_unified_subtitle), style = MaterialTheme.typography.bodySmall)
            }
            // The switch reads syncEnabled from the stored account, not from form state, so its
            // position changes only after the store holds the updated account.
            Switch(checked = account.syncEnabled, onCheckedChange = { toggle.h(it) })
        }

        HorizontalDivider()
        // The account's OpenPGP key (one of your keys) and the Autocrypt switch, kept with the
        // account on save; the row below opens the keys (or creates one): the first commit's
        // block, kind 0.
        val keys by manager.pgpKeyStore().keys.collectAsState()
        val navigator = NavigatorLocals.localNavigator.current
        val keyBlock = remember(keys, navigator, account) {
            // Only secret keys are offered. The block is rebuilt when the key list, the navigator
            // or the account changes, and it receives the form's key and Autocrypt states.
            SettingsContentBlock(ArrayList(keys.filter { it.info.isSecret }), pgpKey, autocrypt, navigator, account)
        }
        keyBlock.invoke(currentComposer, 0)

        HorizontalDivider()
        Text(Labels.IDENTITIES, style = MaterialTheme.typography.titleSmall)
        // The list comes from the form's identities, so additions and edits that aren't saved yet
        // are shown.
        for (identity in identities.value) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    // An identity with a blank name is listed by its email.
                    Text(identity.name.ifBlank { identity.email })
                    Text(identity.email, style = MaterialTheme.typography.bodySmall)
                }
                // SwitchLambda 4: the edit button that selects this identity.
                val edit = remember(identity) {
                    SwitchLambda(4.toByte()).also {
                        it.first = selectedIdentity
                        it.second = identity
                    } as @Composable () -> Unit
                }
                edit()
            }
        }
        // Opens the dialog with an identity built from two empty strings and the account's
        // signature.
        TextButton(onClick = { selectedIdentity.value = Identity("", "", account.signature) }) {
            Text(stringResource(R.string.identity_add))
        }

        HorizontalDivider()
        // Disabled while a test runs. The report effect in the parent ends the testing state once
        // the first entry arrives.
        OutlinedButton(onClick = onTest, enabled = !testing) { Text(Labels.TEST) }
        if (testing) Text(Labels.TESTING, style = MaterialTheme.typography.bodySmall)

        HorizontalDivider()
        // This button only asks for confirmation; removal starts from the dialog in the parent.
        OutlinedButton(onClick = onRemove) { Text(stringResource(R.string.remove)) }
    }

    @Composable
    private fun IdentityDialog(
        identity: Identity,
        identities: MutableState<List<Identity>>,
        selectedIdentity: MutableState<Identity?>,
    ) {
        // Remembered per identity, so choosing another identity resets both fields.
        val nameState = remember(identity) { mutableStateOf(identity.name) }
        val emailState = remember(identity) { mutableStateOf(identity.email) }
        // AccountTask2 0 builds the identity from the fields; StateMachineCallback 0 puts it in
        // place of the edited one (or adds it) and clears the selection.
        val save = remember(identity) {
            val onSave = StateMachineCallback(identities, identity, selectedIdentity)
            AccountTask2(0.toByte()).also {
                it.ctx = object : UnaryFunction {
                    override fun invoke(p1: Any?): Any? = onSave.h(p1)
                }
                it.a1 = nameState
                // The signature is taken from the identity being edited, since the dialog has no
                // field for it.
                it.a2 = identity.signature
                it.a3 = emailState
            }
        }
        val title = remember(identity) {
            ComposeBlockLambda(5.toByte()).also { it.capture = identity } as @Composable () -> Unit
        }
        AlertDialog(
            onDismissRequest = { selectedIdentity.value = null },
            title = { title() },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(nameState.value, { nameState.value = it }, label = Pieces.name, singleLine = true)
                    OutlinedTextField(emailState.value, { emailState.value = it }, label = { Text(stringResource(R.string.setup_email)) }, singleLine = true)
                }
            },
            confirmButton = {
                TextButton(
                    onClick = { save.invoke() },
                    enabled = android.util.Patterns.EMAIL_ADDRESS.matcher(emailState.value.trim()).matches(),
                ) { Text(stringResource(R.string.save)) }
            },
            dismissButton = { TextButton(onClick = { selectedIdentity.value = null }) { Text(Labels.CANCEL) } },
        )
    }
}
