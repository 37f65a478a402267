/*
 * Collects unrelated helpers on one class whose instances differ only by a kind byte. The first
 * group draws text fields: the container with an animated border and background, the decoration
 * layout, and color sets cached on a color scheme. The second checks accounts for new mail and
 * keeps per-account UID state in shared preferences. The third encrypts strings with AES-GCM under
 * an Android Keystore key kept in the companion field cachedKey, which getKey fills and encrypt
 * and decrypt clear before one retry. The rest creates workers by reflection and handles MIME
 * data: it finds PGP parts, reads streams under a size cap, serializes messages and rewrites line
 * endings to CRLF.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.PropertyReference0Impl
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.WorkerParameters
import kotlin.coroutines.CoroutineContext
import com.raldevex.mailctrl.data.accounts.Account
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableEntryException
import java.security.cert.CertificateException
import java.util.concurrent.CancellationException
import javax.activation.DataHandler
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.mail.FolderClosedException
import javax.mail.Multipart
import javax.mail.Part
import javax.mail.internet.ContentType
import javax.mail.internet.MimeBodyPart
import javax.mail.util.ByteArrayDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/** A composable given as a function object, as the text field code passes its slots. */
private typealias ComposableContent = Function2<Composer, Int, Any?>

/** A colour as its packed value, the form the text field code computes with. */
private val Color.packed: Long
    get() = value.toLong()

/** The colors with every packed colour that is not Color.Unspecified replaced. */
private fun copyPacked(
    colors: TextFieldColors,
    focusedTextColor: Long, unfocusedTextColor: Long, disabledTextColor: Long, errorTextColor: Long,
    focusedContainerColor: Long, unfocusedContainerColor: Long, disabledContainerColor: Long, errorContainerColor: Long,
    cursorColor: Long, errorCursorColor: Long, selectionColors: TextSelectionColors?,
    focusedIndicatorColor: Long, unfocusedIndicatorColor: Long, disabledIndicatorColor: Long, errorIndicatorColor: Long,
    focusedLeadingIconColor: Long, unfocusedLeadingIconColor: Long, disabledLeadingIconColor: Long, errorLeadingIconColor: Long,
    focusedTrailingIconColor: Long, unfocusedTrailingIconColor: Long, disabledTrailingIconColor: Long, errorTrailingIconColor: Long,
    focusedLabelColor: Long, unfocusedLabelColor: Long, disabledLabelColor: Long, errorLabelColor: Long,
    focusedPlaceholderColor: Long, unfocusedPlaceholderColor: Long, disabledPlaceholderColor: Long, errorPlaceholderColor: Long,
    focusedSupportingTextColor: Long, unfocusedSupportingTextColor: Long, disabledSupportingTextColor: Long, errorSupportingTextColor: Long,
    focusedPrefixColor: Long, unfocusedPrefixColor: Long, disabledPrefixColor: Long, errorPrefixColor: Long,
    focusedSuffixColor: Long, unfocusedSuffixColor: Long, disabledSuffixColor: Long, errorSuffixColor: Long,
): TextFieldColors {
    fun c(packed: Long) = Color(packed.toULong())
    return colors.copy(
        c(focusedTextColor), c(unfocusedTextColor), c(disabledTextColor), c(errorTextColor),
        c(focusedContainerColor), c(unfocusedContainerColor), c(disabledContainerColor), c(errorContainerColor),
        c(cursorColor), c(errorCursorColor), selectionColors,
        c(focusedIndicatorColor), c(unfocusedIndicatorColor), c(disabledIndicatorColor), c(errorIndicatorColor),
        c(focusedLeadingIconColor), c(unfocusedLeadingIconColor), c(disabledLeadingIconColor), c(errorLeadingIconColor),
        c(focusedTrailingIconColor), c(unfocusedTrailingIconColor), c(disabledTrailingIconColor), c(errorTrailingIconColor),
        c(focusedLabelColor), c(unfocusedLabelColor), c(disabledLabelColor), c(errorLabelColor),
        c(focusedPlaceholderColor), c(unfocusedPlaceholderColor), c(disabledPlaceholderColor), c(errorPlaceholderColor),
        c(focusedSupportingTextColor), c(unfocusedSupportingTextColor), c(disabledSupportingTextColor), c(errorSupportingTextColor),
        c(focusedPrefixColor), c(unfocusedPrefixColor), c(disabledPrefixColor), c(errorPrefixColor),
        c(focusedSuffixColor), c(unfocusedSuffixColor), c(disabledSuffixColor), c(errorSuffixColor),
    )
}

/**
 * The only state is kind, set by the constructor; the companion keeps many preset instances,
 * several sharing one kind value, and toString gives kind 23 its own name.
 */
class SecureMailUtils : CoroutineContext.Key<CoroutineContext.Element>, SnapshotMutationPolicy<Any?> {
    /**
     * Reports every pair as not matching, whatever the arguments; c below does the same.
     */
    override fun equivalent(obj: Any?, obj2: Any?): Boolean {
        return false
    }

    fun c(obj: Any?, obj2: Any?): Boolean {
        return false
    }

    /**
     * Empties the given ch3 and does nothing else.
     */
    fun a(ch: MutableCollection<*>) {
        ch.clear()
    }

    /**
     * Draws the container of a text field: an animated border around the modifier and a background
     * filled with the animated container color. The trailing parameters carry the change and default flags.
     */
    fun textFieldContainer(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource,
        modifier: Modifier,
        colors: TextFieldColors,
        shape: Shape,
        focusedBorderThickness: Float,
        unfocusedBorderThickness: Float,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // Opens this call's group before any parameter is compared.
        composer.startRestartGroup(1035477640)
        // Each parameter owns a 3-bit slot in dirty. When the caller's changed bits for that slot
        // are zero, the composer compares the value and stores 4 if its check returns true or 2 if
        // not; otherwise the caller's bits are kept. enabled uses the lowest slot, masked by 6.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(enabled)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(isError)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(interactionSource)) 256 else 128)
        }
        // Bit 8 of defaults means modifier was omitted. Its slot is then forced to 0xc00 without a
        // comparison, and the value is replaced by Modifier further down.
        val modifierDefault = defaults and 8
        var currentModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
        }
        // colors and shape are compared on every call, even when the caller already supplied bits
        // for them.
        dirty = dirty or (if (composer.changed(colors)) 16384 else 8192) or (if (composer.changed(shape)) 131072 else 65536)
        var focusedThickness = focusedBorderThickness
        var unfocusedThickness = unfocusedBorderThickness
        // A thickness that is defaulted records the 524288 or 4194304 bit without comparing,
        // because its real value is only set further down.
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if ((defaults and 0x40) == 0 && composer.changed(focusedThickness)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if ((defaults and 0x80) == 0 && composer.changed(unfocusedThickness)) 8388608 else 4194304)
        }
        // The body runs or is skipped as composer.R decides from dirty; when it is skipped, U is
        // called instead and nothing below is recomputed.
        if ((dirty and 0x2492493) != 38347922 || !composer.skipping) {
            composer.startDefaults()
            // In this branch the passed values are used as they are, even for defaulted
            // parameters. Only the slots of defaulted thicknesses are cleared from dirty.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                if ((defaults and 0x40) != 0) {
                    dirty = dirty and 0x380000.inv()
                }
                if ((defaults and 0x80) != 0) {
                    dirty = dirty and 0x1c00000.inv()
                }
            } else {
                // The defaults used here are Modifier for the modifier, 2.0 for the focused thickness
                // and 1.0 for the unfocused one.
                if (modifierDefault != 0) {
                    currentModifier = Modifier
                }
                if ((defaults and 0x40) != 0) {
                    dirty = dirty and 0x380000.inv()
                    focusedThickness = 2.0f
                }
                if ((defaults and 0x80) != 0) {
                    dirty = dirty and 0x1c00000.inv()
                    unfocusedThickness = 1.0f
                }
            }
            composer.endDefaults()
            // Shifting dirty right by 6 moves the interactionSource slot into the lowest position,
            // which is where zu.q reads its flags.
            val isFocused = zu.q(interactionSource, composer, (dirty shr 6) and 0xe).value as Boolean
            // The first matching case wins. For an enabled field that is both in error and
            // focused, the color is o, because error is tested before focus.
            val borderColor = if (!enabled) {
                colors.disabledIndicatorColor.packed
            } else if (isError) {
                colors.errorIndicatorColor.packed
            } else if (isFocused) {
                colors.focusedIndicatorColor.packed
            } else {
                colors.unfocusedIndicatorColor.packed
            }
            val effects = f02.FastEffects
            val effectsSpec = bu.L(effects, composer)
            val animatedColor: State<*>
            // Only an enabled field animates its color, using the FastEffects spec. A disabled
            // field shows its color at once. Each branch opens and closes its own group with its
            // own key, so the two paths keep separate slots.
            if (enabled) {
                composer.startReplaceGroup(-1674507999)
                animatedColor = fa3.a(borderColor, effectsSpec, null, composer, 0, 12)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1674427244)
                animatedColor = p73.J(rx.a(borderColor), composer)
                composer.endReplaceGroup()
            }
            val spatialSpec = bu.L(f02.FastSpatial, composer)
            val animatedThickness: State<*>
            // A disabled field always uses the unfocused thickness, without animation. An enabled
            // one animates toward the focused or unfocused value.
            if (enabled) {
                composer.startReplaceGroup(-1674245832)
                animatedThickness = pd.a(if (isFocused) focusedThickness else unfocusedThickness, spatialSpec, composer, 0, 12)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1674063769)
                animatedThickness = p73.J(Dp(unfocusedThickness), composer)
                composer.endReplaceGroup()
            }
            // The border is rebuilt from the current animated thickness and color each time this
            // body runs.
            val border = p73.J(e9.k((animatedThickness.value as Dp).value, (animatedColor.value as Color).packed), composer)
            // Follows the same priority as the border color, using g, h, e and f, and always
            // animates, even when the field is disabled.
            val containerColor = fa3.a(
                (if (!enabled) colors.disabledContainerColor else if (isError) colors.errorContainerColor else if (isFocused) colors.focusedContainerColor else colors.unfocusedContainerColor).packed,
                bu.L(effects, composer), null, composer, 0, 12
            )
            val stroke = border.value as BorderStroke
            // The border is applied first, so the background added next sits on the bordered
            // modifier with the same shape.
            val borderedModifier = currentModifier.border(Dp(stroke.width.value), stroke.brush, shape)
            // The getter reads the value of the containerColor state each time it is called, and
            // the color producer hands it to the background.
            val containerColorGetter = PropertyReference0Impl(containerColor, State::class.java, "value", "getValue()Ljava/lang/Object;", 0)
            val colorProducer = sl3()
            colorProducer.a = containerColorGetter
            val background = ps1(28)
            background.q = shape
            background.X = colorProducer
            // The combined modifier is emitted through rp.a with no content of its own.
            rp.a(borderedModifier.then(background), composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        // Register the restart block so the container can recompose on its own.
        val scope = composer.endRestartGroup()
        // When no scope is returned, nothing is registered. Otherwise the restart block keeps the
        // resolved modifier and thicknesses together with the original changed and defaults flags,
        // and stores defaults as a Short.
        if (scope != null) {
            val restart = bd2()
            restart.p = this
            restart.q = enabled
            restart.X = isError
            restart.Y = interactionSource
            restart.Z = currentModifier
            restart.U0 = colors
            restart.V0 = shape
            restart.W0 = focusedThickness
            restart.X0 = unfocusedThickness
            restart.Y0 = changed
            restart.Z0 = defaults.toShort()
            scope.updateScope(restart)
        }
    }

    /**
     * Lays out a text field around its inner text with the optional label, placeholder, icons and
     * supporting text. The trailing parameters carry the change and default flags.
     */
    fun textFieldDecoration(
        value: String,
        innerTextField: u01,
        enabled: Boolean,
        singleLine: Boolean,
        visualTransformation: VisualTransformation,
        interactionSource: InteractionSource,
        isError: Boolean,
        label: ComposableContent?,
        placeholder: ComposableContent?,
        leadingIcon: ComposableContent?,
        trailingIcon: u01?,
        supportingText: ComposableContent?,
        colors: TextFieldColors,
        contentPadding: PaddingValues?,
        container: ComposableContent,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        // Opens this call's group before any parameter is compared.
        composer.startRestartGroup(-1732281618)
        // Uses the same 3-bit slots as the container. In dirty, value sits at shift 0,
        // innerTextField at 3, enabled at 6, singleLine at 9, visualTransformation at 12,
        // interactionSource at 15, isError at 18, label at 21, placeholder at 24 and leadingIcon
        // at 27.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(value)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(innerTextField)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(enabled)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(singleLine)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changed(visualTransformation)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.changed(interactionSource)) 131072 else 65536)
        }
        // A defaulted parameter forces its slot to all ones and skips the comparison; its value is
        // replaced further down.
        val isErrorDefault = defaults and 0x40
        var currentIsError = isError
        if (isErrorDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.changed(isError)) 1048576 else 524288)
        }
        val labelDefault = defaults and 0x80
        var currentLabel = label
        if (labelDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.changedInstance(label)) 8388608 else 4194304)
        }
        val placeholderDefault = defaults and 0x100
        var currentPlaceholder = placeholder
        if (placeholderDefault != 0) {
            dirty = dirty or 0x6000000
        } else if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.changedInstance(placeholder)) 67108864 else 33554432)
        }
        val leadingIconDefault = defaults and 0x200
        if (leadingIconDefault != 0) {
            dirty = dirty or 0x30000000
        } else if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composer.changedInstance(leadingIcon)) 536870912 else 268435456)
        }
        val trailingIconDefault = defaults and 0x400
        // dirty1 carries the slots that do not fit in dirty: trailingIcon at shift 0, two slots at
        // 3 and 6, supportingText at 9, colors at 12 and contentPadding at 15.
        var dirty1 = if (trailingIconDefault != 0) {
            changed1 or 6
        } else {
            changed1 or (if (composer.changedInstance(trailingIcon)) 4 else 2)
        }
        // These two slots have no parameter in this function and always compare null unless
        // defaults bits 0x800 or 0x1000 are set.
        dirty1 = if ((defaults and 0x800) != 0) {
            dirty1 or 0x30
        } else {
            dirty1 or (if (composer.changedInstance(null)) 32 else 16)
        }
        dirty1 = if ((defaults and 0x1000) != 0) {
            dirty1 or 0x180
        } else {
            dirty1 or (if (composer.changedInstance(null)) 256 else 128)
        }
        val supportingTextDefault = defaults and 0x2000
        dirty1 = (if (supportingTextDefault != 0) {
            dirty1 or 0xc00
        } else {
            dirty1 or (if (composer.changedInstance(supportingText)) 2048 else 1024)
        }) or (if (composer.changed(colors)) 16384 else 8192)
        // contentPadding is compared only when it is not defaulted, that is, when bit 0x8000 of
        // defaults is clear.
        if ((changed1 and 0x30000) == 0) {
            dirty1 = dirty1 or (if ((defaults and 0x8000) == 0 && composer.changed(contentPadding)) 131072 else 65536)
        }
        val currentTrailingIcon: u01?
        val currentPadding: PaddingValues?
        val currentSupportingText: ComposableContent?
        val currentLeadingIcon: ComposableContent?
        if ((dirty and 0x12492493) != 306783378 || (dirty1 and 0x492493) != 4793490 || !composer.skipping) {
            composer.startDefaults()
            // In this branch the passed values stand, and only the padding slot is cleared when
            // padding was defaulted.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                if ((defaults and 0x8000) != 0) {
                    dirty1 = dirty1 and 0x70000.inv()
                }
                currentLeadingIcon = leadingIcon
                currentTrailingIcon = trailingIcon
                currentPadding = contentPadding
                currentSupportingText = supportingText
            } else {
                // The defaults used here are: isError false, label, placeholder, icons and
                // supporting text null, and 16 on all four sides of the padding.
                if (isErrorDefault != 0) {
                    currentIsError = false
                }
                if (labelDefault != 0) {
                    currentLabel = null
                }
                if (placeholderDefault != 0) {
                    currentPlaceholder = null
                }
                currentLeadingIcon = if (leadingIconDefault != 0) null else leadingIcon
                currentTrailingIcon = if (trailingIconDefault != 0) null else trailingIcon
                currentSupportingText = if (supportingTextDefault != 0) null else supportingText
                if ((defaults and 0x8000) != 0) {
                    currentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp)
                    dirty1 = dirty1 and 0x70000.inv()
                } else {
                    currentPadding = contentPadding
                }
            }
            composer.endDefaults()
            // Transform the text again only when the value or the transformation changed.
            val invalid = (if ((dirty and 0xe) == 4) 1 else 0) or (if ((dirty and 0xe000) == 16384) 1 else 0)
            var transformed = composer.rememberedValue()
            if (invalid != 0 || transformed === Composer.Empty) {
                transformed = visualTransformation.filter(AnnotatedString(value))
                composer.updateRememberedValue(transformed)
            }
            // Only the text of the transformed result is passed on to the layout.
            val text = (transformed as TransformedText).text.text
            val decorationKind = fm3()
            val labelContent: ComposableContent?
            if (currentLabel == null) {
                composer.startReplaceGroup(1927058812)
                composer.endReplaceGroup()
                labelContent = null
            } else {
                composer.startReplaceGroup(1927058813)
                val labelLambda = gg0(1)
                labelLambda.q = currentLabel
                labelContent = dv.L(-1459717586, labelLambda, composer)
                composer.endReplaceGroup()
            }
            // The flags for yc2.a are repacked so that each slot lands at the position of the
            // matching argument. For example, (dirty shl 3) and 0x380 moves innerTextField's slot
            // from shift 3 to shift 6, and the lowest slot is set to 6.
            val shiftedDirty = dirty shr 9
            val shiftedDirty1 = dirty1 shl 21
            yc2.a(
                text, innerTextField, decorationKind, labelContent, currentPlaceholder, currentLeadingIcon,
                currentTrailingIcon, currentSupportingText, singleLine, enabled, currentIsError, interactionSource,
                currentPadding, colors, container, composer,
                ((dirty shl 3) and 0x380) or 6 or (shiftedDirty and 0x70000) or (shiftedDirty and 0x380000) or
                    (shiftedDirty1 and 0x1c00000) or (shiftedDirty1 and 0xe000000) or (shiftedDirty1 and 0x70000000),
                ((dirty1 shr 9) and 0xe) or ((dirty shr 6) and 0x70) or (dirty and 0x380) or (shiftedDirty and 0x1c00) or
                    ((dirty shr 3) and 0xe000) or (dirty1 and 0x70000) or ((dirty1 shl 6) and 0x380000) or 0xc00000
            )
        } else {
            // When the body is skipped, the passed values go into the restart block unchanged.
            composer.skipToGroupEnd()
            currentLeadingIcon = leadingIcon
            currentTrailingIcon = trailingIcon
            currentPadding = contentPadding
            currentSupportingText = supportingText
        }
        // Register the restart block so the decoration can recompose on its own.
        val scope = composer.endRestartGroup()
        // The restart block receives the resolved values, including defaulted ones, and stores
        // defaults as a Char.
        if (scope != null) {
            val restart = cd2()
            restart.p = this
            restart.q = value
            restart.X = innerTextField
            restart.Y = enabled
            restart.Z = singleLine
            restart.U0 = visualTransformation
            restart.V0 = interactionSource
            restart.W0 = currentIsError
            restart.X0 = currentLabel
            restart.Y0 = currentPlaceholder
            restart.Z0 = currentLeadingIcon
            restart.a1 = currentTrailingIcon
            restart.b1 = currentSupportingText
            restart.c1 = colors
            restart.d1 = currentPadding
            restart.e1 = container
            restart.f1 = changed
            restart.g1 = changed1
            restart.h1 = defaults.toChar()
            scope.updateScope(restart)
        }
    }

    /**
     * Checks every account with notifications turned on for new mail, caches and announces what it
     * finds, and remembers the last seen UID per account.
     */
    suspend fun checkForNewMail(container: AppContainer) {
        // Reads the settings once from the first value of the flow. When notifications are
        // disabled, the method returns before loading accounts or writing last_check.
        val app = container.app
        val settings = (container.settingsStore.settings as Flow<NotificationSettings>).first()
        if (!settings.enabled) {
            return
        }
        val accountManager = container.accountManager
        // Accounts must be loaded before the store's current value is read.
        accountManager.ensureLoaded()
        val accounts = accountManager.accounts as List<Account>
        val watched = ArrayList<Account>()
        // An account is checked only when its notifications are on and the account manager does
        // not report it as unavailable.
        for (account in accounts) {
            if (account.notificationsEnabled) {
                if (!container.accountManager.isUnavailable(account)) {
                    watched.add(account)
                }
            }
        }
        // State lives in private preferences under the keys "uid:<id>" and "validity:<id>". A
        // missing key reads as 0, so a new account starts from UID 0.
        val prefs = app.getSharedPreferences("notify_state", 0)
        for (account in watched) {
            try {
                val lastUid = prefs.getLong("uid:" + account.id, 0L)
                val uidValidity = prefs.getLong("validity:" + account.id, 0L)
                // The new UID and validity are saved before anything is cached or shown, even when
                // no messages came back. The next check starts from them even if a later step in
                // this iteration throws.
                val result = container.mailRepository().fetchNewMessages(account.id, lastUid, uidValidity)
                prefs.edit().putLong("uid:" + account.id, result.lastUid)
                    .putLong("validity:" + account.id, result.uidValidity).apply()
                if (result.messages.isEmpty()) {
                    continue
                }
                val cache = container.messageCache()
                // The cache write runs on the IO dispatcher, while the loop itself stays on the
                // caller's context.
                withContext(Dispatchers.IO) {
                    cache.insertMessages(result.messages)
                }
                val notifier = container.notifier
                // A content setting chosen by the user wins even when the app lock is on. Only a
                // null setting falls back to NOTHING when the lock is on, or SENDER_AND_SUBJECT
                // when it is off.
                val hideContent = container.appLock.isEnabled()
                var content = settings.content
                if (content == null) {
                    content = if (hideContent) NotificationContent.NOTHING else NotificationContent.SENDER_AND_SUBJECT
                }
                // The last argument counts all accounts, not only the watched ones. With two
                // accounts and one watched, it is still true.
                notifier.showNewMail(account, result.messages, content, accounts.size > 1)
                // Without prefetch, the loop moves to the next account here and no refresh is
                // requested.
                if (!settings.prefetch) {
                    continue
                }
                (container.syncState.value as SyncState).refreshRequested = true
                // A failed prefetch does not stop the check of the remaining accounts.
                runCatching {
                    container.mailRepository().prefetchBodies(account.id, "INBOX", result.messages)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Skip this account and go on with the next one.
            }
        }
        // Written after the loop even when every account failed; it is not written when the method
        // returned early.
        prefs.edit().putLong("last_check", System.currentTimeMillis()).apply()
    }

    /**
     * Checks three sources in order: the companion cache, the keystore entry under
     * "mailctrl_data", and finally a newly generated key. The key is stored in cachedKey on every
     * path that returns.
     */
    @Synchronized
    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableEntryException::class,
        CertificateException::class
    )
    fun getKey(): SecretKey {
        cachedKey?.let { return it }

        // The AndroidKeyStore must be loaded with null before it is read. The safe cast means an
        // entry that is missing or is not a secret key counts as absent, and a new key is then
        // generated.
        val entry = (KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            .getEntry("mailctrl_data", null) as? KeyStore.SecretKeyEntry)

        if (entry != null) {
            cachedKey = entry.secretKey
            return entry.secretKey
        }

        // Prefer a StrongBox-backed key and fall back to a regular one.
        val key = runCatching { createKeystoreKey(true) }.getOrElse { createKeystoreKey(false) }

        cachedKey = key
        return key
    }

    /** Returns the decrypted text, or null when the data cannot be decoded or decrypted. */
    fun decrypt(encryptedData: String): String? {
        // Expects Base64 without line wraps of a 12-byte IV followed by the ciphertext and its
        // 128-bit tag, which is the layout encrypt writes. Any failure, including a bad tag or
        // input shorter than 12 bytes, ends in null.
        return runCatching {
            val combined = Base64.decode(encryptedData, Base64.NO_WRAP)
            val iv = combined.copyOfRange(0, 12)

            val encryptedBytes = combined.copyOfRange(12, combined.size)

            fun performDecrypt(key: SecretKey): String {
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, iv))

                val decryptedBytes = cipher.doFinal(encryptedBytes)
                return String(decryptedBytes, Charsets.UTF_8)
            }

            // After a first failure, the cache is cleared and the key is fetched again, so the
            // retry uses the keystore copy. If the retry fails too, runCatching turns the failure
            // into null.
            try {
                performDecrypt(getKey())
            } catch (e: Exception) {
                synchronized(this) { cachedKey = null }

                performDecrypt(getKey())
            }
        }.getOrNull()
    }

    /**
     * Produces Base64 of the IV followed by the ciphertext and tag. The IV is chosen by the
     * cipher, because no IV is passed to init, and the key was created with randomized encryption
     * required.
     */
    fun encrypt(plainText: String): String {
        fun performEncrypt(key: SecretKey): String {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, key)

            val iv = cipher.iv
            val encryptedBytes = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))

            // The IV is placed first so that decrypt can split it off from the rest.
            val combined = iv + encryptedBytes
            return Base64.encodeToString(combined, Base64.NO_WRAP)
        }

        // Retries once with the cache cleared. Unlike decrypt, a second failure is thrown to the
        // caller.
        return try {
            performEncrypt(getKey())
        } catch (e: Exception) {
            synchronized(this) { cachedKey = null }

            performEncrypt(getKey())
        }
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Loads the class by name, requires it to extend ListenableWorker and calls its (Context, WorkerParameters)
     * constructor. Each failure is logged through WorkManager's Logger and then rethrown.
     */
    fun createWorker2(context: Context, className: String, parameters: WorkerParameters): ListenableWorker {
        val clazz =
            try {
                Class.forName(className).asSubclass(ListenableWorker::class.java)
            } catch (exception: Throwable) {
                Logger.get().error(f14.a, ("Invalid class: ${className}"), exception)
                throw exception
            }
        val instance =
            try {
                val constructor = clazz.getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
                constructor.newInstance(context, parameters) as ListenableWorker
            } catch (exception: Throwable) {
                Logger.get().error(f14.a, "Could not instantiate $className", exception)
                throw exception
            }
        // An instance whose d flag is already set fails with IllegalStateException and the message
        // below, so the caller never receives it.
        check(!instance.isUsed) {
            "WorkerFactory (" + this.javaClass.getName() + ") returned an instance of a ListenableWorker (" + className + ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker."
        }
        return instance
    }

    companion object {

        /**
         * Two-axis presets with each coordinate at -1, 0 or 1, covering all nine combinations. ho
         * and go below hold the same three values for a single axis.
         */
        val topStart = BiasAlignment(-1f, -1f)
        val topCenter = BiasAlignment(0f, -1f)
        val topEnd = BiasAlignment(1f, -1f)
        val centerStart = BiasAlignment(-1f, 0f)
        val center = BiasAlignment(0f, 0f)
        val centerEnd = BiasAlignment(1f, 0f)
        val bottomStart = BiasAlignment(-1f, 1f)
        val bottomCenter = BiasAlignment(0f, 1f)
        val bottomEnd = BiasAlignment(1f, 1f)
        val firstAxisStart = BiasAlignment.Horizontal(-1f)
        val firstAxisCenter = BiasAlignment.Horizontal(0f)
        val firstAxisEnd = BiasAlignment.Horizontal(1f)
        val secondAxisStart = BiasAlignment.Vertical(-1f)
        val secondAxisCenter = BiasAlignment.Vertical(0f)
        val secondAxisEnd = BiasAlignment.Vertical(1f)
        /**
         * Preset instances keyed by kind. Kinds 16, 19, 20 and 21 each appear several times as
         * separate objects with an equal kind.
         */
        val kindTwo = SecureMailUtils(2)
        val kindThree = SecureMailUtils(3)
        val kindFour = SecureMailUtils(4)
        val kindFive = SecureMailUtils(5)
        val kindSix = SecureMailUtils(6)
        val kindSeven = SecureMailUtils(7)
        val kindEight = SecureMailUtils(8)
        /**
         * Every coordinate is NaN.
         */
        val unspecifiedRect = Rect(Float.NaN, Float.NaN, Float.NaN, Float.NaN)
        val kindTen = SecureMailUtils(10)
        val kindEleven = SecureMailUtils(11)
        val kindTwelve = SecureMailUtils(12)
        val kindThirteen = SecureMailUtils(13)
        val kindFourteen = SecureMailUtils(14)
        val kindFifteen = SecureMailUtils(15)
        val kindSixteenAlpha = SecureMailUtils(16)
        val kindSixteenBeta = SecureMailUtils(16)
        val kindSixteenGamma = SecureMailUtils(16)
        val kindSixteenDelta = SecureMailUtils(16)
        val kindSeventeen = SecureMailUtils(17)
        val kindEighteen = SecureMailUtils(18)
        val kindNineteenAlpha = SecureMailUtils(19)
        val kindNineteenBeta = SecureMailUtils(19)
        val kindNineteenGamma = SecureMailUtils(19)
        val kindNineteenDelta = SecureMailUtils(19)
        val kindNineteenEpsilon = SecureMailUtils(19)
        val kindNineteenZeta = SecureMailUtils(19)
        val kindTwentyAlpha = SecureMailUtils(20)
        val kindTwentyBeta = SecureMailUtils(20)
        val kindTwentyGamma = SecureMailUtils(20)
        val kindTwentyDelta = SecureMailUtils(20)
        val kindTwentyEpsilon = SecureMailUtils(20)
        val kindTwentyZeta = SecureMailUtils(20)
        val kindTwentyOneAlpha = SecureMailUtils(21)
        val kindTwentyOneBeta = SecureMailUtils(21)
        val kindTwentyOneGamma = SecureMailUtils(21)
        val kindTwentyTwo = SecureMailUtils(22)
        /**
         * Kind 23 is the only kind for which toString returns a name of its own.
         */
        val neverEqualPolicy = SecureMailUtils(23)
        val kindTwentyFour = SecureMailUtils(24)
        val kindTwentyFive = SecureMailUtils(25)
        val kindTwentySix = SecureMailUtils(26)
        val kindTwentySeven = SecureMailUtils(27)
        val kindTwentyEight = SecureMailUtils(28)

        /**
         * The default of the static composition local CompositionLocalHolder.local (DefaultValueFactory
         * kind 2): the preset of kind 9, the one kind from 2 to 28 without a preset of its own.
         */
        @JvmField
        val defaultLocalValue = SecureMailUtils(9)

        /**
         * Shared by every instance. It is null until getKey first succeeds, and encrypt and
         * decrypt set it back to null before their single retry.
         */
        @JvmField
        var cachedKey: SecretKey? = null

        /** The Keystore string cipher (kind 0) for Java callers. */
        @JvmField
        val INSTANCE = SecureMailUtils(0)

        /** The same cipher under the names the contact store and the file cache use. */
        @JvmField
        val DEFAULT = INSTANCE

        @JvmField
        val KEY_WRAPPER = INSTANCE

        /** Where account passwords are kept (see SecretStore). */
        @JvmField
        val secretStore = SecretStore()

        @Throws(InvalidAlgorithmParameterException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class)
        fun createKeystoreKey(isStrongBoxBacked: Boolean): SecretKey {
            val keyGen = KeyGenerator.getInstance("AES", "AndroidKeyStore")

            val keyParams = KeyGenParameterSpec.Builder(
                    "mailctrl_data",
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(true)
                    .setKeySize(256)
                    .setIsStrongBoxBacked(isStrongBoxBacked)
                    .build()

            // The key is created inside the keystore, and the returned SecretKey refers to it
            // there.
            keyGen.init(keyParams)
            return keyGen.generateKey()

        }

        /**
         * Builds text field colors from the color scheme defaults; a color whose bit is set in
         * [defaults] is left unspecified.
         */
        fun textFieldColors(
            focusedTextColor: Long,
            unfocusedTextColor: Long,
            focusedContainerColor: Long,
            unfocusedContainerColor: Long,
            disabledContainerColor: Long,
            errorContainerColor: Long,
            cursorColor: Long,
            focusedBorderColor: Long,
            unfocusedBorderColor: Long,
            disabledBorderColor: Long,
            errorBorderColor: Long,
            focusedLeadingIconColor: Long,
            unfocusedLeadingIconColor: Long,
            focusedTrailingIconColor: Long,
            unfocusedTrailingIconColor: Long,
            focusedLabelColor: Long,
            unfocusedLabelColor: Long,
            focusedPlaceholderColor: Long,
            unfocusedPlaceholderColor: Long,
            composer: Composer,
            defaults: Int
        ): TextFieldColors {
            // Each defaults bit marks one omitted color, which is then replaced by rx.g. For
            // example, bit 2 replaces unfocusedTextColor. focusedTextColor and the focused and
            // unfocused container colors are always used as passed.
            val unfocusedText = if ((defaults and 2) != 0) rx.g else unfocusedTextColor
            val unspecified = rx.g
            val disabledContainer = if ((defaults and 0x40) != 0) unspecified else disabledContainerColor
            val errorContainer = if ((defaults and 0x80) != 0) unspecified else errorContainerColor
            val cursor = if ((defaults and 0x100) != 0) unspecified else cursorColor
            val focusedBorder = if ((defaults and 0x800) != 0) unspecified else focusedBorderColor
            val unfocusedBorder = if ((defaults and 0x1000) != 0) unspecified else unfocusedBorderColor
            val disabledBorder = if ((defaults and 0x2000) != 0) unspecified else disabledBorderColor
            val errorBorder = if ((defaults and 0x4000) != 0) unspecified else errorBorderColor
            val focusedLeadingIcon = if ((defaults and 0x8000) != 0) unspecified else focusedLeadingIconColor
            val unfocusedLeadingIcon = if ((defaults and 0x10000) != 0) unspecified else unfocusedLeadingIconColor
            val focusedTrailingIcon = if ((defaults and 0x80000) != 0) unspecified else focusedTrailingIconColor
            val unfocusedTrailingIcon = if ((defaults and 0x100000) != 0) unspecified else unfocusedTrailingIconColor
            val focusedLabel = if ((defaults and 0x800000) != 0) unspecified else focusedLabelColor
            val unfocusedLabel = if ((defaults and 0x1000000) != 0) unspecified else unfocusedLabelColor
            val focusedPlaceholder = if ((defaults and 0x8000000) != 0) unspecified else focusedPlaceholderColor
            val unfocusedPlaceholder = if ((defaults and 0x10000000) != 0) unspecified else unfocusedPlaceholderColor
            // Argument positions with no parameter in this function receive rx.g, and one position
            // receives null. The whole list is passed to a on the scheme's cached colors.
            return copyPacked(defaultTextFieldColors(composer.consume(yx.a) as ColorScheme, composer),
                focusedTextColor, unfocusedText, unspecified, unspecified, focusedContainerColor,
                unfocusedContainerColor, disabledContainer, errorContainer, cursor, unspecified, null,
                focusedBorder, unfocusedBorder, disabledBorder, errorBorder, focusedLeadingIcon,
                unfocusedLeadingIcon, unspecified, unspecified, focusedTrailingIcon, unfocusedTrailingIcon,
                unspecified, unspecified, focusedLabel, unfocusedLabel, unspecified, unspecified,
                focusedPlaceholder, unfocusedPlaceholder, unspecified, unspecified, unspecified, unspecified,
                unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                unspecified, unspecified, unspecified
            )
        }

        /**
         * Returns the text field colors cached on the color scheme, creating them on first use and
         * refreshing the cached copy when the current selection colors differ.
         */
        fun defaultTextFieldColors(colorScheme: ColorScheme, composer: Composer): TextFieldColors {
            // The colors are cached in the scheme's e0 field, so every caller with the same scheme
            // shares one object.
            var cached = colorScheme.defaultOutlinedTextFieldColorsCached
            if (cached == null) {
                composer.startReplaceGroup(390452338)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(390452339)
                val selectionColors = composer.consume(LocalTextSelectionColors) as TextSelectionColors
                // When the current selection colors differ from the cached ones, a copy is made
                // through a with every other field unchanged, and the copy replaces the cached
                // entry.
                if (cached.textSelectionColors != selectionColors) {
                    cached = cached.copy(textSelectionColors = selectionColors)
                    colorScheme.defaultOutlinedTextFieldColorsCached = cached
                }
                composer.endReplaceGroup()
            }
            // On first use, each entry is built from a scheme role. Some entries take alpha 0.38
            // or 0.12 through rx.c, four take rx.f, and the selection colors come from the
            // composition.
            if (cached == null) {
                composer.startReplaceGroup(-1788321191)
                val colors = TextFieldColors(
                    yx.c(colorScheme, od2.p), yx.c(colorScheme, od2.v), rx.c(0.38f, yx.c(colorScheme, od2.c)),
                    yx.c(colorScheme, od2.j), rx.f, rx.f, rx.f, rx.f, yx.c(colorScheme, od2.a),
                    yx.c(colorScheme, od2.i), composer.consume(LocalTextSelectionColors) as TextSelectionColors,
                    yx.c(colorScheme, od2.s), yx.c(colorScheme, od2.B), rx.c(0.12f, yx.c(colorScheme, od2.f)),
                    yx.c(colorScheme, od2.m),
                    yx.c(colorScheme, od2.r), yx.c(colorScheme, od2.A), rx.c(0.38f, yx.c(colorScheme, od2.e)),
                    yx.c(colorScheme, od2.l),
                    yx.c(colorScheme, od2.u), yx.c(colorScheme, od2.D), rx.c(0.38f, yx.c(colorScheme, od2.h)),
                    yx.c(colorScheme, od2.o),
                    yx.c(colorScheme, od2.q), yx.c(colorScheme, od2.z), rx.c(0.38f, yx.c(colorScheme, od2.d)),
                    yx.c(colorScheme, od2.k),
                    yx.c(colorScheme, od2.w), yx.c(colorScheme, od2.w), rx.c(0.38f, yx.c(colorScheme, od2.c)),
                    yx.c(colorScheme, od2.w),
                    yx.c(colorScheme, od2.t), yx.c(colorScheme, od2.C), rx.c(0.38f, yx.c(colorScheme, od2.g)),
                    yx.c(colorScheme, od2.n),
                    yx.c(colorScheme, od2.x), yx.c(colorScheme, od2.x), rx.c(0.38f, yx.c(colorScheme, od2.x)),
                    yx.c(colorScheme, od2.x),
                    yx.c(colorScheme, od2.y), yx.c(colorScheme, od2.y), rx.c(0.38f, yx.c(colorScheme, od2.y)),
                    yx.c(colorScheme, od2.y)
                )
                colorScheme.defaultOutlinedTextFieldColorsCached = colors
                composer.endReplaceGroup()
                return colors
            }
            // The cached path opens its own group, with a key distinct from the first-use path.
            composer.startReplaceGroup(-1788515437)
            composer.endReplaceGroup()
            return cached
        }

        @Throws(IOException::class, FolderClosedException::class, MailException2::class)
        fun findPgpPart(part: Part, depth: Int): PgpPart? {
            // Searches nine levels, depth 0 through 8, and only through multipart parts. A content
            // type that cannot be parsed, or content that is not a Multipart, ends the search in
            // this branch with null.
            if (depth > 8 || !part.isMimeType("multipart/*")) return null

            val contentType = runCatching { ContentType(part.contentType) }.getOrNull() ?: return null
            val multipart = part.content as? Multipart ?: return null
            // The protocol parameter is trimmed and lowercased, so " Application/PGP-Encrypted"
            // still matches.
            val protocol = contentType.getParameter("protocol")?.trim()?.lowercase()

            if (contentType.match("multipart/encrypted")
                && protocol == "application/pgp-encrypted"
                && multipart.count >= 2
            ) {
                // Takes the second body part, read through readLimited and therefore capped in
                // size.
                val control = multipart.getBodyPart(1)
                val controlBytes = control.inputStream.use { readLimited(it) }
                return EncryptedPayload(controlBytes)
            }

            if (contentType.match("multipart/signed")
                && protocol == "application/pgp-signature"
                && multipart.count >= 2
            ) {
                // A signed part without a boundary parameter yields null for this branch instead
                // of searching its children.
                val boundary = contentType.getParameter("boundary") ?: return null
                val signature = multipart.getBodyPart(1)
                val signatureBytes = signature.inputStream.use { readLimited(it) }
                return SignedPayload(boundary, signatureBytes)
            }

            // Otherwise searches the children depth first, in order, and returns the first hit.
            for (index in 0 until multipart.count) {
                findPgpPart(multipart.getBodyPart(index), depth + 1)?.let { return it }
            }
            return null
        }

        @Throws(IOException::class, MailException2::class)
        fun readLimited(input: InputStream): ByteArray {
            val output = ByteArrayOutputStream()
            val buffer = ByteArray(16 * 1024)
            var total = 0L
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                total += read
                // Refuse anything above 64 MiB.
                if (total > 67108864L) {
                    throw MailException2(MailErrorCode.TOO_BIG)
                }
                output.write(buffer, 0, read)
            }
            return output.toByteArray()
        }

        fun messageToBytes(message: OutgoingMimeMessage): ByteArray {
            // Headers are updated before writing so that the bytes include them, and the output is
            // then turned into CRLF form.
            message.updateHeaders()
            val output = ByteArrayOutputStream()
            message.writeTo(output)
            return normalizeLineEndings(output.toByteArray())
        }

        /** Turns every CR, LF or CRLF into CRLF. */
        fun normalizeLineEndings(value: ByteArray): ByteArray {
            // Reserves one extra byte per 32 of input for the CR bytes that may be added.
            val output = ByteArrayOutputStream(value.size + value.size / 32)
            var index = 0
            while (index < value.size) {
                when (value[index]) {
                    '\r'.code.toByte() -> {
                        output.write('\r'.code)
                        output.write('\n'.code)
                        if (index + 1 < value.size && value[index + 1] == '\n'.code.toByte()) {
                            index++
                        }
                    }

                    '\n'.code.toByte() -> {
                        output.write('\r'.code)
                        output.write('\n'.code)
                    }

                    else -> output.write(value[index].toInt())
                }
                index++
            }
            return output.toByteArray()
        }

        /** Returns the body of the first part delimited by [boundary], with CRLF line endings. */
        fun extractMultipartSection(message: ByteArray, boundary: String): ByteArray? {
            // ISO-8859-1 maps each byte to one character, so string offsets equal byte offsets and
            // converting back gives the original bytes.
            val text = String(message, Charsets.ISO_8859_1)
            val delimiter = "--$boundary"
            // Offsets at which the lines of the text begin.
            val lineStarts = sequence {
                yield(0)
                var newline = text.indexOf('\n')
                while (newline >= 0) {
                    yield(newline + 1)
                    newline = text.indexOf('\n', newline + 1)
                }
            }.toList()
            // Finds the first line that equals the delimiter after trimming CR, spaces and tabs at
            // both ends.
            val start = lineStarts.indexOfFirst { getLine(it, text) == delimiter }
            if (start < 0) return null
            // The body begins on the line after the delimiter. When no line follows, there is no
            // body and the result is null.
            val bodyStart = lineStarts.getOrNull(start + 1) ?: return null
            // The body ends at the next line that is either the delimiter or the closing
            // delimiter. Without such a line the result is null.
            val bodyEnd = lineStarts.drop(start + 1).firstOrNull { offset ->
                val line = getLine(offset, text)
                line == delimiter || line == "$delimiter--"
            } ?: return null

            // The line break before the closing delimiter belongs to that delimiter, not to the
            // body. For "--b\r\nhi\r\n--b--", bodyStart is 5 and bodyEnd is 9, so end goes from 8
            // to 7 and the body is "hi".
            var end = bodyEnd - 1
            if (end > bodyStart && text[end - 1] == '\r') end--
            if (end < bodyStart) return ByteArray(0)
            return normalizeLineEndings(text.substring(bodyStart, end).toByteArray(Charsets.ISO_8859_1))
        }

        fun getLine(offset: Int, text: String): String {
            // A line runs from offset to the next LF, or to the end of the text when no LF
            // follows.
            val lineEnd = text.indexOf('\n', offset).takeIf { it >= 0 } ?: text.length
            return text.substring(offset, lineEnd).trim { it == '\r' || it == ' ' || it == '\t' }
        }

        fun createAttachmentPart(
            data: ByteArray,
            mimeType: String,
            fileName: String,
            disposition: String?
        ): MimeBodyPart {
            // The bytes and mimeType go into a ByteArrayDataSource. The header values below are
            // written as given, and the Content-Disposition header only when disposition is not
            // null.
            return MimeBodyPart().apply {
                dataHandler = DataHandler(ByteArrayDataSource(data, mimeType))
                setHeader("Content-Type", mimeType)
                setHeader("Content-Description", fileName)
                disposition?.let { setHeader("Content-Disposition", it) }
                setHeader("Content-Transfer-Encoding", "7bit")
            }
        }

    }
    /** decrypt under the name the file cache uses for its wrapped key. */
    fun decryptKey(encryptedData: String): String? = decrypt(encryptedData)

    /** encrypt under the name the file cache uses for its wrapped key. */
    fun encryptKey(plainText: String): String = encrypt(plainText)

    /**
     * Every kind other than 23 uses the default Object text.
     */
    override fun toString(): String {
        return when (kind.toInt()) {
           23->"NeverEqualPolicy"
            else ->super.toString()
        }
    }

    /**
     * Set once in the constructor and never changed; toString reads it.
     */
    val kind: Byte

    constructor(kind: Byte) {
        this.kind = kind

    }


}
