@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.format.DateUtils
import android.view.View
import android.widget.Toast
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemjob.SystemJobService
import com.raldevex.mailctrl.MainActivity
import com.raldevex.mailctrl.R
import com.raldevex.mailctrl.data.accounts.Account
import com.raldevex.mailctrl.data.accounts.AccountRepository
import com.raldevex.mailctrl.data.drafts.Draft
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.util.ArrayDeque
import java.util.BitSet
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.serialization.KSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.BoxScopeInstance as BoxScopeImpl
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier.Companion as EmptyModifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat as NodeInfo
import androidx.lifecycle.LifecycleOwner
import androidx.room.migration.Migration
import androidx.savedstate.SavedStateRegistryOwner as SavedStateOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.internal.Symbol
import kotlinx.serialization.SerializationException as DecodingException
import kotlinx.serialization.encoding.CompositeDecoder as ValueDecoder
import org.bouncycastle.bcpg.BCPGOutputStream as Marker
import org.bouncycastle.bcpg.PacketFormat
import unnamed.AnyAccessibilityAction as AccessibilityAction
import unnamed.AnyFlow as Flow
import unnamed.AnySnapshotList as SnapshotList
import unnamed.AnySnapshotMap as SnapshotMap
import unnamed.AnyState as State
import unnamed.AnyStateFlow as StateFlowLike
import unnamed.ContractSyncResult as SyncResult
import unnamed.DpAnimatable as Animatable
import unnamed.DpAnimationState as AnimationState
import androidx.compose.runtime.MutableState
import unnamed.AccountSettings as AppSettings
import com.raldevex.mailctrl.data.accounts.find
import unnamed.EmptyRegistry as Registry
import androidx.room.AutoClosingRoomOpenHelper as AutoCloserHelper
import androidx.room.SQLiteCopyOpenHelper as SqliteHelperWrapper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory as OpenHelperFactory
import unnamed.WorkLog as Logger
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.AndroidPaint as PaintWrapper
import androidx.compose.ui.graphics.SolidColor as SolidBrush
import androidx.compose.ui.graphics.vector.ImageVector as VectorIcon
import androidx.work.Configuration as WorkConfig
import kotlin.jvm.internal.FunctionReference
import kotlinx.coroutines.CoroutineDispatcher as Dispatcher
import org.bouncycastle.asn1.x509.Certificate as RawCertificate
import org.bouncycastle.math.ec.ECPoint as EcPoint
import org.bouncycastle.math.ec.WNafPreCompInfo as WnafInfo
import unnamed.AnyStateFlow as SettingsFlow
import unnamed.CertificateInfo as Certificate
import unnamed.FolderInfo as Folder
import unnamed.MessageInfo as MessageSummary
import unnamed.RouteNavigator as Navigator

/**
 * Every primitive and element read ends in decodeValue plus a cast, so a subclass normally
 * overrides only decodeValue and the three abstract members. beginStructure and decodeInline
 * return this, so nested structures and inline values read from the same sequential source and
 * keep no state per structure.
 */
abstract class AbstractDecoder : Decoder, ValueDecoder {
    /**
     * Subclasses write their own representation to the Marker; the encoded property calls this on
     * every read.
     */
    abstract fun writeTo(stream: Marker)
    /**
     * Each subclass builds the Intent to start from the activity and an optional extra argument.
     */
    abstract fun startPageRouting(
        activity: MainActivity,
        extra: Any?
    ): Intent

    /**
     * Each subclass turns a returned Intent and its result code into a value; this base class sets
     * no rule on that value, and null is allowed by the signature.
     */
    abstract fun parseResult(
        data: Intent,
        resultCode: Int
    ): Any?

    open fun decodeValue(): Any? {
        // Default for a decoder with no untyped source. Every decodeX method below calls this, so
        // a subclass that keeps the default fails on its first read with a DecodingException that
        // names the concrete class.
        throw DecodingException("${this::class} can't retrieve untyped values")
    }

    /**
     * Null here means no immediate result is available. The input is still cast to String first,
     * so a non-String argument ends in a ClassCastException instead of returning null.
     */
    open fun getSynchronousResult(activity: MainActivity, input: Any): SyncResult? {
        input as String
        return null
    }

    /**
     * Recomputed on every read: a new ByteArrayOutputStream is filled by writeTo through a new
     * Marker, so each access repeats the whole write and returns a new array.
     */
    val encoded: ByteArray
        get() {
            val buffer = ByteArrayOutputStream()
            val stream = Marker(buffer, PacketFormat.ROUNDTRIP)
            writeTo(stream)
            // The Marker is closed before toByteArray is taken, so the buffer is read only after
            // the stream over it has been shut.
            stream.close()
            return buffer.toByteArray()
        }

    /**
     * The typed reads do no conversion. decodeValue must already return the exact boxed type; a
     * null or a different type makes the cast throw rather than produce a default.
     */
    override fun decodeString(): String {
        return decodeValue() as String
    }

    override fun decodeFloat(): Float {
        return decodeValue() as Float
    }

    override fun decodeDouble(): Double {
        return decodeValue() as Double
    }

    override fun decodeLong(): Long {
        return decodeValue() as Long
    }

    override fun decodeBoolean(): Boolean {
        return decodeValue() as Boolean
    }

    override fun decodeChar(): Char {
        return decodeValue() as Char
    }

    override fun decodeInt(): Int {
        // Boxed numbers are not widened or narrowed. If decodeValue returns 5L here, the cast to
        // Int throws a ClassCastException even though the value would fit.
        return decodeValue() as Int
    }

    override fun decodeByte(): Byte {
        return decodeValue() as Byte
    }

    override fun decodeShort(): Short {
        return decodeValue() as Short
    }

    /**
     * Always true, so in this base class the mark never turns a nullable element into null. The
     * method stays open, so subclasses can override it.
     */
    override fun decodeNotNullMark() = true

    /**
     * An inline value class reads its underlying value from this same decoder, in sequence.
     */
    override fun decodeInline(descriptor: SerialDescriptor): Decoder = this

    /**
     * All structures share this decoder, so the order of elements in the source must match the
     * order in which the deserializer asks for them.
     */
    override fun beginStructure(descriptor: SerialDescriptor): ValueDecoder = this

    /**
     * There is nothing to unwind, because beginStructure opened no nested state.
     */
    override fun endStructure(descriptor: SerialDescriptor) {
    }

    /**
     * Kept final so the null-mark rule below holds for every subclass.
     */
    final override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?
    ): T? {
        // Null is returned only for a non-nullable target whose not-null mark is false. With the
        // default mark of true the call always falls through to a full decode; nullable targets
        // always decode and leave null handling to their own serializer.
        if (!deserializer.descriptor.isNullable && !decodeNotNullMark()) {
            return null
        }

        return decodeSerializableValue(deserializer)
    }

    /**
     * Descriptor, index and previousValue are ignored and the next value in the sequence is
     * decoded, which is why reads must arrive in element order.
     */
    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?
    ): T = decodeSerializableValue(deserializer)

    /**
     * The element index is itself read as the next value. The source must therefore interleave an
     * Int index before each element and supply the library's DECODE_DONE value of -1 to end a
     * structure; anything that isn't an Int ends in a cast error.
     */
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        return decodeValue() as Int
    }

    /**
     * All per-element primitive reads are final and forward to the plain typed reads, ignoring
     * descriptor and index, so overriding decodeInt and its siblings changes both paths at once.
     */
    final override fun decodeByteElement(descriptor: SerialDescriptor, index: Int) = decodeByte()

    final override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int) = decodeBoolean()

    final override fun decodeCharElement(descriptor: SerialDescriptor, index: Int) = decodeChar()

    final override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int) = decodeDouble()

    final override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int) = decodeFloat()

    final override fun decodeIntElement(descriptor: SerialDescriptor, index: Int) = decodeInt()

    final override fun decodeLongElement(descriptor: SerialDescriptor, index: Int) = decodeLong()

    final override fun decodeShortElement(descriptor: SerialDescriptor, index: Int) = decodeShort()

    final override fun decodeStringElement(descriptor: SerialDescriptor, index: Int) = decodeString()

    /**
     * Descends with the element's own descriptor, not the parent's.
     */
    final override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder =
        decodeInline(descriptor.getElementDescriptor(index))

    /**
     * Holds shared singleton values and all the static helpers; nothing here depends on an
     * AbstractDecoder instance.
     */
    companion object {
        // Icon caches filled lazily: getArchiveIcon fills archiveIconCache on its first call and
        // returns the cached instance afterwards.
        @JvmField
        var archiveIconCache: VectorIcon? = null

        @JvmField
        var spareIconCache: VectorIcon? = null

        @JvmField
        var extraIconCache: VectorIcon? = null

        @JvmField
        val sharedLambda = TaggedLambda(20.toByte())

        // Created once when the companion is initialised, so every caller shares the same lambda
        // objects across compositions instead of allocating new ones.
        @JvmField
        val rowContentLambda = ComposableLambda(210148896, false, ViewSetter(25.toByte()))

        @JvmField
        val iconContentLambda = ComposableLambda(2044344554, false, ContentLambda(5.toByte()))

        @JvmField
        val titleContentLambda = ComposableLambda(-1153580014, false, ItemLambda(3.toByte()))

        @JvmField
        val labelContentLambda = ComposableLambda(-99637897, false, ItemLambda(4.toByte()))

        @JvmField
        val trailingContentLambda = ComposableLambda(867912241, false, ContentLambda(25.toByte()))

        @JvmField
        val leadingContentLambda = ComposableLambda(-641924340, false, ContentLambda(26.toByte()))

        @JvmField
        val defaultPolicy = PolicyHolder(3.toByte())

        @JvmField
        val LOCK = Any()

        @JvmField
        val NULL_SYMBOL = Symbol("NULL")

        @JvmField
        val UNINITIALIZED_SYMBOL = Symbol("UNINITIALIZED")

        // Shared zero-length arrays, so no new empty array is allocated for each use.
        @JvmField
        val EMPTY_STACK_TRACE = arrayOfNulls<StackTraceElement>(0)

        // The same shared empty stack trace, under the name preallocated exceptions read it by.
        @JvmField
        val emptyStackTrace = EMPTY_STACK_TRACE

        @JvmField
        val emptyRegistry = Registry()

        // Field prime 2^160 - 2^32 - 21389 as little-endian 32-bit words.
        @JvmField
        val FIELD_PRIME = intArrayOf(-21389, -2, -1, -1, -1)

        // Ten-word bound used by fieldMultiplyAddToExt. A double-width accumulator whose top word
        // is all ones is compared against it to decide whether a correction is needed.
        @JvmField
        val PRIME_SQUARED = intArrayOf(457489321, 42778, 1, 0, 0, -42778, -3, -1, -1, -1)

        // Seven-word value that fieldMultiplyAddToExt adds when the accumulator carried out or
        // reached PRIME_SQUARED; any carry out of those seven words is then propagated into the
        // upper ones.
        @JvmField
        val PRIME_SQUARED_COMPLEMENT = intArrayOf(-457489321, -42779, -2, -1, -1, 42777, 2)

        @JvmField
        val BINARY_FIELD_CONSTANT = longArrayOf(-5270498306774157648L, 5270498306774195053L, 19634136210L)

        @JvmField
        val defaultSelector = SelectorLambda(15.toByte())

        // Bit-length thresholds read by getWindowSize. Each threshold that is reached raises the
        // window width by one, starting from 2.
        @JvmField
        val WNAF_WINDOW_SIZE_CUTOFFS = intArrayOf(13, 41, 121, 337, 897, 2305)

        // Returned by generateWindowNaf for a zero scalar, so callers get an empty digit array
        // rather than null.
        @JvmField
        val EMPTY_BYTES = ByteArray(0)

        @JvmField
        val EMPTY_INTS = IntArray(0)

        @JvmField
        val EMPTY_POINTS = arrayOfNulls<EcPoint>(0)

        // Squares x count times in the binary field and leaves the result in z. The first squaring
        // reads x before z is written, so x and z may be the same array.
        @JvmStatic
        fun binarySquareN(count: Int, x: LongArray, z: LongArray) {
            var remaining = count
            val expanded = LongArray(6)
            // squareExpand writes the 6-word unreduced square, and binaryReduce then folds it into
            // 3 words.
            SharedHelpers.squareExpand(3, x, expanded)
            while (true) {
                // The count is checked after each reduction, so a count of 0 or less still squares
                // once. With count 0, remaining becomes -1 after the first pass and the loop
                // returns.
                binaryReduce(expanded, z)
                if (--remaining <= 0) {
                    return
                }
                // Later rounds square the previous result held in z, reusing the same 6-word
                // buffer.
                SharedHelpers.squareExpand(3, z, expanded)
            }
        }

        @JvmStatic
        fun fieldAdd(x: IntArray, y: IntArray, z: IntArray) {
            // A non-zero return from addWords means the 160-bit sum carried out. That carry, or a
            // sum at least the prime, is corrected through NatHelpers.add33To with 21389.
            if (MiscUtils.addWords(x, y, z) != 0 || (z[4] == -1 && MiscUtils.isAtLeast(z, FIELD_PRIME))) {
                NatHelpers.add33To(5, 21389, z)
            }
        }

        @JvmStatic
        fun showLongToast(context: Context, text: String) {
            // 1 is Toast.LENGTH_LONG.
            Toast.makeText(context, text, 1).show()
        }

        // Hosts an Android View inside the composition. A remembered factory creates the view
        // holder node. On every executed pass the modifier, density, layout direction, lifecycle
        // owner, saved-state owner, key hash and the update and release callbacks are pushed into
        // that node.
        @JvmStatic
        fun AndroidViewHost(
            factory: Callback1,
            modifier: Modifier,
            update: Callback1,
            release: Callback1,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-180024211)
            val baseDirty: Int
            // Parameter fields sit three bits apart above bit 0. When the caller left the factory
            // field empty, the composer is asked: 4 marks it changed and 2 marks it unchanged.
            if ((changed and 6) == 0) {
                baseDirty = (if (composer.changedInstance(factory)) 4 else 2) or changed
            } else {
                baseDirty = changed
            }
            // The modifier gets its 32/16 field the same way. The 0x180 field is filled
            // unconditionally, and update and release follow with 2048/1024 and 16384/8192.
            var dirty = (if ((changed and 0x30) == 0) baseDirty or (if (composer.changed(modifier)) 32 else 16) else baseDirty) or 0x180
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(update)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(release)) 16384 else 8192)
            }
            // The mask 0x2493 keeps bit 0 and the low bit of each of the five fields. The body is
            // skipped only when the result is 9362 (0x2492), meaning every field reported
            // unchanged and bit 0 is clear. Example: a new factory puts 4 instead of 2 in its
            // field, bit 1 drops, the masked value differs from 9362 and the body runs.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                // Read before the replace group opens, so it identifies the host's own position;
                // setCompositeKeyHash later receives this value.
                val compositeKeyHash = composer.compoundKeyHash.hashCode()
                // The caller's modifier is extended with focus group, focus target, nested scroll
                // and semantics modifiers before it is materialized, so the hosted view always
                // takes part in focus, nested scrolling and semantics.
                val materialized = ModifierMaterializer.materialize(
                    composer,
                    modifier.then(FocusGroupModifier.INSTANCE).then(FocusTargetModifier.INSTANCE)
                        .then(NestedScrollModifier.INSTANCE).then(SemanticsModifier.INSTANCE)
                )
                val density = composer.consume(UiLocals.localDensity) as Density
                val layoutDirection = composer.consume(UiLocals.localLayoutDirection) as LayoutDirection
                val localMap = composer.currentLocalMap()
                val lifecycleOwner = composer.consume(LifecycleLocals.localLifecycleOwner) as LifecycleOwner
                val savedStateOwner = composer.consume(SavedStateLocals.localSavedStateOwner) as SavedStateOwner
                composer.startReplaceGroup(1314774735)
                // Read inside the replace group, so it differs from compositeKeyHash. It becomes
                // part of the factory's cache key and is stored on the factory.
                val innerKeyHash = composer.compoundKeyHash.hashCode()
                val context = composer.consume(AndroidLocals.localContext) as Context
                val parentContext = MiscUtils.rememberCompositionContext(composer)
                val factoryDirty = dirty and 0xe
                val registry = composer.consume(SaveableLocals.localRegistry) as SaveableStateRegistry
                val view = composer.consume(AndroidLocals.localView) as View
                // The factory term reads the factory's dirty field. A value of 4 counts as changed
                // without asking. An empty field (0 xor 6 = 6, above 4) asks composer.changed. A
                // value of 2 (2 xor 6 = 4) counts as unchanged. A change of context, parent
                // composition context, saveable registry, key hash or owner view also rebuilds the
                // factory.
                val invalid = composer.changedInstance(context) or
                    ((((factoryDirty and 0xe) xor 6) > 4 && composer.changed(factory)) || (factoryDirty and 6) == 4) or
                    composer.changedInstance(parentContext) or composer.changedInstance(registry) or
                    composer.changedInt(innerKeyHash) or composer.changedInstance(view)
                var factorySlot = composer.rememberedValue()
                // The view factory is rebuilt whenever one of its captured inputs changed.
                // Otherwise it is reused, so node creation keeps seeing the same factory object.
                if (invalid || factorySlot === ComposerConstants.EMPTY) {
                    val viewFactory = AndroidViewFactory()
                    factorySlot = viewFactory
                    viewFactory.context = context
                    viewFactory.factory = factory
                    viewFactory.parentContext = parentContext
                    viewFactory.registry = registry
                    viewFactory.keyHash = innerKeyHash
                    viewFactory.ownerView = view
                    composer.updateRememberedValue(factorySlot)
                }
                val nodeFactory = factorySlot as Callback0
                // Opens the node group with nodeExpected set, so the composer requires exactly one
                // createNode or useNode next.
                composer.startNode()
                // A new node is created only while inserting. On recomposition the existing holder
                // is reused and only the setters below run.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // Every value gathered above is handed to the node through its own setter on each
                // executed pass. Changes to density, lifecycle owner, saved-state owner, layout
                // direction or the callbacks therefore reach the existing node instead of creating
                // a new one.
                Updater.set(UiConstants.setLocalMap, composer, localMap)
                Updater.set(ViewSetter(2.toByte()), composer, materialized)
                Updater.set(ViewSetter(3.toByte()), composer, density)
                Updater.set(ViewSetter(4.toByte()), composer, lifecycleOwner)
                Updater.set(ViewSetter(5.toByte()), composer, savedStateOwner)
                Updater.set(ViewSetter(6.toByte()), composer, layoutDirection)
                Updater.set(UiConstants.setCompositeKeyHash, composer, compositeKeyHash)
                Updater.set(ViewSetter(0.toByte()), composer, release)
                Updater.set(ViewSetter(1.toByte()), composer, update)
                // Closes the node group (true) and then the replace group opened before it; these
                // must mirror the starts exactly or the slot table goes out of step.
                composer.endGroup(true)
                composer.endGroup(false)
            } else {
                composer.skipToGroupEnd()
            }
            // A non-null scope receives a restart lambda carrying the original arguments and
            // changed flags, so this composable can later be re-run on its own without its caller.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                val restart = AndroidViewRestart(1.toByte())
                restart.factory = factory
                restart.modifier = modifier
                restart.update = update
                restart.release = release
                restart.changed = changed
                scope.updateScope(restart)
            }
        }

        // Copies x into z by adding zero, then reduces once so that z ends below the prime.
        @JvmStatic
        fun fieldReduceCopy(x: IntArray, z: IntArray) {
            // A non-zero return from copyAddWord means a carry out of 160 bits. Otherwise the full
            // comparison is needed only when the top word is all ones: FIELD_PRIME's top word is
            // -1, so any value with a smaller top word is already below the prime.
            if (NatHelpers.copyAddWord(5, 0, x, z) == 0 && (z[4] != -1 || !MiscUtils.isAtLeast(z, FIELD_PRIME))) {
                return
            }
            // Reached on a carry or when z is at least the prime; the correction through add33To
            // with 21389 brings z back into range.
            NatHelpers.add33To(5, 21389, z)
        }

        // Common renderer behind FilledButton, OutlinedSurfaceButton and PlainButton. It resolves
        // a defaulted elevation and border, picks container and content colours from enabled,
        // animates the shadow elevation from the latest hover or press interaction, and draws a
        // clickable surface around the content. In defaults, bit 0x20 marks elevation, 0x40 border
        // and 0x100 a further slot that has no parameter here.
        @JvmStatic
        fun SurfaceButton(
            onClick: Callback0,
            modifier: Modifier,
            enabled: Boolean,
            shape: Shape,
            colors: ButtonColors,
            elevation: ButtonElevation?,
            border: BorderStroke?,
            contentPadding: PaddingValues,
            content: Callback3,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-1310015664)
            var dirty: Int
            // Same three-bit field scheme as AndroidViewHost: a field the caller left at 0 is
            // filled with 4 when the composer sees a change and with 2 otherwise.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(onClick)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedBoolean(enabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(shape)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(colors)) 16384 else 8192)
            }
            // When elevation is defaulted (bit 0x20), its field is set to unchanged, 65536,
            // without asking the composer, because the value is replaced when defaults are
            // computed.
            var buttonElevation: ButtonElevation?
            if ((0x30000 and changed) == 0) {
                val elevationBits: Int
                if ((defaults and 0x20) == 0) {
                    buttonElevation = elevation
                    if (composer.changed(elevation)) {
                        elevationBits = 131072
                    } else {
                        elevationBits = 65536
                    }
                } else {
                    buttonElevation = elevation
                    elevationBits = 65536
                }
                dirty = dirty or elevationBits
            } else {
                buttonElevation = elevation
            }
            // A defaulted border fills its whole field with 0x180000 and is later replaced by
            // null.
            val borderDefault = defaults and 0x40
            if (borderDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(border)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changed(contentPadding)) 8388608 else 4194304)
            }
            // The slot flagged by defaults bit 0x100 has no parameter here; its field is either
            // filled outright or compared against null.
            if ((defaults and 0x100) != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changed(null)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 536870912 else 268435456)
            }
            val changedFlag = true
            val buttonBorder: BorderStroke?
            if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                composer.startDefaults()
                // With bit 0 of changed set and the defaults still valid, the defaults computed on
                // an earlier pass stand. The passed border is kept, and if elevation was defaulted
                // its dirty field is cleared to the empty state.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                    buttonBorder = border
                } else {
                    // Computing defaults: a defaulted elevation becomes a new ButtonElevation at
                    // ElevationTokens.buttonLevel, and its dirty field is cleared because the
                    // passed value no longer applies.
                    if ((defaults and 0x20) != 0) {
                        val level = ElevationTokens.buttonLevel
                        buttonElevation = ButtonElevation(level)
                        dirty = dirty and 0x70000.inv()
                    }
                    // A defaulted border becomes null, which draws no outline.
                    buttonBorder = if (borderDefault != 0) null else border
                }
                composer.endDefaults()
                // The interaction source is created once per call site and never replaced, so
                // press and hover state survive changes to enabled or colours.
                composer.startReplaceGroup(1691738187)
                var sourceSlot = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (sourceSlot === empty) {
                    sourceSlot = InteractionSources.create()
                    composer.updateRememberedValue(sourceSlot)
                }
                val interactionSource = sourceSlot as InteractionSource
                composer.endGroup(false)
                // Enabled picks the normal colours and disabled the disabled pair; both pairs come
                // from the ButtonColors argument.
                val containerColor = if (enabled) colors.containerColor else colors.disabledContainerColor
                val contentColor: Color
                if (enabled) {
                    contentColor = colors.contentColor
                } else {
                    contentColor = colors.disabledContentColor
                }
                // Without an elevation, an empty replace group keeps the slot layout parallel to
                // the other branch. animationState stays null, so the shadow below is 0.
                val animationState: AnimationState?
                if (buttonElevation == null) {
                    composer.startReplaceGroup(1691921830)
                    composer.endGroup(false)
                    animationState = null
                } else {
                    composer.startReplaceGroup(-499611205)
                    // Repacks two fields so the checks below find them at fixed places. The
                    // enabled field (bits 7-9) moves down 6 into bits 1-3, and the elevation field
                    // (bits 16-18) moves down 9 into bits 7-9.
                    val elevationDirty = ((dirty shr 6) and 0xe) or ((dirty shr 9) and 0x380)
                    // Snapshot list of the current interactions; it is kept across passes and
                    // filled by InteractionCollectTask.
                    var interactionsSlot = composer.rememberedValue()
                    if (interactionsSlot === empty) {
                        interactionsSlot = SnapshotList()
                        composer.updateRememberedValue(interactionsSlot)
                    }
                    val interactions = interactionsSlot as SnapshotList
                    // The collecting task is rebuilt when the interaction source changes, and the
                    // LaunchedEffect keyed on the source restarts collection for the new one.
                    val sourceChanged = composer.changed(interactionSource)
                    var collectSlot = composer.rememberedValue()
                    if (sourceChanged || collectSlot === empty) {
                        collectSlot = InteractionCollectTask(interactionSource, interactions, null, 0.toByte())
                        composer.updateRememberedValue(collectSlot)
                    }
                    EffectUtils.LaunchedEffect(collectSlot as Callback2, composer, interactionSource)
                    // Only the most recent interaction matters; with none, the target is 0.
                    val interaction = CollectionUtils.lastOrNull(interactions) as Interaction?
                    val target: Float
                    // The target is the button's level only while the button is enabled, not
                    // pressed, and the last interaction is a hover. Examples: last interaction a
                    // hover gives the level; a press gives 0; no interaction gives 0; a disabled
                    // button always gives 0.
                    if (enabled && interaction !is PressInteraction && interaction is HoverInteraction) {
                        target = buttonElevation.level
                    } else {
                        target = 0.0f
                    }
                    // The Animatable is created once from the first target. Later targets are
                    // reached by ElevationTask animating towards them rather than jumping.
                    var animatableSlot = composer.rememberedValue()
                    if (animatableSlot === empty) {
                        animatableSlot = Animatable(Dp.of(target), VectorConverters.dpConverter)
                        composer.updateRememberedValue(animatableSlot)
                    }
                    val animatable = animatableSlot as Animatable
                    val targetDp = Dp.of(target)
                    // The animator is rebuilt when the Animatable, the target, enabled, the
                    // elevation or the latest interaction changes. Enabled is read from its field
                    // at bits 1-3 with the 4 and xor-6 rule; elevation from its field at bits 7-9
                    // with a 0x180 and 256 variant of the same rule.
                    val animationInvalid = composer.changedInstance(animatable) or composer.changedFloat(target) or
                        ((((elevationDirty and 0xe) xor 6) > 4 && composer.changedBoolean(enabled)) || (elevationDirty and 6) == 4) or
                        (if (((((elevationDirty and 0x380) xor 0x180) <= 256) || !composer.changed(buttonElevation)) && (elevationDirty and 0x180) != 256) false else changedFlag) or
                        composer.changedInstance(interaction)
                    var animateSlot = composer.rememberedValue()
                    if (animationInvalid || animateSlot === empty) {
                        val animator = ElevationTask(animatable, target, enabled, buttonElevation, interaction, null)
                        composer.updateRememberedValue(animator)
                        animateSlot = animator
                    }
                    // Keyed on targetDp, so each new target cancels the running animation task and
                    // starts the rebuilt one.
                    EffectUtils.LaunchedEffect(animateSlot as Callback2, composer, targetDp)
                    animationState = animatable.state
                    composer.endGroup(false)
                }
                // The surface's shadow follows the animation's current value, or 0 when no
                // elevation was given.
                val shadowElevation = if (animationState != null) (animationState.valueState.value as Dp).value else 0.0f
                // The semantics block is built once and reused, and it is applied with merging
                // turned off.
                var semanticsSlot = composer.rememberedValue()
                if (semanticsSlot === ComposerConstants.EMPTY) {
                    semanticsSlot = SemanticsLambda(11.toByte())
                    composer.updateRememberedValue(semanticsSlot)
                }
                val semanticsModifier = SemanticsModifiers.semantics(modifier, false, semanticsSlot as Callback1)
                // The content lambda carries the content colour and padding, so the inner content
                // is laid out with them inside the surface.
                val buttonContent = ButtonContentLambda(0.toByte())
                buttonContent.contentColor = contentColor
                buttonContent.contentPadding = contentPadding
                buttonContent.content = content
                // The changed mask for ClickableSurface is repacked. 0x1f8e keeps the onClick,
                // enabled and shape fields and drops the modifier's, because semanticsModifier
                // replaces it. Shifting left by 6 moves the border field from bits 19-21 to bits
                // 25-27, where ClickableSurface's ninth parameter sits.
                Surfaces.ClickableSurface(
                    onClick, semanticsModifier, enabled, shape, containerColor, contentColor, 0.0f, shadowElevation,
                    buttonBorder, interactionSource, ComposableLambdas.rememberComposableLambda(-535639973, buttonContent, composer),
                    composer, (dirty and 0x1f8e) or ((dirty shl 6) and 0xe000000), 64
                )
            } else {
                // When the body is skipped, the restart lambda keeps the passed border.
                composer.skipToGroupEnd()
                buttonBorder = border
            }
            // The restart lambda stores the resolved elevation and border rather than the raw
            // arguments. defaults fits in a Short because the highest bit used here is 0x100.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                val restart = SurfaceButtonRestart()
                restart.onClick = onClick
                restart.modifier = modifier
                restart.enabled = enabled
                restart.shape = shape
                restart.colors = colors
                restart.elevation = buttonElevation
                restart.border = buttonBorder
                restart.contentPadding = contentPadding
                restart.content = content
                restart.changed = changed
                restart.defaults = defaults.toShort()
                scope.updateScope(restart)
            }
        }

        // Runs block with the thread-context elements of context installed and restores the
        // previous values in finally.
        @JvmStatic
        suspend fun runWithThreadContext(
            context: CoroutineContext,
            value: Any?,
            countOrElement: Any?,
            block: Callback2?
        ): Any? {
            // The returned old value is exactly what restoreThreadContext needs and must be passed
            // back unchanged.
            val oldValue = CommonUtils.updateThreadContext(context, countOrElement)
            try {
                // Starts the block without dispatching, in the current frame. If it suspends,
                // COROUTINE_SUSPENDED is returned at once, so the finally block restores the
                // thread context as soon as the block first suspends or returns, not when it
                // finally completes.
                return suspendCoroutineUninterceptedOrReturn { continuation ->
                    val frame = StackFrameContinuation()
                    // The wrapping frame carries the caller's continuation and the given context,
                    // so resumption goes back to the caller through it.
                    frame.delegate = continuation
                    frame.context = context
                    if (block == null) {
                        NatHelpers.startRaw(block, value, frame)
                    } else {
                        block.invoke(value, frame)
                    }
                }
            } finally {
                CommonUtils.restoreThreadContext(context, oldValue)
            }
        }

        // Renders a certificate's details as a spaced column: subject, the joined email list when
        // there is one, issuer, a validity line coloured as an error once the certificate has
        // expired, and the fingerprint in monospace.
        @JvmStatic
        fun CertificateDetails(certificate: Certificate, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1035351237)
            // With one parameter, 4 or 2 is always added after asking the composer. (dirty and 3)
            // != 2 runs the body unless the certificate is unchanged and bit 0 is clear. Example:
            // changed 0 and the same certificate give dirty 2, so the body is skipped.
            val dirty = changed or (if (composer.changedInstance(certificate)) 4 else 2)
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val context = composer.consume(AndroidLocals.localContext) as Context
                val columnPolicy = ColumnLayout.policy(Arrangements.spacedBy(4.0f), UiConstants.startAlignment, composer, 6)
                val compositeKeyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, EmptyModifier.INSTANCE)
                // startReusableNode pairs with the endGroup(true) at the end of the column;
                // createNode runs only while inserting.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(LayoutNode.CONSTRUCTOR)
                } else {
                    composer.useNode()
                }
                Updater.set(UiConstants.setMeasurePolicy, composer, columnPolicy)
                Updater.set(UiConstants.setLocalMap, composer, localMap)
                Updater.set(UiConstants.setCompositeKeyHash, composer, compositeKeyHash)
                Updater.set(UiConstants.setModifier, composer, materialized)
                val subject = certificate.subject
                val emails = certificate.emails
                val expiry = certificate.expiry
                val typography = TypographyLocals.local
                val bodyLarge = (composer.consume(typography) as Typography).bodyLarge
                TextComposables.text(subject, null, ThemeColors.onSurface(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyLarge, composer, 0, 0, 131066)
                // Each branch opens a replace group with a different key, which keeps the slot
                // table aligned when the email list turns empty or non-empty.
                if (!emails.isEmpty()) {
                    composer.startReplaceGroup(-798441325)
                    val emailText = CollectionUtils.joinToString(emails, ", ", null, null, null, 62)
                    val bodyMedium = (composer.consume(typography) as Typography).bodyMedium
                    TextComposables.text(emailText, null, ThemeColors.onSurface(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyMedium, composer, 0, 0, 131066)
                } else {
                    composer.startReplaceGroup(-798339459)
                }
                composer.endGroup(false)
                // The issuer line is shown for every certificate.
                val issuerText = ComposeResources.formattedString(R.string.smime_issued_by, arrayOf<Any?>(certificate.issuer), composer)
                val bodySmall = (composer.consume(typography) as Typography).bodySmall
                TextComposables.text(issuerText, null, ThemeColors.onSurfaceVariant(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, bodySmall, composer, 0, 0, 131066)
                val stateText: String
                // Expiry is checked twice, once for the text and once for the colour. Both
                // branches of each choice open their own replace group so the slots stay aligned.
                if (Certificate.isExpired(certificate)) {
                    composer.startReplaceGroup(-1272672881)
                    stateText = ComposeResources.formattedString(R.string.smime_state_expired, arrayOf<Any?>(formatDate(context, expiry)), composer)
                    composer.endGroup(false)
                } else {
                    // Built separately only for the valid case; the text still shows the same
                    // formatted expiry date as the expired one.
                    val formatArgs = arrayOfNulls<Any>(1)
                    composer.startReplaceGroup(-1272669933)
                    formatArgs[0] = formatDate(context, expiry)
                    stateText = ComposeResources.formattedString(R.string.smime_state_valid_until, formatArgs, composer)
                    composer.endGroup(false)
                }
                val stateStyle = (composer.consume(typography) as Typography).bodySmall
                val stateColor: Long
                // Expired certificates get the error colour; others get the variant colour also
                // used by the issuer line.
                if (Certificate.isExpired(certificate)) {
                    composer.startReplaceGroup(-1272664022)
                    stateColor = ThemeColors.error(composer)
                } else {
                    composer.startReplaceGroup(-1272663318)
                    stateColor = ThemeColors.onSurfaceVariant(composer)
                }
                composer.endGroup(false)
                TextComposables.text(stateText, null, stateColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, stateStyle, composer, 0, 0, 131066)
                val fingerprint = certificate.fingerprint
                // The fingerprint is split by StringUtils.chunk at 16 characters before
                // FingerprintFormat joins it for display.
                val fingerprintText = FingerprintFormat.format(StringUtils.chunk(16, fingerprint))
                val monospace = TextStyles.monospace
                TextComposables.text(fingerprintText, null, ThemeColors.onSurfaceVariant(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, monospace, composer, 0, 0, 131066)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                val restart = CertificateLambda(1.toByte())
                restart.certificate = certificate
                scope.updateScope(restart)
            }
        }

        // One list row per certificate: the subject as title, a subtitle of email addresses (or
        // the fingerprint when there are none) joined to the validity text, a lock or unlock icon
        // chosen by isOwn, and an icon colour that signals whether the certificate is usable.
        @JvmStatic
        fun CertificateRow(certificate: Certificate, isOwn: Boolean, onClick: Callback0, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1237680303)
            // Only certificate (4/2) and onClick (256/128) are asked of the composer; isOwn's
            // field at bits 4-6 comes only from the caller. Skipping needs (dirty and 0x93) to
            // equal 146 (bits 1, 4 and 7), so the caller must set bit 4. With changed 0 and
            // nothing new, dirty is 130 and the body still runs.
            val dirty = changed or (if (composer.changedInstance(certificate)) 4 else 2) or (if (composer.changedInstance(onClick)) 256 else 128)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val subject = certificate.subject
                val expiry = certificate.expiry
                val context = composer.consume(AndroidLocals.localContext) as Context
                val validity: String
                if (Certificate.isExpired(certificate)) {
                    composer.startReplaceGroup(1654516538)
                    validity = ComposeResources.formattedString(R.string.smime_state_expired, arrayOf<Any?>(formatDate(context, expiry)), composer)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1654519230)
                    validity = ComposeResources.formattedString(R.string.smime_state_valid_until, arrayOf<Any?>(formatDate(context, expiry)), composer)
                    composer.endGroup(false)
                }
                var emailsText = CollectionUtils.joinToString(certificate.emails, ", ", null, null, null, 62)
                // An empty email join falls back to the chunked fingerprint, so the subtitle is
                // never just the validity text.
                if (emailsText.length == 0) {
                    val fingerprint = certificate.fingerprint
                    emailsText = FingerprintFormat.format(StringUtils.chunk(16, fingerprint))
                }
                // The two parts are joined with a middle dot that has two spaces on each side.
                val subtitle = CollectionUtils.joinToString(MiscUtils.listOf(arrayOf(emailsText, validity)), "  \u00b7  ", null, null, null, 62)
                // isOwn chooses only the icon; the colour rule below ignores it.
                val icon = if (isOwn) UiHelpers.lockIcon() else UiIcons.unlockIcon()
                val iconColor: Long
                // Primary colour only when the certificate is unexpired and can encrypt or sign;
                // an expired certificate, or one that can do neither, gets the error colour.
                if (!Certificate.isExpired(certificate) && (certificate.canEncrypt || certificate.canSign)) {
                    composer.startReplaceGroup(295179131)
                    iconColor = ThemeColors.primary(composer)
                } else {
                    composer.startReplaceGroup(295179990)
                    iconColor = ThemeColors.error(composer)
                }
                composer.endGroup(false)
                // Shifting left by 12 moves onClick's field from bits 7-9 to bits 19-21, the field
                // of ListItem's seventh parameter. 0x30000 fills the sixth field, where the
                // literal true is passed.
                Scaffolds.ListItem(subject, subtitle, icon, iconColor, 0L, true, onClick, null, composer, ((dirty shl 12) and 0x380000) or 0x30000, 144)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                val restart = CertificateRowRestart(1.toByte())
                restart.certificate = certificate
                restart.isOwn = isOwn
                restart.onClick = onClick
                scope.updateScope(restart)
            }
        }

        // Shows one conversation thread. ConversationLoader produces its messages from this folder
        // and from the account's sent folder when that is a different folder. The title is the
        // latest message's subject, and a selection bar replaces the top bar while messages are
        // selected.
        @JvmStatic
        fun ConversationScreen(accountId: String, folder: String, threadId: Long, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1263015408)
            // Three fields: accountId 4/2, folder 32/16 and threadId 256/128. Masking with 0x93
            // gives 146 only when all three are unchanged and bit 0 is clear, and only then is the
            // body skipped.
            val dirty = changed or (if (composer.changed(accountId)) 4 else 2) or (if (composer.changed(folder)) 32 else 16) or
                (if (composer.changedLong(threadId)) 256 else 128)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val app = AppUtils.appContainer(composer.consume(AndroidLocals.localContext) as Context)
                val navigator = composer.consume(NavigatorLocals.localNavigator) as Navigator
                var scopeSlot = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                // The coroutine scope is created once and kept, so refreshes launched from it
                // survive recomposition.
                if (scopeSlot === empty) {
                    scopeSlot = EffectUtils.createCoroutineScope(composer)
                    composer.updateRememberedValue(scopeSlot)
                }
                val coroutineScope = scopeSlot as CoroutineScope
                // Unread counts are observed so that their sum below can act as a reload key.
                val unreadCounts = SharedHelpers.collectAsState(app.messages().unreadCounts, composer)
                val account = app.accounts.find(accountId)
                var otherFolder: String? = account?.sentFolder
                // The sent folder is left out when the account is unknown, has no sent folder, or
                // is already the folder shown here, so no folder is loaded or counted twice.
                if (account == null || otherFolder == null || otherFolder == folder) {
                    otherFolder = null
                }
                // Example: 3 unread here and 1 in the sent folder make the fourth key 4. Reading
                // one message makes it 3, and produceState reloads the thread.
                val folderUnread = (unreadCounts.value as UnreadCounts).count(accountId, folder)
                val otherUnread = if (otherFolder != null) (unreadCounts.value as UnreadCounts).count(accountId, otherFolder) else 0
                val keys = arrayOf<Any?>(accountId, folder, threadId, folderUnread + otherUnread)
                val appChanged = composer.changedInstance(app)
                val accountDirty = dirty and 0xe
                val folderDirty = dirty and 0x70
                // The loader captures the app container, accountId (field value 4), folder (32),
                // the resolved sent folder and threadId (256), and is rebuilt when any of them
                // changes.
                val loaderInvalid = appChanged or (accountDirty == 4) or (folderDirty == 32) or composer.changed(otherFolder) or
                    ((dirty and 0x380) == 256)
                var loaderSlot = composer.rememberedValue()
                if (loaderInvalid || loaderSlot === empty) {
                    loaderSlot = ConversationLoader(app, accountId, folder, otherFolder, threadId, null)
                    composer.updateRememberedValue(loaderSlot)
                }
                val loader = loaderSlot as Callback2
                var title: String? = null
                // produceState starts at null and reruns the loader whenever any of the four keys
                // changes; null means the thread is not loaded yet.
                val messagesState = StateProducers.produceState(null, keys, loader, composer)
                var refreshingSlot = composer.rememberedValue()
                if (refreshingSlot === empty) {
                    refreshingSlot = States.mutableStateOf(java.lang.Boolean.FALSE)
                    composer.updateRememberedValue(refreshingSlot)
                }
                val refreshing = refreshingSlot as MutableState<Any?>
                // Selected messages are held in a snapshot list that survives recomposition;
                // whether it is empty decides which bar is shown.
                var selectionSlot = composer.rememberedValue()
                if (selectionSlot === empty) {
                    selectionSlot = SnapshotList()
                    composer.updateRememberedValue(selectionSlot)
                }
                val selection = selectionSlot as SnapshotList
                // The title falls back to the generic string when there are no messages, no latest
                // message, or the latest subject is null or blank.
                val messages = messagesState.value as List<*>?
                if (messages != null) {
                    val latest = CollectionUtils.lastOrNull(messages) as MessageSummary?
                    if (latest != null) {
                        val subject = latest.subject
                        if (subject != null && !StringUtils.isBlank(subject)) {
                            title = subject
                        }
                    }
                }
                // The fallback reads the string inside its own group. The other branch opens an
                // empty group with a different key, so the slot layout matches.
                if (title == null) {
                    title = ComposeStrings.groupString(composer, 1717978997, R.string.conversation, composer, false)
                } else {
                    composer.startReplaceGroup(1717977168)
                    composer.endGroup(false)
                }
                val fillMaxSize = SizeModifiers.fillMaxSize
                val columnPolicy = ColumnLayout.policy(Arrangements.top, UiConstants.startAlignment, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, fillMaxSize)
                composer.startReusableNode()
                val inserting = composer.inserting
                val constructor = LayoutNode.CONSTRUCTOR
                if (inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiConstants.setMeasurePolicy
                Updater.set(setMeasurePolicy, composer, columnPolicy)
                val setLocalMap = UiConstants.setLocalMap
                Updater.set(setLocalMap, composer, localMap)
                val setCompositeKeyHash = UiConstants.setCompositeKeyHash
                Updater.set(setCompositeKeyHash, composer, compositeKeyHash)
                val setModifier = UiConstants.setModifier
                Updater.set(setModifier, composer, materialized)
                // The selection bar sits in a box that fills the remaining width. Its clear
                // callback is created once and captures the selection list.
                if (selection.isEmpty()) {
                    composer.startReplaceGroup(-1561339247)
                    Scaffolds.TopBar(title, false, null, composer, 0, 6)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1561288438)
                    val barModifier = ModifierUtils.fillRemaining(EmptyModifier.INSTANCE)
                    val boxPolicy = BoxLayout.policy(UiConstants.topStartAlignment, false)
                    val boxKeyHash = composer.compoundKeyHash.hashCode()
                    val boxLocalMap = composer.currentLocalMap()
                    val boxModifier = ModifierMaterializer.materialize(composer, barModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(setMeasurePolicy, composer, boxPolicy)
                    Updater.set(setLocalMap, composer, boxLocalMap)
                    ComposeHelpers.setKeyHash(boxKeyHash, composer, setCompositeKeyHash, composer)
                    Updater.set(setModifier, composer, boxModifier)
                    val selectedCount = selection.size
                    var clearSlot = composer.rememberedValue()
                    if (clearSlot === empty) {
                        val clearSelection = SelectionLambda(0.toByte())
                        clearSlot = clearSelection
                        clearSelection.selection = selection
                        composer.updateRememberedValue(clearSlot)
                    }
                    ListScreens.SelectionBar(selectedCount, clearSlot as Callback0, composer, 48)
                    composer.endGroup(true)
                    composer.endGroup(false)
                }
                // Until the first result arrives, the list is empty and shown as loading.
                val listItems = if (messages == null) EmptyList.INSTANCE else messages
                val loading = (refreshing.value as Boolean) || messages == null
                // The refresh callback is rebuilt when the scope, app, accountId or folder
                // changes; threadId is not captured.
                val refreshInvalid = composer.changedInstance(coroutineScope) or composer.changedInstance(app) or
                    (accountDirty == 4) or (folderDirty == 32)
                var refreshSlot = composer.rememberedValue()
                if (refreshInvalid || refreshSlot === empty) {
                    val refresh = ConversationRefreshLambda(4.toByte())
                    refreshSlot = refresh
                    refresh.scope = coroutineScope
                    refresh.refreshing = refreshing
                    refresh.app = app
                    refresh.accountId = accountId
                    refresh.folder = folder
                    composer.updateRememberedValue(refreshSlot)
                }
                val onRefresh = refreshSlot as Callback0
                var loadMoreSlot = composer.rememberedValue()
                // Load-more is a remembered callback that captures nothing, because this screen
                // does no paging.
                if (loadMoreSlot === empty) {
                    loadMoreSlot = ConversationClickLambda(27.toByte())
                    composer.updateRememberedValue(loadMoreSlot)
                }
                val onLoadMore = loadMoreSlot as Callback0
                // The open-message callback is rebuilt only when the navigator changes.
                val navigatorChanged = composer.changedInstance(navigator)
                var openSlot = composer.rememberedValue()
                if (navigatorChanged || openSlot === empty) {
                    val open = NavigateLambda(0.toByte())
                    openSlot = open
                    open.navigator = navigator
                    composer.updateRememberedValue(openSlot)
                }
                ListScreens.MessageList(
                    listItems, null, loading, onRefresh, false, false, onLoadMore, selection, openSlot as Callback1, null,
                    null, false, null, false, null, CommonUtils.emptyConversation, composer, 14377008, 32256
                )
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                val restart = ConversationRestart(0.toByte())
                restart.accountId = accountId
                restart.folder = folder
                restart.threadId = threadId
                scope.updateScope(restart)
            }
        }

        // Lists local drafts, with an empty state when there are none. A discard request stores
        // the draft in discardTarget, which shows a confirm dialog after the column.
        @JvmStatic
        fun DraftsScreen(changed: Int, composer: Composer) {
            composer.startRestartGroup(735532458)
            // With no parameters, bit 0 and whether changed is non-zero go to shouldExecute; when
            // it answers false the body is skipped.
            if (composer.shouldExecute(changed and 1, changed != 0)) {
                val context = composer.consume(AndroidLocals.localContext) as Context
                val app = AppUtils.appContainer(context)
                val navigator = composer.consume(NavigatorLocals.localNavigator) as Navigator
                val drafts = SharedHelpers.collectAsState(app.drafts().drafts, composer)
                val accountRepository: AccountRepository = app.accounts
                // ensureLoaded runs on every executed pass, before accountsFlow is collected.
                accountRepository.ensureLoaded()
                val accounts = SharedHelpers.collectAsState(accountRepository.accountsFlow, composer)
                var discardSlot = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                // discardTarget starts as null; a non-null value is the draft awaiting
                // confirmation.
                if (discardSlot === empty) {
                    discardSlot = States.mutableStateOf(null)
                    composer.updateRememberedValue(discardSlot)
                }
                val discardTarget = discardSlot as MutableState<Any?>
                val fillMaxSize = SizeModifiers.fillMaxSize
                val columnPolicy = ColumnLayout.policy(Arrangements.top, UiConstants.startAlignment, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, fillMaxSize)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(LayoutNode.CONSTRUCTOR)
                } else {
                    composer.useNode()
                }
                Updater.set(UiConstants.setMeasurePolicy, composer, columnPolicy)
                Updater.set(UiConstants.setLocalMap, composer, localMap)
                Updater.set(UiConstants.setCompositeKeyHash, composer, compositeKeyHash)
                Updater.set(UiConstants.setModifier, composer, materialized)
                Scaffolds.TopBar(ComposeResources.string(R.string.drafts_local, composer), false, null, composer, 0, 6)
                // An empty draft list shows EmptyState; the list branch uses a different group
                // key.
                if ((drafts.value as List<*>).isEmpty()) {
                    composer.startReplaceGroup(508505267)
                    AppUtils.EmptyState(
                        MiscUtils.draftsIcon(), ComposeResources.string(R.string.drafts_empty, composer),
                        ComposeResources.string(R.string.drafts_empty_body, composer), null, null, null, composer, 0, 56
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(508732559)
                    // 32 is the bottom padding, so the last row clears the edge of the screen.
                    val padding = UiHelpers.paddingValues(0.0f, 0.0f, 0.0f, 32.0f, 7)
                    // The list content is rebuilt when drafts, navigator, context or accounts
                    // change; discardTarget is a stable state object and needs no check.
                    val listInvalid = composer.changed(drafts) or composer.changedInstance(navigator) or
                        composer.changedInstance(context) or composer.changed(accounts)
                    var contentSlot = composer.rememberedValue()
                    if (listInvalid || contentSlot === empty) {
                        val listContent = DraftListContent(4.toByte())
                        contentSlot = listContent
                        listContent.drafts = drafts
                        listContent.navigator = navigator
                        listContent.context = context
                        listContent.accounts = accounts
                        listContent.discardTarget = discardTarget
                        composer.updateRememberedValue(contentSlot)
                    }
                    InteractionSources.LazyColumn(fillMaxSize, null, padding, null, null, null, false, null, contentSlot as Callback1, composer, 390, 506)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
                // The dialog is composed after the column closes, as a sibling drawn over it.
                val draft = discardTarget.value as Draft?
                if (draft == null) {
                    composer.startReplaceGroup(-672375284)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-672375283)
                    val title = ComposeResources.string(R.string.discard_title, composer)
                    val body = ComposeResources.string(R.string.discard_body, composer)
                    val confirm = ComposeResources.string(R.string.discard, composer)
                    // Dismiss is built once and captures only discardTarget.
                    var dismissSlot = composer.rememberedValue()
                    if (dismissSlot === empty) {
                        val dismiss = DialogStateLambda(4.toByte())
                        dismissSlot = dismiss
                        dismiss.state = discardTarget
                        composer.updateRememberedValue(dismissSlot)
                    }
                    val onDismiss = dismissSlot as Callback0
                    // Confirm is rebuilt when the app or the draft changes, so it always deletes
                    // the draft currently shown.
                    val confirmInvalid = composer.changedInstance(app) or composer.changedInstance(draft)
                    var confirmSlot = composer.rememberedValue()
                    if (confirmInvalid || confirmSlot === empty) {
                        val discard = StatefulTask(7.toByte())
                        confirmSlot = discard
                        discard.first = app
                        discard.second = discardTarget
                        discard.third = draft
                        composer.updateRememberedValue(confirmSlot)
                    }
                    CommonUtils.ConfirmDialog(title, body, confirm, onDismiss, confirmSlot as Callback0, composer, 3072)
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                val restart = NodeSetter(15.toByte())
                scope.updateScope(restart)
            }
        }

        // Filled button with the default content. Whenever defaults are computed, the passed
        // modifier, enabled, shape, colours, elevation and padding are all replaced by defaults.
        // In every case it forwards to SurfaceButton with no border.
        @JvmStatic
        fun FilledButton(
            onClick: Callback0,
            modifier: Modifier,
            enabled: Boolean,
            shape: Shape,
            colors: ButtonColors,
            elevation: ButtonElevation,
            contentPadding: PaddingValues,
            composer: Composer,
            changed: Int
        ) {
            // The content slot is fixed to ClickHelpers.defaultContent; callers cannot supply
            // their own.
            val content = ClickHelpers.defaultContent
            composer.startRestartGroup(-102343472)
            // Only onClick is asked of the composer; the constant fills the other parameter fields
            // at once.
            val dirty = changed or (if (composer.changedInstance(onClick)) 4 else 2) or 0x6d925b0
            var isEnabled = enabled
            val buttonShape: Shape
            val buttonColors: ButtonColors
            val buttonElevation: ButtonElevation
            val padding: PaddingValues
            val buttonModifier: Modifier
            // Same ten-field skip test as SurfaceButton.
            if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                composer.startDefaults()
                val adjustedDirty: Int
                // When bit 0 of changed is set and the defaults from an earlier pass are still
                // valid, the passed values are used as given.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    buttonShape = shape
                    buttonColors = colors
                    buttonElevation = elevation
                    padding = contentPadding
                    adjustedDirty = dirty and 0x7fc00.inv()
                    buttonModifier = modifier
                } else {
                    // Computing defaults: the shape comes from ShapeTokens.buttonShape through the
                    // composer.
                    buttonShape = Shapes.fromToken(ShapeTokens.buttonShape, composer)
                    val colorScheme = composer.consume(ColorSchemes.localColorScheme) as ColorScheme
                    // Filled colours are cached on the current ColorScheme, so they are built once
                    // per scheme and reused by every filled button that uses it.
                    var cached = colorScheme.filledButtonColorsCache
                    if (cached == null) {
                        // Disabled container and content use their disabled tokens at 12% and 38%
                        // alpha.
                        cached = ButtonColors(
                            ColorSchemes.fromToken(colorScheme, ColorTokens.container),
                            ColorSchemes.fromToken(colorScheme, ColorTokens.content),
                            ColorValues.copyAlpha(0.12f, ColorSchemes.fromToken(colorScheme, ColorTokens.disabledContainer)),
                            ColorValues.copyAlpha(0.38f, ColorSchemes.fromToken(colorScheme, ColorTokens.disabledContent))
                        )
                        colorScheme.filledButtonColorsCache = cached
                    }
                    buttonColors = cached
                    val level = ColorTokens.elevation
                    buttonElevation = ButtonElevation(level)
                    padding = ButtonDefaults.contentPadding
                    val defaultModifier = EmptyModifier.INSTANCE
                    // Clearing 0x7fc00 empties the fields at bits 10-18, which hold shape, colours
                    // and elevation, so SurfaceButton compares those values itself.
                    adjustedDirty = dirty and 0x7fc00.inv()
                    buttonModifier = defaultModifier
                    // Enabled is forced to true whenever defaults are computed.
                    isEnabled = true
                }
                composer.endDefaults()
                // 0x7ffffffe clears bit 0 and bit 31 before the mask is handed on. The defaults
                // argument is 0 because every value is already resolved.
                SurfaceButton(onClick, buttonModifier, isEnabled, buttonShape, buttonColors, buttonElevation, null, padding, content, composer, 0x7ffffffe and adjustedDirty, 0)
            } else {
                composer.skipToGroupEnd()
                buttonModifier = modifier
                buttonShape = shape
                buttonColors = colors
                buttonElevation = elevation
                padding = contentPadding
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                val restart = FilledButtonRestart()
                restart.onClick = onClick
                restart.modifier = buttonModifier
                restart.enabled = isEnabled
                restart.shape = buttonShape
                restart.colors = buttonColors
                restart.elevation = buttonElevation
                restart.contentPadding = padding
                scope.updateScope(restart)
            }
        }

        // Shows one folder. A page of messages is produced from the folder, with pagination,
        // pull-to-refresh, automatic refresh on entry, a refresh-error banner, a selection bar,
        // top-bar actions and an empty-folder confirmation.
        @JvmStatic
        fun FolderScreen(accountId: String, folder: String, composer: Composer, changed: Int) {
            composer.startRestartGroup(730046072)
            // Two fields, accountId 4/2 and folder 32/16. (dirty and 0x13) equals 18 only when
            // both are unchanged and bit 0 is clear, and then the body is skipped.
            val dirty = changed or (if (composer.changed(accountId)) 4 else 2) or (if (composer.changed(folder)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val app = AppUtils.appContainer(composer.consume(AndroidLocals.localContext) as Context)
                val navigator = composer.consume(NavigatorLocals.localNavigator) as Navigator
                var scopeSlot = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (scopeSlot === empty) {
                    scopeSlot = EffectUtils.createCoroutineScope(composer)
                    composer.updateRememberedValue(scopeSlot)
                }
                val coroutineScope = scopeSlot as CoroutineScope
                // Page size is observed and passed as a key to the producer of folder metadata.
                val pageSize = SharedHelpers.collectAsState(app.messages().pageSize, composer)
                // The folder's unread count is read on each pass and becomes a page key, so new or
                // newly read mail reloads the page.
                val unread = (SharedHelpers.collectAsState(app.messages().unreadCounts, composer).value as UnreadCounts).count(accountId, folder)
                // rememberSaveable is keyed on account and folder, so the page count survives
                // configuration changes and starts fresh when either key changes.
                val saveKeys = arrayOf<Any?>(accountId, folder)
                var pageCountSlot = composer.rememberedValue()
                if (pageCountSlot === empty) {
                    pageCountSlot = FactoryLambda(16.toByte())
                    composer.updateRememberedValue(pageCountSlot)
                }
                val pageCount = StateProducers.rememberSaveable(saveKeys, pageCountSlot as Callback0, composer, 48) as MutableState<Any?>
                val accountDirty = dirty and 0xe
                val folderDirty = dirty and 0x70
                // The refresh counter is recreated when the account or folder changes, so its
                // value never carries over between folders.
                val counterInvalid = (if (accountDirty == 4) 1 else 0) or (if (folderDirty == 32) 1 else 0)
                var counterSlot = composer.rememberedValue()
                if (counterInvalid != 0 || counterSlot === empty) {
                    counterSlot = RefreshCounter(0)
                    composer.updateRememberedValue(counterSlot)
                }
                val counter = counterSlot as RefreshCounter
                // The page-loading flag resets to false for a new account or folder, for the same
                // reason.
                val loadingInvalid = (if (accountDirty == 4) 1 else 0) or (if (folderDirty == 32) 1 else 0)
                var loadingMoreSlot = composer.rememberedValue()
                if (loadingInvalid != 0 || loadingMoreSlot === empty) {
                    loadingMoreSlot = States.mutableStateOf(java.lang.Boolean.FALSE)
                    composer.updateRememberedValue(loadingMoreSlot)
                }
                val pageLoading = loadingMoreSlot as MutableState<Any?>
                // Page keys are the unread count, account, folder and the counter's current value;
                // bumping the counter forces a reload even when nothing else changed.
                val pageKeys = arrayOf<Any?>(unread, accountId, folder, counter.current())
                // The loader captures the saved page count, so it is rebuilt when that state
                // object changes.
                val pageInvalid = composer.changedInstance(app) or (accountDirty == 4) or (folderDirty == 32) or composer.changed(pageCount)
                val pageLoaderSlot = composer.rememberedValue()
                val pageLoader: Any?
                if (!pageInvalid && pageLoaderSlot !== empty) {
                    pageLoader = pageLoaderSlot
                } else {
                    pageLoader = FolderPageLoader(app, accountId, folder, pageCount, null, 1.toByte())
                    composer.updateRememberedValue(pageLoader)
                }
                // Null until the first page arrives.
                val pageState = StateProducers.produceState(null, pageKeys, pageLoader as Callback2, composer)
                val page = pageState.value as FolderPage?
                var messages: List<*>?
                if (page != null) {
                    messages = page.messages
                } else {
                    messages = null
                }
                // Folder metadata comes from a separate loader keyed on page size, account and
                // folder, independent of the page.
                val pageSizeValue = (pageSize.value as Number).toInt()
                // That loader is rebuilt only for a new app, account or folder.
                val folderInvalid = composer.changedInstance(app) or (accountDirty == 4) or (folderDirty == 32)
                var folderLoaderSlot = composer.rememberedValue()
                var title: String?
                if (!folderInvalid && folderLoaderSlot !== empty) {
                    title = null
                } else {
                    val folderLoader = LoaderTask(app, accountId, folder, null, 5.toByte())
                    title = null
                    composer.updateRememberedValue(folderLoader)
                    folderLoaderSlot = folderLoader
                }
                val folderState = StateProducers.produceStateKeyed(pageSizeValue, accountId, folder, folderLoaderSlot as Callback2, composer)
                // Screen-local flags, each created once: refreshing, the last refresh error,
                // whether the first load is still pending, and whether more messages are loading.
                var refreshingSlot = composer.rememberedValue()
                if (refreshingSlot === empty) {
                    refreshingSlot = States.mutableStateOf(java.lang.Boolean.FALSE)
                    composer.updateRememberedValue(refreshingSlot)
                }
                val refreshing = refreshingSlot as MutableState<Any?>
                var errorSlot = composer.rememberedValue()
                if (errorSlot === empty) {
                    errorSlot = States.mutableStateOf(null)
                    composer.updateRememberedValue(errorSlot)
                }
                val error = errorSlot as MutableState<Any?>
                var firstLoadSlot = composer.rememberedValue()
                if (firstLoadSlot === empty) {
                    firstLoadSlot = States.mutableStateOf(java.lang.Boolean.TRUE)
                    composer.updateRememberedValue(firstLoadSlot)
                }
                val firstLoad = firstLoadSlot as MutableState<Any?>
                var loadingSlot = composer.rememberedValue()
                if (loadingSlot === empty) {
                    loadingSlot = States.mutableStateOf(java.lang.Boolean.FALSE)
                    composer.updateRememberedValue(loadingSlot)
                }
                val loadingMore = loadingSlot as MutableState<Any?>
                // Flag for the empty-folder dialog; the top-bar actions receive it and the dialog
                // below reads it.
                var emptyDialogSlot = composer.rememberedValue()
                if (emptyDialogSlot === empty) {
                    emptyDialogSlot = States.mutableStateOf(java.lang.Boolean.FALSE)
                    composer.updateRememberedValue(emptyDialogSlot)
                }
                val showEmptyDialog = emptyDialogSlot as MutableState<Any?>
                var selectionSlot = composer.rememberedValue()
                if (selectionSlot === empty) {
                    selectionSlot = SnapshotList()
                    composer.updateRememberedValue(selectionSlot)
                }
                val selection = selectionSlot as SnapshotList
                // The auto-refresh task is rebuilt for a new app, account, folder or scope, and
                // receives the same refreshing, error and firstLoad states that manual refresh
                // uses.
                val autoRefreshInvalid = composer.changedInstance(app) or (accountDirty == 4) or (folderDirty == 32) or
                    composer.changedInstance(coroutineScope)
                var autoRefreshSlot = composer.rememberedValue()
                if (autoRefreshInvalid || autoRefreshSlot === empty) {
                    autoRefreshSlot = FolderAutoRefresh(app, accountId, folder, coroutineScope, refreshing, error, firstLoad, null)
                    composer.updateRememberedValue(autoRefreshSlot)
                }
                // Keyed on account and folder, so entering another folder relaunches automatic
                // refresh.
                EffectUtils.LaunchedEffectPair(accountId, folder, autoRefreshSlot as Callback2, composer)
                // Without folder metadata the title stays null; an empty group with its own key
                // keeps the slot layout matching the branch that reads the name.
                val folderInfo = folderState.value as Folder?
                if (folderInfo == null) {
                    composer.startReplaceGroup(-908743405)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-908743404)
                    title = ListScreens.folderName(folderInfo, composer)
                    composer.endGroup(false)
                }
                // The fallback title is the last path segment: "INBOX/Work" gives "Work", and a
                // name without '/' is used whole.
                if (title == null) {
                    title = StringUtils.substringAfterLast(folder, '/', folder)
                }
                // Missing folder metadata or a missing type counts as OTHER.
                var folderType: FolderType? = folderInfo?.type
                if (folderInfo == null || folderType == null) {
                    folderType = FolderType.OTHER
                }
                val currentPage = pageState.value as FolderPage?
                val unreadCount = if (currentPage != null) currentPage.unreadCount else 0
                val fillMaxSize = SizeModifiers.fillMaxSize
                val columnPolicy = ColumnLayout.policy(Arrangements.top, UiConstants.startAlignment, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, fillMaxSize)
                composer.startReusableNode()
                val inserting = composer.inserting
                val constructor = LayoutNode.CONSTRUCTOR
                if (inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiConstants.setMeasurePolicy
                Updater.set(setMeasurePolicy, composer, columnPolicy)
                val setLocalMap = UiConstants.setLocalMap
                Updater.set(setLocalMap, composer, localMap)
                val setCompositeKeyHash = UiConstants.setCompositeKeyHash
                Updater.set(setCompositeKeyHash, composer, compositeKeyHash)
                val setModifier = UiConstants.setModifier
                Updater.set(setModifier, composer, materialized)
                // With nothing selected, the top bar gets actions built from the unread count,
                // folder type and loaded messages; otherwise a selection bar replaces it.
                if (selection.isEmpty()) {
                    composer.startReplaceGroup(1612904714)
                    val actions = FolderTopBarActions()
                    actions.unreadCount = unreadCount
                    actions.app = app
                    actions.accountId = accountId
                    actions.folder = folder
                    actions.folderType = folderType
                    actions.messages = messages
                    actions.showEmptyDialog = showEmptyDialog
                    Scaffolds.TopBar(title, false, ComposableLambdas.rememberComposableLambda(-1720324982, actions, composer), composer, 384, 2)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1613569602)
                    val barModifier = ModifierUtils.fillRemaining(EmptyModifier.INSTANCE)
                    val boxPolicy = BoxLayout.policy(UiConstants.topStartAlignment, false)
                    val boxKeyHash = composer.compoundKeyHash.hashCode()
                    val boxLocalMap = composer.currentLocalMap()
                    val boxModifier = ModifierMaterializer.materialize(composer, barModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(setMeasurePolicy, composer, boxPolicy)
                    Updater.set(setLocalMap, composer, boxLocalMap)
                    ComposeHelpers.setKeyHash(boxKeyHash, composer, setCompositeKeyHash, composer)
                    Updater.set(setModifier, composer, boxModifier)
                    val selectedCount = selection.size
                    var clearSlot = composer.rememberedValue()
                    if (clearSlot === empty) {
                        val clearSelection = SelectionLambda(2.toByte())
                        clearSlot = clearSelection
                        clearSelection.selection = selection
                        composer.updateRememberedValue(clearSlot)
                    }
                    ListScreens.SelectionBar(selectedCount, clearSlot as Callback0, composer, 48)
                    composer.endGroup(true)
                    composer.endGroup(false)
                }
                val failure = error.value as Throwable?
                if (failure == null) {
                    composer.startReplaceGroup(1613699181)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1613699182)
                    // A RefreshError is built new on each pass from the account id and the stored
                    // failure; its retry is FolderRefreshLambda(0) with the same states that
                    // manual refresh uses.
                    val refreshError = RefreshError(accountId, failure)
                    val retryInvalid = composer.changedInstance(app) or (accountDirty == 4) or (folderDirty == 32) or
                        composer.changedInstance(coroutineScope)
                    var retrySlot = composer.rememberedValue()
                    if (retryInvalid || retrySlot === empty) {
                        val retry = FolderRefreshLambda(0.toByte())
                        retrySlot = retry
                        retry.app = app
                        retry.accountId = accountId
                        retry.folder = folder
                        retry.scope = coroutineScope
                        retry.refreshing = refreshing
                        retry.error = error
                        retry.firstLoad = firstLoad
                        composer.updateRememberedValue(retrySlot)
                    }
                    RefreshErrorBanner(refreshError, retrySlot as Callback0, composer, 0)
                    composer.endGroup(false)
                }
                // Before the first page arrives the list is empty and marked as loading; it is
                // also marked as loading while a refresh runs.
                val listItems = if (messages == null) EmptyList.INSTANCE else messages
                val loading = (refreshing.value as Boolean) || messages == null
                val refreshInvalid = composer.changedInstance(app) or (accountDirty == 4) or (folderDirty == 32) or
                    composer.changedInstance(coroutineScope)
                var refreshSlot = composer.rememberedValue()
                if (refreshInvalid || refreshSlot === empty) {
                    val refresh = FolderRefreshLambda(1.toByte())
                    refreshSlot = refresh
                    refresh.app = app
                    refresh.accountId = accountId
                    refresh.folder = folder
                    refresh.scope = coroutineScope
                    refresh.refreshing = refreshing
                    refresh.error = error
                    refresh.firstLoad = firstLoad
                    composer.updateRememberedValue(refreshSlot)
                }
                val onRefresh = refreshSlot as Callback0
                val canLoadMore: Boolean
                // While the first load is pending, load-more stays offered. Afterwards it depends
                // on the latest page reporting hasMore, and a null page gives false.
                if (!(firstLoad.value as Boolean)) {
                    val latestPage = pageState.value as FolderPage?
                    if (latestPage == null || !latestPage.hasMore) {
                        canLoadMore = false
                    } else {
                        canLoadMore = true
                    }
                } else {
                    canLoadMore = true
                }
                val isLoadingMore = loadingMore.value as Boolean
                // The load-more function captures the page state, page count, loading flags,
                // scope, app, account, folder, counter, firstLoad and error, and is rebuilt when
                // any of the changeable ones changes.
                val loadMoreInvalid = composer.changed(pageState) or composer.changed(pageCount) or composer.changed(pageLoading) or
                    composer.changedInstance(coroutineScope) or composer.changedInstance(app) or (accountDirty == 4) or
                    (folderDirty == 32) or composer.changed(counter)
                var loadMoreSlot = composer.rememberedValue()
                if (loadMoreInvalid || loadMoreSlot === empty) {
                    loadMoreSlot = FolderLoadMore(coroutineScope, loadingMore, pageState, pageCount, pageLoading, app, accountId, folder, counter, firstLoad, error)
                    composer.updateRememberedValue(loadMoreSlot)
                }
                // Stored as a function reference and then used as a plain no-argument callback.
                val onLoadMore = loadMoreSlot as FunctionReference as Callback0
                val navigatorChanged = composer.changedInstance(navigator)
                var openSlot = composer.rememberedValue()
                if (navigatorChanged || openSlot === empty) {
                    val open = NavigateLambda(2.toByte())
                    openSlot = open
                    open.navigator = navigator
                    composer.updateRememberedValue(openSlot)
                }
                val onOpen = openSlot as Callback1
                // Sent and drafts folders are shown as outgoing, and taps there use the edit
                // callback built below.
                val isOutgoing = folderType == FolderType.SENT || folderType == FolderType.DRAFTS
                val navigatorChanged2 = composer.changedInstance(navigator)
                var editSlot = composer.rememberedValue()
                if (navigatorChanged2 || editSlot === empty) {
                    val edit = NavigateLambda(3.toByte())
                    editSlot = edit
                    edit.navigator = navigator
                    composer.updateRememberedValue(editSlot)
                }
                ListScreens.MessageList(
                    listItems, null, loading, onRefresh, canLoadMore, isLoadingMore, onLoadMore, selection, onOpen, null,
                    null, isOutgoing, editSlot as Callback1, false, null, Launchers.folderEmpty, composer, 12582960, 26112
                )
                composer.endGroup(true)
                // Confirming empties the folder through AccountTask2 kind 3; dismissing only resets
                // the flag.
                if (showEmptyDialog.value as Boolean) {
                    composer.startReplaceGroup(-906896579)
                    val dialogTitle = ComposeResources.formattedString(R.string.empty_folder_title, arrayOf<Any?>(title), composer)
                    val dialogBody = ComposeResources.string(R.string.empty_folder_body, composer)
                    val confirm = ComposeResources.string(R.string.empty_folder, composer)
                    var dismissSlot = composer.rememberedValue()
                    if (dismissSlot === empty) {
                        val dismiss = DialogStateLambda(7.toByte())
                        dismissSlot = dismiss
                        dismiss.state = showEmptyDialog
                        composer.updateRememberedValue(dismissSlot)
                    }
                    val onDismiss = dismissSlot as Callback0
                    // The confirm action captures app, account and folder, so it is rebuilt when
                    // any of them changes.
                    val confirmInvalid = composer.changedInstance(app) or (accountDirty == 4) or (folderDirty == 32)
                    var confirmSlot = composer.rememberedValue()
                    if (confirmInvalid || confirmSlot === empty) {
                        val emptyFolder = AccountTask2(3.toByte())
                        confirmSlot = emptyFolder
                        emptyFolder.ctx = app
                        emptyFolder.a1 = showEmptyDialog
                        emptyFolder.a2 = accountId
                        emptyFolder.a3 = folder
                        composer.updateRememberedValue(confirmSlot)
                    }
                    CommonUtils.ConfirmDialog(dialogTitle, dialogBody, confirm, onDismiss, confirmSlot as Callback0, composer, 3072)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-906545814)
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                val restart = FolderRestart(0.toByte())
                restart.accountId = accountId
                restart.folder = folder
                scope.updateScope(restart)
            }
        }

        // Skips a non-forced refresh when the folder was synced less than 30 seconds ago.
        @JvmStatic
        fun refreshFolder(
            app: AppContainer,
            accountId: String,
            folder: String,
            scope: CoroutineScope,
            refreshing: MutableState<Any?>,
            error: MutableState<Any?>,
            firstLoad: MutableState<Any?>,
            force: Boolean
        ) {
            // A refresh already in progress makes this a no-op, so rapid triggers never start
            // overlapping tasks.
            if (refreshing.value as Boolean) {
                return
            }
            if (!force) {
                val tracker = app.refreshTracker()
                // The throttle key joins account and folder with "|", in the same form that
                // refreshInboxes builds for the inbox.
                val key = ComposeHelpers.join(accountId, "|", folder)
                val lastRefresh = tracker.lastRefresh.get(key) as Long?
                if (lastRefresh != null) {
                    val elapsed = lastRefresh.toLong()
                    // elapsedRealtime is monotonic, so changes to the device clock don't affect
                    // the throttle. Example: a last refresh at 100000 ms and now 120000 ms give
                    // 20000 < 30000, so a non-forced call returns; at 131000 ms it proceeds.
                    if (SystemClock.elapsedRealtime() - elapsed < 30000L) {
                        return
                    }
                }
            }
            // Set before launching, so a second call in the same frame already sees the flag. This
            // function only reads the tracker and never updates it.
            refreshing.value = java.lang.Boolean.TRUE
            // The task receives error, firstLoad and refreshing so it can report its outcome
            // through them.
            CommonUtils.launch(scope, null, null, FolderRefreshTask(app, accountId, folder, error, firstLoad, refreshing, null), 3)
        }

        @JvmStatic
        fun InboxScreen(changed: Int, composer: Composer) {
            composer.startRestartGroup(2043908352)
            // Same no-parameter execution test as DraftsScreen.
            if (composer.shouldExecute(changed and 1, changed != 0)) {
                val app = AppUtils.appContainer(composer.consume(AndroidLocals.localContext) as Context)
                val navigator = composer.consume(NavigatorLocals.localNavigator) as Navigator
                var scopeSlot = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (scopeSlot === empty) {
                    scopeSlot = EffectUtils.createCoroutineScope(composer)
                    composer.updateRememberedValue(scopeSlot)
                }
                val coroutineScope = scopeSlot as CoroutineScope
                val accountRepository: AccountRepository = app.accounts
                accountRepository.ensureLoaded()
                val accountsState = SharedHelpers.collectAsState(accountRepository.accountsFlow, composer)
                val settingsState = SharedHelpers.collectAsState(app.settingsStore.state as SettingsFlow, composer)
                val pageSize = SharedHelpers.collectAsState(app.messages().pageSize, composer)
                val noKeys = arrayOfNulls<Any>(0)
                // The selected account id is saved across configuration changes with no keys, so
                // it persists for the life of this screen entry; FactoryLambda(17) supplies its
                // first value.
                var selectedSlot = composer.rememberedValue()
                if (selectedSlot === empty) {
                    selectedSlot = FactoryLambda(17.toByte())
                    composer.updateRememberedValue(selectedSlot)
                }
                val selectedAccount = StateProducers.rememberSaveable(noKeys, selectedSlot as Callback0, composer, 48) as MutableState<Any?>
                val accounts = accountsState.value as List<*>
                val unifiedInbox = (settingsState.value as AppSettings).unifiedInbox
                var selectedId = selectedAccount.value as String?
                val showAllInboxes: Boolean
                // The "all inboxes" choice exists only when the unified-inbox setting is on and
                // there are at least two accounts.
                if (unifiedInbox && accounts.size > 1) {
                    showAllInboxes = true
                } else {
                    showAllInboxes = false
                }
                // A saved id that matches no current account, for example after that account was
                // removed, is discarded.
                if (selectedId != null) {
                    var found = false
                    if (!accounts.isEmpty()) {
                        val iterator = accounts.iterator()
                        while (iterator.hasNext()) {
                            if (CommonUtils.areEqual((iterator.next() as Account).id, selectedId)) {
                                found = true
                                break
                            }
                        }
                    }
                    if (!found) {
                        selectedId = null
                    }
                }
                // Example: with accounts A and B, unified inbox on and nothing selected,
                // selectedId stays null and all inboxes show. With unified inbox off, null falls
                // back to A, the first account. With no accounts it stays null.
                if (selectedId == null) {
                    val firstAccount = if (!showAllInboxes) CollectionUtils.firstOrNull(accounts) as Account? else null
                    selectedId = firstAccount?.id
                }
                // Accounts flagged inUnifiedInbox form the combined inbox; when no account is
                // flagged, every account is used.
                val unifiedAccounts = ArrayList<Any?>()
                val accountIterator = accounts.iterator()
                while (accountIterator.hasNext()) {
                    val candidate = accountIterator.next()
                    if ((candidate as Account).inUnifiedInbox) {
                        unifiedAccounts.add(candidate)
                    }
                }
                val inboxAccounts: Iterable<*>
                if (unifiedAccounts.isEmpty()) {
                    inboxAccounts = accounts
                } else {
                    inboxAccounts = unifiedAccounts
                }
                val accountIds: List<*>
                // A null selection loads every inbox account; a selection loads only that account,
                // as a one-element list.
                if (selectedId == null) {
                    val capacity = IterableUtils.collectionSizeOrDefault(inboxAccounts, 10)
                    val ids = ArrayList<Any?>(capacity)
                    accountIds = ids
                    for (account in inboxAccounts as Iterable<Account>) {
                        ids.add(account.id)
                    }
                } else {
                    accountIds = MiscUtils.singletonList(selectedId)
                }
                // The selection effect is rebuilt for a new app or selection state and is launched
                // keyed on Unit.
                val selectionInvalid = composer.changedInstance(app) or composer.changed(selectedAccount)
                var selectionEffectSlot = composer.rememberedValue()
                if (selectionInvalid || selectionEffectSlot === empty) {
                    selectionEffectSlot = EffectTask(app, selectedAccount, null, 27.toByte())
                    composer.updateRememberedValue(selectionEffectSlot)
                }
                val selectionEffect = selectionEffectSlot as Callback2
                val unit = UnitValue.INSTANCE
                EffectUtils.LaunchedEffect(selectionEffect, composer, unit)
                val pageSizeValue = (pageSize.value as Number).toInt()
                val currentAccounts = accountsState.value as List<*>
                // Per-account unread totals are produced starting from an empty map, keyed on page
                // size and the account list.
                val unreadInvalid = composer.changedInstance(app) or composer.changed(accountsState)
                var unreadSlot = composer.rememberedValue()
                if (unreadInvalid || unreadSlot === empty) {
                    unreadSlot = UnreadLoader(app, accountsState, null, 20.toByte())
                    composer.updateRememberedValue(unreadSlot)
                }
                val unreadLoader = unreadSlot as Callback2
                val unreadByAccount = StateProducers.produceStateWithInitial(emptyMap<Any?, Any?>(), pageSizeValue, currentAccounts, unreadLoader, composer, 6)
                val counts = SharedHelpers.collectAsState(app.messages().unreadCounts, composer).value as UnreadCounts
                // Example: counts.total 2 plus INBOX counts of 3 for A and 0 for B gives 5. This
                // sum serves only as a reload key for the page below.
                val total = counts.total
                val idIterator = accountIds.iterator()
                var inboxUnread = 0
                while (idIterator.hasNext()) {
                    val id = idIterator.next() as String
                    // Counts are looked up per account under UnreadCounts.key with the folder
                    // "INBOX"; a missing entry counts as 0.
                    val folderCount = counts.byFolder.get(UnreadCounts.key(id, "INBOX")) as Int?
                    inboxUnread += if (folderCount != null) folderCount.toInt() else 0
                }
                val unreadTotal = total + inboxUnread
                // The page count is saved per selection, so switching accounts starts again from
                // the first page count.
                val pageKeys = arrayOf<Any?>(selectedId)
                var pageCountSlot = composer.rememberedValue()
                if (pageCountSlot === empty) {
                    pageCountSlot = FactoryLambda(15.toByte())
                    composer.updateRememberedValue(pageCountSlot)
                }
                val pageCount = StateProducers.rememberSaveable(pageKeys, pageCountSlot as Callback0, composer, 48) as MutableState<Any?>
                // The counter and the page-loading flag are recreated when the selection changes,
                // so paging state never carries over between accounts.
                val selectionChanged = composer.changed(selectedId)
                var counterSlot = composer.rememberedValue()
                if (selectionChanged || counterSlot === empty) {
                    counterSlot = RefreshCounter(0)
                    composer.updateRememberedValue(counterSlot)
                }
                val counter = counterSlot as RefreshCounter
                val selectionChanged2 = composer.changed(selectedId)
                var pageLoadingSlot = composer.rememberedValue()
                if (selectionChanged2 || pageLoadingSlot === empty) {
                    pageLoadingSlot = States.mutableStateOf(java.lang.Boolean.FALSE)
                    composer.updateRememberedValue(pageLoadingSlot)
                }
                val pageLoading = pageLoadingSlot as MutableState<Any?>
                val unreadKey = unreadTotal
                val counterKey = counter.current()
                val loaderInvalid = composer.changed(selectedId) or composer.changedInstance(app) or
                    composer.changedInstance(accountIds) or composer.changed(pageCount)
                var pageLoaderSlot = composer.rememberedValue()
                // The inbox page loader captures the selection, app, account-id list and
                // page-count state, and is rebuilt when any of them changes.
                if (loaderInvalid || pageLoaderSlot === empty) {
                    val pageLoader = InboxPageLoader(selectedId, app, accountIds, pageCount, null, 2.toByte())
                    composer.updateRememberedValue(pageLoader)
                    pageLoaderSlot = pageLoader
                }
                // Keyed on the unread sum, the id list and the counter, so new mail, a different
                // set of accounts or a counter bump reloads the page.
                val pageState = StateProducers.produceStateKeyed(unreadKey, accountIds, counterKey, pageLoaderSlot as Callback2, composer)
                val page = pageState.value as FolderPage?
                val messages: List<*>?
                if (page != null) {
                    messages = page.messages
                } else {
                    messages = null
                }
                val latestPage = pageState.value as FolderPage?
                val hasMore: Boolean
                // Paging through hasMore applies only to a single selected account; the combined
                // view relies on the per-account loaded map instead.
                if (selectedId != null && latestPage != null && latestPage.hasMore) {
                    hasMore = true
                } else {
                    hasMore = false
                }
                var refreshingSlot = composer.rememberedValue()
                if (refreshingSlot === empty) {
                    refreshingSlot = States.mutableStateOf(java.lang.Boolean.FALSE)
                    composer.updateRememberedValue(refreshingSlot)
                }
                val refreshing = refreshingSlot as MutableState<Any?>
                var errorsSlot = composer.rememberedValue()
                if (errorsSlot === empty) {
                    errorsSlot = SnapshotList()
                    composer.updateRememberedValue(errorsSlot)
                }
                val errors = errorsSlot as SnapshotList
                // loaded maps account ids to whether more messages can still be fetched; see
                // canLoadMore below.
                var loadedSlot = composer.rememberedValue()
                if (loadedSlot === empty) {
                    loadedSlot = States.mutableStateMapOf()
                    composer.updateRememberedValue(loadedSlot)
                }
                val loaded = loadedSlot as SnapshotMap
                var loadingMoreSlot = composer.rememberedValue()
                if (loadingMoreSlot === empty) {
                    loadingMoreSlot = States.mutableStateOf(java.lang.Boolean.FALSE)
                    composer.updateRememberedValue(loadingMoreSlot)
                }
                val loadingMore = loadingMoreSlot as MutableState<Any?>
                var selectionSlot = composer.rememberedValue()
                if (selectionSlot === empty) {
                    selectionSlot = SnapshotList()
                    composer.updateRememberedValue(selectionSlot)
                }
                val selection = selectionSlot as SnapshotList
                // The automatic refresh task captures the id list and the shared states. Keyed on
                // accountIds, it relaunches whenever the set of inbox accounts changes.
                val autoRefreshInvalid = composer.changedInstance(accountIds) or composer.changedInstance(app) or
                    composer.changedInstance(coroutineScope)
                var autoRefreshSlot = composer.rememberedValue()
                if (autoRefreshInvalid || autoRefreshSlot === empty) {
                    autoRefreshSlot = LaunchTask(refreshing, accountIds, coroutineScope, app, errors, loaded, null)
                    composer.updateRememberedValue(autoRefreshSlot)
                }
                EffectUtils.LaunchedEffect(autoRefreshSlot as Callback2, composer, accountIds)
                // A second effect passes the remembered screen state to a task with the app; it is
                // launched keyed on Unit.
                val screenState = MiscUtils.rememberScreenState(composer)
                val screenInvalid = composer.changedInstance(app) or composer.changedInstance(screenState)
                var screenEffectSlot = composer.rememberedValue()
                if (screenInvalid || screenEffectSlot === empty) {
                    screenEffectSlot = EffectTask(app, screenState, null, 28.toByte())
                    composer.updateRememberedValue(screenEffectSlot)
                }
                EffectUtils.LaunchedEffect(screenEffectSlot as Callback2, composer, unit)
                var unreadCount: Int
                // With one account selected, the page's own unread count is shown. In the combined
                // view, unseen messages on the loaded page are counted, so the badge reflects only
                // loaded rows.
                if (selectedId != null) {
                    val currentPage = pageState.value as FolderPage?
                    if (currentPage != null) {
                        unreadCount = currentPage.unreadCount
                    } else {
                        unreadCount = 0
                    }
                } else if (messages != null) {
                    if (messages.isEmpty()) {
                        unreadCount = 0
                    } else {
                        val messageIterator = messages.iterator()
                        unreadCount = 0
                        while (messageIterator.hasNext()) {
                            // Counts unseen summaries; a count that would pass Int.MAX_VALUE
                            // throws an ArithmeticException instead of wrapping.
                            if (!(messageIterator.next() as MessageSummary).seen && ++unreadCount < 0) {
                                throw ArithmeticException("Count overflow has happened.")
                            }
                        }
                    }
                } else {
                    unreadCount = 0
                }
                // The list state is created here so the FAB can react to scrolling through a
                // derived state.
                val listState = ListStates.rememberListState(0, 3, composer)
                var fabVisibleSlot = composer.rememberedValue()
                if (fabVisibleSlot === empty) {
                    val fabVisible = FabVisibleLambda(1.toByte())
                    fabVisible.listState = listState
                    // Derived once from the list state, so the FAB's expanded flag is recomputed
                    // only when what FabVisibleLambda reads changes.
                    fabVisibleSlot = DerivedStates.derivedStateOf(fabVisible)
                    composer.updateRememberedValue(fabVisibleSlot)
                }
                val fabVisibleState = fabVisibleSlot as State
                // Account labels are rebuilt when the account list or the selection changes.
                val labelsInvalid = composer.changed(accountsState.value as List<*>) or composer.changed(selectedId)
                var labelsSlot = composer.rememberedValue()
                if (labelsInvalid || labelsSlot === empty) {
                    // Labels are built only for the combined view of more than one account: each
                    // id maps to a name and a colour for its rows. Otherwise the map is null and
                    // rows show no account label.
                    val labels: MutableMap<Any?, Any?>?
                    if (selectedId == null && (accountsState.value as List<*>).size > 1) {
                        val allAccounts = accountsState.value as List<*>
                        val capacity = MapUtils.mapCapacity(IterableUtils.collectionSizeOrDefault(allAccounts, 10))
                        // The initial capacity never goes below 16.
                        val initialCapacity = if (capacity < 16) 16 else capacity
                        labels = LinkedHashMap(initialCapacity)
                        for (account in allAccounts as Iterable<Account>) {
                            val id = account.id
                            val name = account.displayName()
                            val color = ColorUtils.toColor(AccountColors.colorOf(account))
                            val label = AccountLabel()
                            label.name = name
                            label.color = color
                            labels.put(id, label)
                        }
                    } else {
                        labels = null
                    }
                    composer.updateRememberedValue(labels)
                    labelsSlot = labels
                }
                val accountLabels = labelsSlot as Map<*, *>?
                val fillMaxSize = SizeModifiers.fillMaxSize
                // Outer box, so the FAB can be aligned at the bottom end over the column.
                val boxPolicy = BoxLayout.policy(UiConstants.topStartAlignment, false)
                val compositeKeyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, fillMaxSize)
                composer.startReusableNode()
                val inserting = composer.inserting
                val constructor = LayoutNode.CONSTRUCTOR
                if (inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiConstants.setMeasurePolicy
                Updater.set(setMeasurePolicy, composer, boxPolicy)
                val setLocalMap = UiConstants.setLocalMap
                Updater.set(setLocalMap, composer, localMap)
                val setCompositeKeyHash = UiConstants.setCompositeKeyHash
                Updater.set(setCompositeKeyHash, composer, compositeKeyHash)
                val setModifier = UiConstants.setModifier
                Updater.set(setModifier, composer, materialized)
                // The column fills the remaining space and holds the bars, chips, error banners
                // and the message list.
                val columnModifier = ModifierUtils.fillRemaining(fillMaxSize)
                val columnPolicy = ColumnLayout.policy(Arrangements.top, UiConstants.startAlignment, composer, 0)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocalMap = composer.currentLocalMap()
                val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set(setMeasurePolicy, composer, columnPolicy)
                Updater.set(setLocalMap, composer, columnLocalMap)
                ComposeHelpers.setKeyHash(columnKeyHash, composer, setCompositeKeyHash, composer)
                Updater.set(setModifier, composer, columnMaterialized)
                // Tab bar when nothing is selected; its content carries the unread count, ids, app
                // and messages for its actions.
                if (selection.isEmpty()) {
                    composer.startReplaceGroup(-1448241019)
                    val tabTitle = ComposeResources.string(R.string.tab_inbox, composer)
                    val tabContent = InboxTabContent()
                    tabContent.unreadCount = unreadCount
                    tabContent.accountIds = accountIds
                    tabContent.app = app
                    tabContent.messages = messages
                    Scaffolds.TabBar(tabTitle, null, false, ComposableLambdas.rememberComposableLambda(-1547701358, tabContent, composer), composer, 3072, 6)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1447677966)
                    val selectedCount = selection.size
                    var clearSlot = composer.rememberedValue()
                    if (clearSlot === empty) {
                        val clearSelection = SelectionLambda(1.toByte())
                        clearSlot = clearSelection
                        clearSelection.selection = selection
                        composer.updateRememberedValue(clearSlot)
                    }
                    ListScreens.SelectionBar(selectedCount, clearSlot as Callback0, composer, 48)
                    composer.endGroup(false)
                }
                // The chip row appears only with two or more accounts, and it scrolls
                // horizontally.
                if ((accountsState.value as List<*>).size > 1) {
                    composer.startReplaceGroup(-1447532483)
                    val chipsModifier = UiHelpers.horizontalPadding(
                        EffectUtils.horizontalScroll(SizeModifiers.fillMaxWidth, EffectUtils.rememberScrollState(composer), false),
                        Dimens.horizontalPadding, 0.0f, 2
                    )
                    val rowPolicy = RowLayout.policy(Arrangements.spacedBy(8.0f), UiConstants.topAlignment, composer, 6)
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocalMap = composer.currentLocalMap()
                    val rowModifier = ModifierMaterializer.materialize(composer, chipsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(setMeasurePolicy, composer, rowPolicy)
                    Updater.set(setLocalMap, composer, rowLocalMap)
                    ComposeHelpers.setKeyHash(rowKeyHash, composer, setCompositeKeyHash, composer)
                    Updater.set(setModifier, composer, rowModifier)
                    // The "all inboxes" chip is selected while selectedId is null; choosing it
                    // runs DialogStateLambda(6) on the saved selection.
                    if (showAllInboxes) {
                        composer.startReplaceGroup(534118130)
                        val allSelected = selectedId == null
                        val selectedChanged = composer.changed(selectedAccount)
                        var selectAllSlot = composer.rememberedValue()
                        if (selectedChanged || selectAllSlot === empty) {
                            val selectAll = DialogStateLambda(6.toByte())
                            selectAllSlot = selectAll
                            selectAll.state = selectedAccount
                            composer.updateRememberedValue(selectAllSlot)
                        }
                        val onSelectAll = selectAllSlot as Callback0
                        val allLabel = ComposeResources.string(R.string.all_inboxes, composer)
                        // Its label sums unread counts over the inbox accounts: 3 and 2 give "All
                        // inboxes · 5", and a sum of 0 appends no count.
                        var allUnread = 0
                        for (account in inboxAccounts as Iterable<Account>) {
                            val accountUnread = (unreadByAccount.value as Map<*, *>).get(account.id) as Int?
                            allUnread += if (accountUnread != null) accountUnread.toInt() else 0
                        }
                        Dialogs.FilterChip(allSelected, onSelectAll, if (allUnread > 0) allLabel + " \u00b7 " + allUnread else allLabel, null, null, null, composer, 0, 120)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(534423728)
                        composer.endGroup(false)
                    }
                    // The account chips live in their own group, so the loop's remembered slots
                    // stay aligned as accounts come and go.
                    composer.startReplaceGroup(-1091138025)
                    for (account in accountsState.value as List<Account>) {
                        val isSelected = CommonUtils.areEqual(selectedId, account.id)
                        // Each chip's click callback is rebuilt when the selection state or that
                        // account changes.
                        val chipInvalid = composer.changed(selectedAccount) or composer.changedInstance(account)
                        var chipSlot = composer.rememberedValue()
                        if (chipInvalid || chipSlot === empty) {
                            val chipClick = AccountChipLambda(0.toByte())
                            chipSlot = chipClick
                            chipClick.account = account
                            chipClick.selection = selectedAccount
                            composer.updateRememberedValue(chipSlot)
                        }
                        val onChipClick = chipSlot as Callback0
                        var label = account.displayName()
                        val accountUnread = (unreadByAccount.value as Map<*, *>).get(account.id) as Int?
                        val unreadValue: Int
                        if (accountUnread != null) {
                            unreadValue = accountUnread
                        } else {
                            unreadValue = 0
                        }
                        // An unread count appears only when it is positive, as "Name · 4".
                        if (unreadValue > 0) {
                            label = label + " \u00b7 " + unreadValue
                        }
                        Dialogs.FilterChip(isSelected, onChipClick, label, null, null, ColorValues.boxed(ColorUtils.toColor(AccountColors.colorOf(account))), composer, 0, 56)
                    }
                    composer.endGroup(false)
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1446632026)
                    composer.endGroup(false)
                }
                composer.startReplaceGroup(1338809515)
                // Only errors for the accounts currently shown get banners; errors for other
                // accounts stay in the list.
                val visibleErrors = ArrayList<Any?>()
                val errorIterator = errors.listIterator()
                while (errorIterator.hasNext()) {
                    val candidate = errorIterator.next()
                    if (accountIds.contains((candidate as RefreshError).accountId)) {
                        visibleErrors.add(candidate)
                    }
                }
                val errorCount = visibleErrors.size
                var errorIndex = 0
                while (errorIndex < errorCount) {
                    val item = visibleErrors.get(errorIndex)
                    errorIndex++
                    val refreshError = item as RefreshError
                    // Every banner shares a retry that refreshes all shown accounts; each loop
                    // pass has its own remembered slot at its position.
                    val retryInvalid = composer.changedInstance(accountIds) or composer.changedInstance(app) or
                        composer.changedInstance(coroutineScope)
                    var retrySlot = composer.rememberedValue()
                    if (retryInvalid || retrySlot === empty) {
                        val retry = InboxRefreshLambda(0.toByte())
                        retrySlot = retry
                        retry.accountIds = accountIds
                        retry.scope = coroutineScope
                        retry.refreshing = refreshing
                        retry.app = app
                        retry.errors = errors
                        retry.loaded = loaded
                        composer.updateRememberedValue(retrySlot)
                    }
                    RefreshErrorBanner(refreshError, retrySlot as Callback0, composer, 0)
                }
                composer.endGroup(false)
                val listItems = if (messages == null) EmptyList.INSTANCE else messages
                val loading = (refreshing.value as Boolean) || messages == null
                val refreshInvalid = composer.changedInstance(accountIds) or composer.changedInstance(app) or
                    composer.changedInstance(coroutineScope)
                var refreshSlot = composer.rememberedValue()
                if (refreshInvalid || refreshSlot === empty) {
                    val refresh = InboxRefreshLambda(1.toByte())
                    refreshSlot = refresh
                    refresh.accountIds = accountIds
                    refresh.scope = coroutineScope
                    refresh.refreshing = refreshing
                    refresh.app = app
                    refresh.errors = errors
                    refresh.loaded = loaded
                    composer.updateRememberedValue(refreshSlot)
                }
                val onRefresh = refreshSlot as Callback0
                // Load-more is offered when the selected account's page has more, or when any
                // shown account is not marked FALSE in loaded; an id missing from the map counts
                // as loadable. Example: loaded {A=false} with ids [A, B] gives true, because B is
                // absent.
                var canLoadMore: Boolean
                if (!hasMore) {
                    canLoadMore = false
                    if (!accountIds.isEmpty()) {
                        val idCheck = accountIds.iterator()
                        while (idCheck.hasNext()) {
                            if (!CommonUtils.areEqual(loaded.get(idCheck.next() as String), java.lang.Boolean.FALSE)) {
                                canLoadMore = true
                                break
                            }
                        }
                    }
                } else {
                    canLoadMore = true
                }
                val isLoadingMore = loadingMore.value as Boolean
                // The load-more function captures page state, page count, selection, page-loading
                // flag, scope, app, counter, ids and loaded, and is rebuilt when any of them
                // changes.
                val loadMoreInvalid = composer.changed(pageState) or composer.changed(pageCount) or composer.changed(selectedId) or
                    composer.changed(pageLoading) or composer.changedInstance(coroutineScope) or composer.changedInstance(app) or
                    composer.changed(counter) or composer.changedInstance(accountIds)
                var loadMoreSlot = composer.rememberedValue()
                if (loadMoreInvalid || loadMoreSlot === empty) {
                    loadMoreSlot = InboxLoadMore(selectedId, coroutineScope, accountIds, loadingMore, pageState, pageCount, pageLoading, app, counter, loaded)
                    composer.updateRememberedValue(loadMoreSlot)
                }
                val onLoadMore = loadMoreSlot as FunctionReference as Callback0
                val navigatorChanged = composer.changedInstance(navigator)
                var openSlot = composer.rememberedValue()
                if (navigatorChanged || openSlot === empty) {
                    val open = NavigateLambda(1.toByte())
                    openSlot = open
                    open.navigator = navigator
                    composer.updateRememberedValue(openSlot)
                }
                val onOpen = openSlot as Callback1
                val navigatorChanged2 = composer.changedInstance(navigator)
                var editSlot = composer.rememberedValue()
                if (navigatorChanged2 || editSlot === empty) {
                    val edit = NavigateLambda(4.toByte())
                    editSlot = edit
                    edit.navigator = navigator
                    composer.updateRememberedValue(editSlot)
                }
                val onEdit = editSlot as Callback1
                val emptyContent: ComposableLambda?
                if (selection.isEmpty()) {
                    // The empty-list content carries the messages, unread count, accounts and
                    // selection, and is provided only while nothing is selected.
                    composer.startReplaceGroup(-1445843665)
                    val inboxEmpty = InboxEmptyLambda(8.toByte())
                    inboxEmpty.messages = messages
                    inboxEmpty.unreadCount = unreadCount
                    inboxEmpty.accounts = accountsState
                    inboxEmpty.selectedId = selectedId
                    emptyContent = ComposableLambdas.rememberComposableLambda(-1438761482, inboxEmpty, composer)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1445138943)
                    composer.endGroup(false)
                    emptyContent = null
                }
                ListScreens.MessageList(
                    listItems, accountLabels, loading, onRefresh, canLoadMore, isLoadingMore, onLoadMore, selection, onOpen, null,
                    listState, false, onEdit, false, emptyContent, Launchers.inboxEmpty, composer, 12582912, 10752
                )
                composer.endGroup(true)
                // The compose FAB appears only when nothing is selected.
                if (selection.isEmpty()) {
                    composer.startReplaceGroup(516662543)
                    // Bottom padding follows the bottom inset: a positive inset such as 24 gives
                    // 36, otherwise 16.
                    val bottomInset = (composer.consume(Dialogs.localBottomPadding) as Dp).value
                    val expanded = fabVisibleState.value as Boolean
                    val fabShape = Dialogs.fabShape
                    val containerColor = ThemeColors.primaryContainer(composer)
                    val contentColor = ThemeColors.onPrimaryContainer(composer)
                    // All four elevations are 0, so the FAB casts no shadow in any state.
                    val fabElevation = FabElevation()
                    fabElevation.defaultElevation = 0.0f
                    fabElevation.pressedElevation = 0.0f
                    fabElevation.focusedElevation = 0.0f
                    fabElevation.hoveredElevation = 0.0f
                    val baseModifier = EmptyModifier.INSTANCE
                    val bottomEnd = UiConstants.bottomEndAlignment
                    val fabModifier = UiHelpers.paddingOf(
                        BoxScopeImpl.INSTANCE.align(baseModifier, bottomEnd), 0.0f, 0.0f, 20.0f,
                        if (Dp.compare(bottomInset, 0.0f) > 0) bottomInset + 12.0f else 16.0f, 3
                    )
                    val navigatorChanged3 = composer.changedInstance(navigator)
                    var composeSlot = composer.rememberedValue()
                    if (navigatorChanged3 || composeSlot === empty) {
                        val compose = NavigateLambda(5.toByte())
                        composeSlot = compose
                        compose.navigator = navigator
                        composer.updateRememberedValue(composeSlot)
                    }
                    // expanded comes from the derived scroll state; a tap calls NavigateLambda(5),
                    // which holds the navigator.
                    Fabs.FloatingActionButton(composeSlot as Callback0, fabModifier, expanded, fabShape, containerColor, contentColor, fabElevation, composer, 54)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(517413084)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                val restart = NodeSetter(18.toByte())
                scope.updateScope(restart)
            }
        }

        // Refreshes the inboxes; without force, accounts synced in the last 30 seconds are skipped.
        @JvmStatic
        fun refreshInboxes(
            accountIds: List<*>,
            scope: CoroutineScope,
            refreshing: MutableState<Any?>,
            app: AppContainer,
            errors: SnapshotList,
            loaded: SnapshotMap,
            force: Boolean
        ) {
            // While a refresh runs, the call does nothing at all, forced or not.
            if (!(refreshing.value as Boolean)) {
                val targets: List<*>
                // A forced call takes every id. Otherwise an account that was never refreshed
                // counts as stale and is included.
                if (force) {
                    targets = accountIds
                } else {
                    val stale = ArrayList<Any?>()
                    val iterator = accountIds.iterator()
                    while (iterator.hasNext()) {
                        val candidate = iterator.next()
                        val id = candidate as String
                        val tracker = app.refreshTracker()
                        // The key takes the form "<id>|INBOX", for example "acc1|INBOX".
                        val key = id + "|INBOX"
                        val lastRefresh = tracker.lastRefresh.get(key) as Long?
                        if (lastRefresh != null) {
                            val elapsed = lastRefresh.toLong()
                            // Example: a last refresh at 50000 ms and now 70000 ms give 20000 <
                            // 30000, so that account is skipped.
                            if (SystemClock.elapsedRealtime() - elapsed < 30000L) {
                                continue
                            }
                        }
                        stale.add(candidate)
                    }
                    targets = stale
                }
                // When every account is fresh, nothing is launched and refreshing stays false.
                // Otherwise the flag is set before launching, so re-entry is blocked while it
                // stays true.
                if (!targets.isEmpty()) {
                    refreshing.value = java.lang.Boolean.TRUE
                    // The launched task gets only the stale ids, together with errors, loaded and
                    // refreshing.
                    CommonUtils.launch(scope, null, null, LoaderTask(app, targets, errors, loaded, refreshing, null, 6.toByte()), 3)
                    return
                }
            }
        }

        // Outlined variant: always enabled, no elevation, and a caller-supplied border and
        // content, all passed straight to SurfaceButton with defaults 0.
        @JvmStatic
        fun OutlinedSurfaceButton(
            onClick: Callback0,
            modifier: Modifier,
            shape: Shape,
            colors: ButtonColors,
            border: BorderStroke,
            contentPadding: PaddingValues,
            content: ComposableLambda,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(399974542)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(onClick)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            val changedFlag = true
            if ((changed and 0x180) == 0) {
                // Enabled is the constant true, so after the first pass this field normally
                // reports unchanged.
                dirty = dirty or (if (composer.changedBoolean(true)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(shape)) 2048 else 1024)
            }
            // The elevation field is filled with 0x30000 without asking, because null is always
            // passed.
            var withColors = (if ((changed and 0x6000) == 0) dirty or (if (composer.changed(colors)) 16384 else 8192) else dirty) or 0x30000
            if ((0x180000 and changed) == 0) {
                withColors = withColors or (if (composer.changed(border)) 1048576 else 524288)
            }
            // The ninth field is filled with 0x6000000 without asking, because SurfaceButton's
            // parameter there receives no argument.
            var fullDirty = (if ((0xc00000 and changed) == 0) withColors or (if (composer.changed(contentPadding)) 8388608 else 4194304) else withColors) or 0x6000000
            if ((0x30000000 and changed) == 0) {
                fullDirty = fullDirty or (if (composer.changedInstance(content)) 536870912 else 268435456)
            }
            // Same ten-field skip test as SurfaceButton, with changedFlag standing in for true.
            if (composer.shouldExecute(fullDirty and 1, if ((0x12492493 and fullDirty) == 306783378) false else changedFlag)) {
                composer.startDefaults()
                // There are no defaults here, so the defaults block only skips its group when the
                // earlier values are still valid.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                // 0x7ffffffe clears bit 0 and bit 31 before the mask is forwarded.
                SurfaceButton(onClick, modifier, true, shape, colors, null, border, contentPadding, content, composer, fullDirty and 0x7ffffffe, 0)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                val restart = OutlinedButtonRestart()
                restart.onClick = onClick
                restart.modifier = modifier
                restart.shape = shape
                restart.colors = colors
                restart.border = border
                restart.contentPadding = contentPadding
                restart.content = content
                restart.changed = changed
                scope.updateScope(restart)
            }
        }

        @JvmStatic
        fun newPaint(): PaintWrapper {
            // 7 combines Paint.ANTI_ALIAS_FLAG, FILTER_BITMAP_FLAG and DITHER_FLAG (1, 2 and 4).
            return PaintWrapper(Paint(7))
        }

        // Password prompt for importing a protected file. The field gets focus once, and
        // confirming submits through a lambda that shares the busy, password and error states with
        // the field.
        @JvmStatic
        fun PasswordImportDialog(onDismiss: Callback0, onSubmit: Callback2, composer: Composer, changed: Int) {
            composer.startRestartGroup(-2101007361)
            // Only onSubmit is asked of the composer; onDismiss's field (bits 1-3) comes from the
            // caller. CertificatesScreen passes 6, so with onSubmit unchanged dirty is 22, (22 and
            // 0x13) is 18, and the body is skipped.
            val dirty = changed or (if (composer.changed(onSubmit)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // The focus and keyboard helpers run before any state is read.
                States.resetFocus(0, composer)
                States.prepareKeyboard(6, 0, composer, true)
                // The scope and all field state are created once: the password starts empty, the
                // error null, and busy and visibility false.
                var scopeSlot = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (scopeSlot === empty) {
                    scopeSlot = EffectUtils.createCoroutineScope(composer)
                    composer.updateRememberedValue(scopeSlot)
                }
                val coroutineScope = scopeSlot as CoroutineScope
                var passwordSlot = composer.rememberedValue()
                if (passwordSlot === empty) {
                    passwordSlot = States.mutableStateOf("")
                    composer.updateRememberedValue(passwordSlot)
                }
                val password = passwordSlot as MutableState<Any?>
                var errorSlot = composer.rememberedValue()
                if (errorSlot === empty) {
                    errorSlot = States.mutableStateOf(null)
                    composer.updateRememberedValue(errorSlot)
                }
                val error = errorSlot as MutableState<Any?>
                var busySlot = composer.rememberedValue()
                if (busySlot === empty) {
                    busySlot = States.mutableStateOf(java.lang.Boolean.FALSE)
                    composer.updateRememberedValue(busySlot)
                }
                val busy = busySlot as MutableState<Any?>
                var visibleSlot = composer.rememberedValue()
                if (visibleSlot === empty) {
                    visibleSlot = States.mutableStateOf(java.lang.Boolean.FALSE)
                    composer.updateRememberedValue(visibleSlot)
                }
                val passwordVisible = visibleSlot as MutableState<Any?>
                var focusSlot = composer.rememberedValue()
                if (focusSlot === empty) {
                    focusSlot = FocusRequester()
                    composer.updateRememberedValue(focusSlot)
                }
                val focusRequester = focusSlot as FocusRequester
                // The focus task runs once, keyed on Unit, when the dialog first appears.
                var focusTaskSlot = composer.rememberedValue()
                if (focusTaskSlot === empty) {
                    focusTaskSlot = FocusTask(focusRequester, null, 1.toByte())
                    composer.updateRememberedValue(focusTaskSlot)
                }
                EffectUtils.LaunchedEffect(focusTaskSlot as Callback2, composer, UnitValue.INSTANCE)
                // The confirm and field lambdas are rebuilt on every executed pass with the
                // current states; rememberComposableLambda keeps one fixed key for each.
                val confirm = PasswordConfirmLambda(4.toByte())
                confirm.scope = coroutineScope
                confirm.onSubmit = onSubmit
                confirm.busy = busy
                confirm.password = password
                confirm.error = error
                val confirmButton = ComposableLambdas.rememberComposableLambda(-1424934324, confirm, composer)
                val dismiss = DismissLambda(10.toByte())
                dismiss.onDismiss = onDismiss
                val dismissButton = ComposableLambdas.rememberComposableLambda(-749774198, dismiss, composer)
                val titleContent = ListScreens.passwordTitle
                val field = PasswordFieldLambda(0.toByte())
                field.scope = coroutineScope
                field.onSubmit = onSubmit
                field.focusRequester = focusRequester
                field.password = password
                field.error = error
                field.passwordVisible = passwordVisible
                field.busy = busy
                Dialogs.AlertDialog(onDismiss, confirmButton, null, dismissButton, titleContent, ComposableLambdas.rememberComposableLambda(-74614072, field, composer), null, composer, 224310, 68)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                val restart = PasswordDialogRestart(7.toByte())
                restart.onDismiss = onDismiss
                restart.onSubmit = onSubmit
                scope.updateScope(restart)
            }
        }

        // Submits at most once at a time: busy guards against re-entry and is set before the task
        // is launched.
        @JvmStatic
        fun submitPassword(scope: CoroutineScope, busy: MutableState<Any?>, password: MutableState<Any?>, onSubmit: Callback2, error: MutableState<Any?>) {
            if (busy.value as Boolean) {
                return
            }
            busy.value = java.lang.Boolean.TRUE
            // The password is handed over as a CharArray taken from the current text; the state
            // still holds the String.
            val chars = (password.value as String).toCharArray()
            // The task gets the onSubmit callback, the characters, and the error, password and
            // busy states to report back through.
            CommonUtils.launch(scope, null, null, LaunchTask(onSubmit, chars, error, password, busy, null), 3)
        }

        // Clickable error card for a failed refresh. An authentication failure shows a key icon
        // and a password prompt, a locked failure a locked notice, and anything else the error
        // message followed by a retry hint.
        @JvmStatic
        fun RefreshErrorBanner(error: RefreshError, onRetry: Callback0, composer: Composer, changed: Int) {
            composer.startRestartGroup(-466457925)
            // Two fields, error 4/2 and onRetry 32/16. (dirty and 0x13) equals 18 only when both
            // are unchanged and bit 0 is clear.
            val dirty = changed or (if (composer.changedInstance(error)) 4 else 2) or (if (composer.changedInstance(onRetry)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val app = AppUtils.appContainer(composer.consume(AndroidLocals.localContext) as Context)
                val navigator = composer.consume(NavigatorLocals.localNavigator) as Navigator
                val accountRepository: AccountRepository = app.accounts
                val accountId = error.accountId
                val failure = error.error
                val account = accountRepository.find(accountId)
                // Two exception types decide the icon and the text: AuthException sets
                // needsPassword and LockedException sets locked.
                val needsPassword = failure is AuthException
                val locked = failure is LockedException
                val paddedModifier = UiHelpers.symmetricPadding(SizeModifiers.fillMaxWidth, Dimens.horizontalPadding, 6.0f)
                val cardShape = Dialogs.cardShape
                val clipped = UiIcons.clip(paddedModifier, cardShape)
                // The card is drawn in the error container colour inside a clip, with an outline
                // in outlineVariant; both use the card shape.
                val bordered = ListScreens.border(backgroundColor(clipped, ThemeColors.errorContainer(composer), AppUtils.rectangleShape), 1.0f, ThemeColors.outlineVariant(composer), cardShape)
                // The click lambda captures needsPassword, navigator, error and onRetry, and is
                // rebuilt when any of them changes; onRetry is detected by its field value 32.
                val clickInvalid = composer.changedBoolean(needsPassword) or composer.changedInstance(navigator) or
                    composer.changedInstance(error) or ((dirty and 0x70) == 32)
                var clickSlot = composer.rememberedValue()
                if (clickInvalid || clickSlot === ComposerConstants.EMPTY) {
                    val click = ErrorClickLambda(0.toByte())
                    clickSlot = click
                    click.needsPassword = needsPassword
                    click.navigator = navigator
                    click.error = error
                    click.onRetry = onRetry
                    composer.updateRememberedValue(clickSlot)
                }
                val rowModifier = UiHelpers.allPadding(ClickHelpers.clickable(bordered, false, null, null, clickSlot as Callback0, 15), 14.0f)
                val centerVertically = UiConstants.centerVerticalAlignment
                val rowPolicy = RowLayout.policy(Arrangements.start, centerVertically, composer, 48)
                val compositeKeyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                composer.startReusableNode()
                val inserting = composer.inserting
                val constructor = LayoutNode.CONSTRUCTOR
                if (inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiConstants.setMeasurePolicy
                Updater.set(setMeasurePolicy, composer, rowPolicy)
                val setLocalMap = UiConstants.setLocalMap
                Updater.set(setLocalMap, composer, localMap)
                val setCompositeKeyHash = UiConstants.setCompositeKeyHash
                Updater.set(setCompositeKeyHash, composer, compositeKeyHash)
                val setModifier = UiConstants.setModifier
                Updater.set(setModifier, composer, materialized)
                // A key icon for a password problem and a warning icon otherwise, both tinted with
                // the error colour.
                val icon = if (needsPassword) UiIcons.keyIcon() else IconsAndFlows.warningIcon()
                val baseModifier = EmptyModifier.INSTANCE
                IconViews.Icon(icon, null, SizeModifiers.size(baseModifier, 20.0f), ThemeColors.error(composer), composer, 432, 0)
                ComposeResources.Spacer(composer, SizeModifiers.width(baseModifier, 12.0f))
                val weight = WeightModifier(1.0f, true)
                val columnPolicy = ColumnLayout.policy(Arrangements.top, UiConstants.startAlignment, composer, 0)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocalMap = composer.currentLocalMap()
                val columnModifier = ModifierMaterializer.materialize(composer, weight)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set(setMeasurePolicy, composer, columnPolicy)
                Updater.set(setLocalMap, composer, columnLocalMap)
                ComposeHelpers.setKeyHash(columnKeyHash, composer, setCompositeKeyHash, composer)
                Updater.set(setModifier, composer, columnModifier)
                // A missing account or display name gives an empty name in the headline rather
                // than a failure.
                var accountName: String? = account?.displayName()
                if (account == null || accountName == null) {
                    accountName = ""
                }
                val headline = ComposeResources.formattedString(R.string.refresh_failed, arrayOf<Any?>(accountName), composer)
                val typography = TypographyLocals.local
                val bodyMedium = (composer.consume(typography) as Typography).bodyMedium
                TextComposables.text(headline, null, ThemeColors.onSurface(composer), 0L, null, 0L, null, 0L, 2, false, 1, 0, bodyMedium, composer, 0, 24960, 110586)
                val detail: String
                // The password and locked texts come from their own groups. The default branch
                // opens a separate group and joins the message and the retry hint with " · ".
                if (needsPassword) {
                    detail = ComposeStrings.groupString(composer, 1174558241, R.string.password_needed_tap, composer, false)
                } else if (locked) {
                    detail = ComposeStrings.groupString(composer, 1174560634, R.string.error_locked, composer, false)
                } else {
                    composer.startReplaceGroup(1174562782)
                    val message = AppUtils.errorMessage(failure)
                    val retryText = ComposeResources.string(R.string.tap_to_retry, composer)
                    detail = StringBuilder(message).append(" \u00b7 ").append(retryText).toString()
                    composer.endGroup(false)
                }
                val bodySmall = (composer.consume(typography) as Typography).bodySmall
                TextComposables.text(detail, null, ThemeColors.onSurfaceVariant(composer), 0L, null, 0L, null, 0L, 2, false, 3, 0, bodySmall, composer, 0, 24960, 110586)
                composer.endGroup(true)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                val restart = ErrorBannerRestart(20.toByte())
                restart.error = error
                restart.onRetry = onRetry
                scope.updateScope(restart)
            }
        }

        // Detail page for one stored certificate, found by fingerprint. The title says whether it
        // is your own or a contact's. Sections show the fingerprint, the details, the accounts
        // that use an own certificate and the actions, and a delete confirmation dialog can
        // follow.
        @JvmStatic
        fun CertificateScreen(fingerprint: String, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1108093369)
            // One field, fingerprint 4/2. (dirty and 3) equals 2 only when it is unchanged and bit
            // 0 is clear, and then the body is skipped.
            val dirty = changed or (if (composer.changed(fingerprint)) 4 else 2)
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val context = composer.consume(AndroidLocals.localContext) as Context
                val app = AppUtils.appContainer(context)
                val navigator = composer.consume(NavigatorLocals.localNavigator) as Navigator
                val certificates = SharedHelpers.collectAsState(app.certificates().certificates, composer)
                val accountRepository: AccountRepository = app.accounts
                accountRepository.ensureLoaded()
                val accounts = SharedHelpers.collectAsState(accountRepository.accountsFlow, composer)
                // Certificate loading is launched once per app container, keyed on Unit.
                val appChanged = composer.changedInstance(app)
                var loadSlot = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                var match: Any? = null
                if (appChanged || loadSlot === empty) {
                    loadSlot = CertificateLoadTask(app, null, 8.toByte())
                    composer.updateRememberedValue(loadSlot)
                }
                EffectUtils.LaunchedEffect(loadSlot as Callback2, composer, UnitValue.INSTANCE)
                // Linear search by fingerprint: the first match wins, and an unknown fingerprint
                // leaves stored null.
                val iterator = (certificates.value as List<*>).iterator()
                while (iterator.hasNext()) {
                    val candidate = iterator.next()
                    if ((candidate as StoredCertificate).certificate.fingerprint == fingerprint) {
                        match = candidate
                        break
                    }
                }
                val stored = match as StoredCertificate?
                var deleteSlot = composer.rememberedValue()
                if (deleteSlot === empty) {
                    deleteSlot = States.mutableStateOf(java.lang.Boolean.FALSE)
                    composer.updateRememberedValue(deleteSlot)
                }
                val showDelete = deleteSlot as MutableState<Any?>
                val fillMaxSize = SizeModifiers.fillMaxSize
                val top = Arrangements.top
                val start = UiConstants.startAlignment
                val columnPolicy = ColumnLayout.policy(top, start, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, fillMaxSize)
                composer.startReusableNode()
                val inserting = composer.inserting
                val constructor = LayoutNode.CONSTRUCTOR
                if (inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiConstants.setMeasurePolicy
                Updater.set(setMeasurePolicy, composer, columnPolicy)
                val setLocalMap = UiConstants.setLocalMap
                Updater.set(setLocalMap, composer, localMap)
                val setCompositeKeyHash = UiConstants.setCompositeKeyHash
                Updater.set(setCompositeKeyHash, composer, compositeKeyHash)
                val setModifier = UiConstants.setModifier
                Updater.set(setModifier, composer, materialized)
                // This replace group is closed separately in each branch below, right after that
                // branch's content, so each path ends it exactly once.
                composer.startReplaceGroup(1011325633)
                val titleRes: Int
                // Unknown certificates get the contact-certificate title.
                if (stored != null && stored.isOwn()) {
                    titleRes = R.string.smime_your_cert
                } else {
                    titleRes = R.string.smime_contact_cert
                }
                Scaffolds.TopBar(ComposeResources.string(titleRes, composer), false, null, composer, 0, 6)
                val alwaysTrue: Boolean
                if (stored == null) {
                    // With no stored certificate only the top bar is shown, and the group opened
                    // above closes here.
                    composer.endGroup(false)
                    alwaysTrue = true
                } else {
                    val certificate = stored.certificate
                    // Scrollable column with 32 of bottom padding.
                    val scrollModifier = UiHelpers.paddingOf(EffectUtils.verticalScroll(fillMaxSize, EffectUtils.rememberScrollState(composer), true), 0.0f, 0.0f, 0.0f, 32.0f, 7)
                    val scrollPolicy = ColumnLayout.policy(top, start, composer, 0)
                    val scrollKeyHash = composer.compoundKeyHash.hashCode()
                    val scrollLocalMap = composer.currentLocalMap()
                    val scrollMaterialized = ModifierMaterializer.materialize(composer, scrollModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(setMeasurePolicy, composer, scrollPolicy)
                    Updater.set(setLocalMap, composer, scrollLocalMap)
                    ComposeHelpers.setKeyHash(scrollKeyHash, composer, setCompositeKeyHash, composer)
                    Updater.set(setModifier, composer, scrollMaterialized)
                    val horizontal = Dimens.horizontalPadding
                    val headerModifier = UiHelpers.symmetricPadding(EmptyModifier.INSTANCE, horizontal, 8.0f)
                    val headerPolicy = ColumnLayout.policy(Arrangements.spacedBy(4.0f), start, composer, 6)
                    val headerKeyHash = composer.compoundKeyHash.hashCode()
                    val headerLocalMap = composer.currentLocalMap()
                    val headerMaterialized = ModifierMaterializer.materialize(composer, headerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(setMeasurePolicy, composer, headerPolicy)
                    Updater.set(setLocalMap, composer, headerLocalMap)
                    ComposeHelpers.setKeyHash(headerKeyHash, composer, setCompositeKeyHash, composer)
                    Updater.set(setModifier, composer, headerMaterialized)
                    val subject = certificate.subject
                    val titleMedium = (composer.consume(TypographyLocals.local) as Typography).titleMedium
                    TextComposables.text(subject, null, ThemeColors.onSurface(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, titleMedium, composer, 0, 0, 131066)
                    composer.startReplaceGroup(1254444639)
                    // One text per email address, inside its own group so the loop's slots stay
                    // aligned.
                    for (email in certificate.emails as List<String>) {
                        val bodyMedium = (composer.consume(TypographyLocals.local) as Typography).bodyMedium
                        TextComposables.text(email, null, ThemeColors.onSurface(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyMedium, composer, 0, 0, 131066)
                    }
                    composer.endGroup(false)
                    composer.endGroup(true)
                    val fingerprintTitle = ComposeResources.string(R.string.smime_fingerprint, composer)
                    val fingerprintFooter = ComposeResources.string(R.string.smime_fingerprint_footer, composer)
                    val fingerprintContent = FingerprintLambda(9.toByte())
                    fingerprintContent.certificate = certificate
                    Scaffolds.Section(fingerprintTitle, null, fingerprintFooter, false, ComposableLambdas.rememberComposableLambda(1885451419, fingerprintContent, composer), composer, 24576, 10)
                    val detailsTitle = ComposeResources.string(R.string.pgp_details, composer)
                    val detailsContent = CertificateDetailsLambda(8.toByte())
                    detailsContent.certificate = certificate
                    detailsContent.context = context
                    val detailsContext = context
                    Scaffolds.Section(detailsTitle, null, null, false, ComposableLambdas.rememberComposableLambda(385195012, detailsContent, composer), composer, 24576, 14)
                    // The "used by" section appears only for an own certificate and only when at
                    // least one account exists.
                    if (stored.isOwn() && !(accounts.value as List<*>).isEmpty()) {
                        composer.startReplaceGroup(504402664)
                        val usedByTitle = ComposeResources.string(R.string.pgp_used_by, composer)
                        val usedByFooter = ComposeResources.string(R.string.smime_used_by_footer, composer)
                        val usedBy = AccountListLambda(1.toByte())
                        usedBy.accountsState = accounts
                        usedBy.query = fingerprint
                        usedBy.owner = app
                        Scaffolds.Section(usedByTitle, null, usedByFooter, false, ComposableLambdas.rememberComposableLambda(-1476033184, usedBy, composer), composer, 24576, 10)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(504862983)
                        composer.endGroup(false)
                    }
                    // The actions capture the certificate, app, context, stored entry and the
                    // delete-dialog flag.
                    val actions = SettingsContentBlock(5.toByte())
                    actions.items = certificate
                    actions.second = app
                    actions.third = detailsContext
                    actions.account = stored.entry
                    actions.viewState = showDelete
                    Scaffolds.Section(null, null, null, false, ComposableLambdas.rememberComposableLambda(-1799080925, actions, composer), composer, 24576, 15)
                    alwaysTrue = true
                    composer.endGroup(true)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
                // The delete dialog needs both the flag and a found certificate, so it closes if
                // the certificate disappears.
                if ((showDelete.value as Boolean) && stored != null) {
                    composer.startReplaceGroup(-86684934)
                    val dialogTitle = ComposeResources.string(R.string.smime_delete_title, composer)
                    // Own certificates get a different dialog body.
                    val dialogBody = ComposeResources.string(if (stored.isOwn()) R.string.smime_delete_own_body else R.string.smime_delete_body, composer)
                    val confirm = ComposeResources.string(R.string.delete, composer)
                    var dismissSlot = composer.rememberedValue()
                    if (dismissSlot === empty) {
                        val dismiss = DialogStateLambda(24.toByte())
                        dismissSlot = dismiss
                        dismiss.state = showDelete
                        composer.updateRememberedValue(dismissSlot)
                    }
                    val onDismiss = dismissSlot as Callback0
                    // Confirm is rebuilt when the navigator, app or accounts change, or when
                    // fingerprint's field is 4, where alwaysTrue stands in.
                    val confirmInvalid = composer.changedInstance(navigator) or composer.changedInstance(app) or
                        (if ((dirty and 0xe) != 4) false else alwaysTrue) or composer.changed(accounts)
                    var confirmSlot = composer.rememberedValue()
                    if (confirmInvalid || confirmSlot === empty) {
                        val delete = DeleteCertificateLambda(2.toByte())
                        confirmSlot = delete
                        delete.navigator = navigator
                        delete.app = app
                        delete.state = showDelete
                        delete.fingerprint = fingerprint
                        delete.accounts = accounts
                        composer.updateRememberedValue(confirmSlot)
                    }
                    CommonUtils.ConfirmDialog(dialogTitle, dialogBody, confirm, onDismiss, confirmSlot as Callback0, composer, 3072)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-86130437)
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                val restart = CertificateScreenRestart(19.toByte())
                restart.fingerprint = fingerprint
                scope.updateScope(restart)
            }
        }

        // Lists S/MIME certificates in two sections, own and contact, each with its own document
        // launcher. Importing an own certificate asks for a password and then for confirmation; a
        // contact import shows the parsed list for confirmation.
        @JvmStatic
        fun CertificatesScreen(changed: Int, composer: Composer) {
            composer.startRestartGroup(347978397)
            if (composer.shouldExecute(changed and 1, changed != 0)) {
                val context = composer.consume(AndroidLocals.localContext) as Context
                val app = AppUtils.appContainer(context)
                val navigator = composer.consume(NavigatorLocals.localNavigator) as Navigator
                var scopeSlot = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (scopeSlot === empty) {
                    scopeSlot = EffectUtils.createCoroutineScope(composer)
                    composer.updateRememberedValue(scopeSlot)
                }
                val coroutineScope = scopeSlot as CoroutineScope
                val certificates = SharedHelpers.collectAsState(app.certificates().certificates, composer)
                // Same once-per-app load effect as CertificateScreen.
                val appChanged = composer.changedInstance(app)
                var loadSlot = composer.rememberedValue()
                if (appChanged || loadSlot === empty) {
                    loadSlot = CertificateLoadTask(app, null, 9.toByte())
                    composer.updateRememberedValue(loadSlot)
                }
                EffectUtils.LaunchedEffect(loadSlot as Callback2, composer, UnitValue.INSTANCE)
                // Three nullable dialog states: bytes awaiting a password, one pending own import,
                // and a pending list of contact certificates. A non-null value shows its dialog.
                var bytesSlot = composer.rememberedValue()
                if (bytesSlot === empty) {
                    bytesSlot = States.mutableStateOf(null)
                    composer.updateRememberedValue(bytesSlot)
                }
                val pendingBytes = bytesSlot as MutableState<Any?>
                var pendingSlot = composer.rememberedValue()
                if (pendingSlot === empty) {
                    pendingSlot = States.mutableStateOf(null)
                    composer.updateRememberedValue(pendingSlot)
                }
                val pendingImport = pendingSlot as MutableState<Any?>
                var pendingListSlot = composer.rememberedValue()
                if (pendingListSlot === empty) {
                    pendingListSlot = States.mutableStateOf(null)
                    composer.updateRememberedValue(pendingListSlot)
                }
                val pendingList = pendingListSlot as MutableState<Any?>
                // The own-certificate result handler captures the scope, context and pendingBytes
                // as its state.
                val ownContract = DocumentContract(0.toByte())
                val ownInvalid = composer.changedInstance(coroutineScope) or composer.changedInstance(context)
                var ownResultSlot = composer.rememberedValue()
                if (ownInvalid || ownResultSlot === empty) {
                    val ownResult = ImportManyLambda(1.toByte())
                    ownResultSlot = ownResult
                    ownResult.scope = coroutineScope
                    ownResult.context = context
                    ownResult.state = pendingBytes
                    composer.updateRememberedValue(ownResultSlot)
                }
                val ownLauncher = Launchers.rememberLauncher(ownContract, ownResultSlot as Callback1, composer, 0)
                // The contact result handler captures the scope, app, context and pendingList.
                val contactContract = DocumentContract(0.toByte())
                val contactInvalid = composer.changedInstance(coroutineScope) or composer.changedInstance(app) or composer.changedInstance(context)
                var contactResultSlot = composer.rememberedValue()
                if (contactInvalid || contactResultSlot === empty) {
                    val contactResult = ImportManyLambda(2.toByte())
                    contactResultSlot = contactResult
                    contactResult.scope = coroutineScope
                    contactResult.app = app
                    contactResult.context = context
                    contactResult.state = pendingList
                    composer.updateRememberedValue(contactResultSlot)
                }
                val contactLauncher = Launchers.rememberLauncher(contactContract, contactResultSlot as Callback1, composer, 0)
                val fillMaxSize = SizeModifiers.fillMaxSize
                val top = Arrangements.top
                val start = UiConstants.startAlignment
                val columnPolicy = ColumnLayout.policy(top, start, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, fillMaxSize)
                composer.startReusableNode()
                val inserting = composer.inserting
                val constructor = LayoutNode.CONSTRUCTOR
                if (inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiConstants.setMeasurePolicy
                Updater.set(setMeasurePolicy, composer, columnPolicy)
                val setLocalMap = UiConstants.setLocalMap
                Updater.set(setLocalMap, composer, localMap)
                val setCompositeKeyHash = UiConstants.setCompositeKeyHash
                Updater.set(setCompositeKeyHash, composer, compositeKeyHash)
                val setModifier = UiConstants.setModifier
                Updater.set(setModifier, composer, materialized)
                Scaffolds.TopBar(ComposeResources.string(R.string.smime_certs, composer), false, null, composer, 0, 6)
                val scrollModifier = UiHelpers.paddingOf(EffectUtils.verticalScroll(fillMaxSize, EffectUtils.rememberScrollState(composer), true), 0.0f, 0.0f, 0.0f, 32.0f, 7)
                val scrollPolicy = ColumnLayout.policy(top, start, composer, 0)
                val scrollKeyHash = composer.compoundKeyHash.hashCode()
                val scrollLocalMap = composer.currentLocalMap()
                val scrollMaterialized = ModifierMaterializer.materialize(composer, scrollModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set(setMeasurePolicy, composer, scrollPolicy)
                Updater.set(setLocalMap, composer, scrollLocalMap)
                ComposeHelpers.setKeyHash(scrollKeyHash, composer, setCompositeKeyHash, composer)
                Updater.set(setModifier, composer, scrollMaterialized)
                // The list is split twice from the same current value, own certificates first and
                // contacts second.
                val allCertificates = certificates.value as List<*>
                val ownCertificates = ArrayList<Any?>()
                for (candidate in allCertificates) {
                    if ((candidate as StoredCertificate).isOwn()) {
                        ownCertificates.add(candidate)
                    }
                }
                val allCertificates2 = certificates.value as List<*>
                val contactCertificates = ArrayList<Any?>()
                for (candidate in allCertificates2) {
                    if (!(candidate as StoredCertificate).isOwn()) {
                        contactCertificates.add(candidate)
                    }
                }
                val ownTitle = ComposeResources.string(R.string.smime_your_certs, composer)
                val ownFooter = ComposeResources.string(R.string.smime_your_certs_footer, composer)
                val ownSection = CertificateSectionLambda(1.toByte())
                ownSection.certificates = ownCertificates
                ownSection.launcher = ownLauncher
                ownSection.navigator = navigator
                Scaffolds.Section(ownTitle, null, ownFooter, false, ComposableLambdas.rememberComposableLambda(189478857, ownSection, composer), composer, 24576, 10)
                val contactTitle = ComposeResources.string(R.string.smime_contact_certs, composer)
                val contactFooter = ComposeResources.string(R.string.smime_contact_certs_footer, composer)
                val contactSection = CertificateSectionLambda(2.toByte())
                contactSection.certificates = contactCertificates
                contactSection.launcher = contactLauncher
                contactSection.navigator = navigator
                Scaffolds.Section(contactTitle, null, contactFooter, false, ComposableLambdas.rememberComposableLambda(83661504, contactSection, composer), composer, 24576, 10)
                composer.endGroup(true)
                composer.endGroup(true)
                val bytes = pendingBytes.value as ByteArray?
                if (bytes == null) {
                    composer.startReplaceGroup(-1423169218)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1423169217)
                    var dismissSlot = composer.rememberedValue()
                    if (dismissSlot === empty) {
                        val dismiss = DialogStateLambda(21.toByte())
                        dismissSlot = dismiss
                        dismiss.state = pendingBytes
                        composer.updateRememberedValue(dismissSlot)
                    }
                    val onDismiss = dismissSlot as Callback0
                    // The submit task is rebuilt when the app, the bytes or the context change; it
                    // also captures pendingImport and pendingBytes.
                    val submitInvalid = composer.changedInstance(app) or composer.changedInstance(bytes) or composer.changedInstance(context)
                    val submitSlot = composer.rememberedValue()
                    val onSubmit: Any?
                    if (!submitInvalid && submitSlot !== empty) {
                        onSubmit = submitSlot
                    } else {
                        onSubmit = ImportPasswordTask(app, bytes, context, pendingImport, pendingBytes, null)
                        composer.updateRememberedValue(onSubmit)
                    }
                    PasswordImportDialog(onDismiss, onSubmit as Callback2, composer, 6)
                    composer.endGroup(false)
                }
                // A pending own import is parsed and shown for confirmation.
                val pending = pendingImport.value as PendingImport?
                if (pending == null) {
                    composer.startReplaceGroup(-1422313370)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1422313369)
                    val pendingChanged = composer.changed(pending)
                    var parsedSlot = composer.rememberedValue()
                    if (pendingChanged || parsedSlot === empty) {
                        // Parsing is remembered per pending value, so recomposing the dialog does
                        // not parse again.
                        parsedSlot = CertificateParser.parse(pending.certificate())
                        composer.updateRememberedValue(parsedSlot)
                    }
                    val parsed = parsedSlot as Certificate
                    var dismissSlot = composer.rememberedValue()
                    if (dismissSlot === empty) {
                        val dismiss = DialogStateLambda(22.toByte())
                        dismissSlot = dismiss
                        dismiss.state = pendingImport
                        composer.updateRememberedValue(dismissSlot)
                    }
                    val onDismiss = dismissSlot as Callback0
                    val confirm = ImportConfirmLambda(7.toByte())
                    confirm.app = app
                    confirm.value = pending
                    confirm.context = context
                    confirm.state = pendingImport
                    val confirmButton = ComposableLambdas.rememberComposableLambda(-1539915327, confirm, composer)
                    val dismiss = DismissStateLambda(13.toByte())
                    dismiss.state = pendingImport
                    val dismissButton = ComposableLambdas.rememberComposableLambda(2065220479, dismiss, composer)
                    val titleContent = ListScreens.certificateTitle
                    val details = CertificateLambda(2.toByte())
                    details.certificate = parsed
                    Dialogs.AlertDialog(onDismiss, confirmButton, null, dismissButton, titleContent, ComposableLambdas.rememberComposableLambda(1375388989, details, composer), null, composer, 224310, 68)
                    composer.endGroup(false)
                }
                // For a pending contact list, every raw entry is parsed into a new list, again
                // only when the pending list changes.
                val pendingCertificates = pendingList.value as List<*>?
                if (pendingCertificates == null) {
                    composer.startReplaceGroup(-1421162898)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1421162897)
                    val listChanged = composer.changed(pendingCertificates)
                    var parsedSlot = composer.rememberedValue()
                    if (listChanged || parsedSlot === empty) {
                        val parsedList = ArrayList<Any?>(IterableUtils.collectionSizeOrDefault(pendingCertificates, 10))
                        parsedSlot = parsedList
                        for (raw in pendingCertificates as Iterable<RawCertificate>) {
                            parsedList.add(CertificateParser.parse(raw))
                        }
                        composer.updateRememberedValue(parsedSlot)
                    }
                    val parsedList = parsedSlot as List<*>
                    var dismissSlot = composer.rememberedValue()
                    if (dismissSlot === empty) {
                        val dismiss = DialogStateLambda(23.toByte())
                        dismissSlot = dismiss
                        dismiss.state = pendingList
                        composer.updateRememberedValue(dismissSlot)
                    }
                    val onDismiss = dismissSlot as Callback0
                    val confirm = ImportConfirmLambda(6.toByte())
                    confirm.app = app
                    confirm.value = pendingCertificates
                    confirm.context = context
                    confirm.state = pendingList
                    val confirmButton = ComposableLambdas.rememberComposableLambda(2104507831, confirm, composer)
                    val dismiss = DismissStateLambda(12.toByte())
                    dismiss.state = pendingList
                    val dismissButton = ComposableLambdas.rememberComposableLambda(-1523077575, dismiss, composer)
                    val titleContent = ListScreens.certificatesTitle
                    val listContent = CertificateListLambda(2.toByte())
                    listContent.certificates = parsedList
                    Dialogs.AlertDialog(onDismiss, confirmButton, null, dismissButton, titleContent, ComposableLambdas.rememberComposableLambda(-855695685, listContent, composer), null, composer, 224310, 68)
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                val restart = ScreenRestart(14.toByte())
                scope.updateScope(restart)
            }
        }

        // Text-style button. Modifier, enabled, shape, colours and padding can each be defaulted
        // through defaults bits 2, 4, 8, 0x10 and 0x80, and the resolved values go to
        // SurfaceButton with no elevation or border.
        @JvmStatic
        fun PlainButton(
            onClick: Callback0,
            modifier: Modifier,
            enabled: Boolean,
            shape: Shape,
            colors: ButtonColors,
            contentPadding: PaddingValues,
            content: Callback3,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-1061374109)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(onClick)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // A defaulted modifier marks its field 0x30 and is replaced by EmptyModifier when
            // defaults are computed.
            val modifierDefault = defaults and 2
            var buttonModifier: Modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
                buttonModifier = modifier
            } else if ((changed and 0x30) == 0) {
                buttonModifier = modifier
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            } else {
                buttonModifier = modifier
            }
            // A defaulted enabled marks its field 0x180 and resolves to true.
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedBoolean(enabled)) 256 else 128)
            }
            var buttonShape: Shape
            if ((changed and 0xc00) == 0) {
                val shapeBits: Int
                // Defaulted shape and colours are marked unchanged (1024 and 8192) without asking,
                // because their values are replaced anyway.
                if ((defaults and 8) == 0) {
                    buttonShape = shape
                    if (composer.changed(shape)) {
                        shapeBits = 2048
                    } else {
                        shapeBits = 1024
                    }
                } else {
                    buttonShape = shape
                    shapeBits = 1024
                }
                dirty = dirty or shapeBits
            } else {
                buttonShape = shape
            }
            var buttonColors: ButtonColors
            if ((changed and 0x6000) == 0) {
                val colorBits: Int
                if ((defaults and 0x10) == 0) {
                    buttonColors = colors
                    if (composer.changed(colors)) {
                        colorBits = 16384
                    } else {
                        colorBits = 8192
                    }
                } else {
                    buttonColors = colors
                    colorBits = 8192
                }
                dirty = dirty or colorBits
            } else {
                buttonColors = colors
            }
            // Bits 0x20 and 0x40 cover SurfaceButton's elevation and border slots; both receive
            // null here, so only their fields are set.
            if ((defaults and 0x20) != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changed(null)) 131072 else 65536)
            }
            if ((defaults and 0x40) != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changed(null)) 1048576 else 524288)
            }
            val paddingDefault = defaults and 0x80
            var padding: PaddingValues
            if (paddingDefault != 0) {
                dirty = dirty or 0xc00000
                padding = contentPadding
            } else if ((0xc00000 and changed) == 0) {
                padding = contentPadding
                dirty = dirty or (if (composer.changed(contentPadding)) 8388608 else 4194304)
            } else {
                padding = contentPadding
            }
            var fullDirty = dirty or 0x6000000
            if ((0x30000000 and changed) == 0) {
                fullDirty = fullDirty or (if (composer.changedInstance(content)) 536870912 else 268435456)
            }
            var isEnabled = enabled
            // Starts as true, so a defaulted enabled resolves to true.
            var enabledValue = true
            if (composer.shouldExecute(fullDirty and 1, (0x12492493 and fullDirty) != 306783378)) {
                composer.startDefaults()
                // When earlier defaults are reused, the shape and colour fields are cleared if
                // defaulted, so the forwarded mask doesn't report them as unchanged.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    if ((defaults and 8) != 0) {
                        fullDirty = fullDirty and 0x1c00.inv()
                    }
                    fullDirty = if ((defaults and 0x10) != 0) fullDirty and 0xe000.inv() else fullDirty
                } else {
                    buttonModifier = if (modifierDefault != 0) EmptyModifier.INSTANCE else buttonModifier
                    if (enabledDefault == 0) {
                        enabledValue = isEnabled
                    }
                    if ((defaults and 8) != 0) {
                        // A defaulted shape comes from ShapeTokens.buttonShape, colours from
                        // textButtonColors on the current scheme, and padding from
                        // textContentPadding.
                        buttonShape = Shapes.fromToken(ShapeTokens.buttonShape, composer)
                        fullDirty = fullDirty and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        buttonColors = ButtonDefaults.textButtonColors(composer.consume(ColorSchemes.localColorScheme) as ColorScheme)
                        fullDirty = fullDirty and 0xe000.inv()
                    }
                    if (paddingDefault != 0) {
                        padding = ButtonDefaults.textContentPadding
                    }
                    isEnabled = enabledValue
                }
                composer.endDefaults()
                SurfaceButton(onClick, buttonModifier, isEnabled, buttonShape, buttonColors, null, null, padding, content, composer, fullDirty and 0x7ffffffe, 0)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                val restart = PlainButtonRestart()
                restart.onClick = onClick
                restart.modifier = buttonModifier
                restart.enabled = isEnabled
                restart.shape = buttonShape
                restart.colors = buttonColors
                restart.contentPadding = padding
                restart.content = content
                restart.changed = changed
                // defaults fits in a Short because the highest bit used is 0x80.
                restart.defaults = defaults.toShort()
                scope.updateScope(restart)
            }
        }

        // Addition in the binary field is word-wise XOR with no carries. All six words are
        // combined, so it also works on unreduced double-length values, and z may be the same
        // array as x or y.
        @JvmStatic
        fun binaryAdd(x: LongArray, y: LongArray, z: LongArray) {
            z[0] = x[0] xor y[0]
            z[1] = x[1] xor y[1]
            z[2] = x[2] xor y[2]
            z[3] = x[3] xor y[3]
            z[4] = x[4] xor y[4]
            z[5] = x[5] xor y[5]
        }

        // Adds page up, page down, page left and page right accessibility actions for each such
        // action the node's semantics define, carrying each action's label.
        @JvmStatic
        fun addPageActions(info: NodeInfo, node: SemanticsNode) {
            val layoutNode = node.layoutNode
            val config = layoutNode.config
            val roleKey = SemanticsProperties.ROLE
            // Disabled nodes, and nodes whose role value is 8, get none of these actions.
            val role = layoutNode.config.get(roleKey) as Role?
            if (ListScreens.isEnabled(node) && (role == null || role.value != 8)) {
                val pageUp = config.get(SemanticsActions.PAGE_UP) as AccessibilityAction?
                if (pageUp != null) {
                    info.addAction(ActionCompat(null, android.R.id.accessibilityActionPageUp, pageUp.label, null))
                }
                val pageDown = config.get(SemanticsActions.PAGE_DOWN) as AccessibilityAction?
                if (pageDown != null) {
                    info.addAction(ActionCompat(null, android.R.id.accessibilityActionPageDown, pageDown.label, null))
                }
                val pageLeft = config.get(SemanticsActions.PAGE_LEFT) as AccessibilityAction?
                if (pageLeft != null) {
                    info.addAction(ActionCompat(null, android.R.id.accessibilityActionPageLeft, pageLeft.label, null))
                }
                val pageRight = config.get(SemanticsActions.PAGE_RIGHT) as AccessibilityAction?
                if (pageRight != null) {
                    info.addAction(ActionCompat(null, android.R.id.accessibilityActionPageRight, pageRight.label, null))
                }
            }
        }

        @JvmStatic
        fun backgroundBrush(modifier: Modifier, brush: Brush): Modifier {
            val shape = AppUtils.rectangleShape
            // The colour argument is 0 because the brush supplies the paint; the last argument of
            // BackgroundElement differs between the brush and colour variants.
            return modifier.then(BackgroundElement(0L, brush, shape, 1))
        }

        // Colour background drawn in the given shape; background() uses the rectangle shape.
        @JvmStatic
        fun backgroundColor(modifier: Modifier, color: Long, shape: Shape): Modifier {
            return modifier.then(BackgroundElement(color, null, shape, 2))
        }

        @JvmStatic
        fun background(modifier: Modifier, color: Long): Modifier {
            return backgroundColor(modifier, color, AppUtils.rectangleShape)
        }

        // Picks a window width from the curve's size and stores it as a precomputation under
        // "bc_wnaf"; a point without a curve is left alone.
        @JvmStatic
        fun precomputeWnafWidth(point: EcPoint) {
            val curve = point.curve
            if (curve == null) {
                return
            }
            val order = curve.order
            // The size is the order's bit length, or fieldSize() + 1 when there is no order.
            // Example: 161 bits reaches the cutoffs 13, 41 and 121, so getWindowSize gives 5;
            // adding 3 gives 8, and the result is capped at 16.
            val width = Math.min(16, getWindowSize(if (order == null) curve.fieldSize() + 1 else order.bitLength(), 16, WNAF_WINDOW_SIZE_CUTOFFS) + 3)
            val callback = WnafWidthCallback()
            callback.width = width
            // Uses the same precompute name as precomputeWnaf, so both share one stored entry per
            // point.
            curve.precompute(point, "bc_wnaf", callback)
        }

        // Builds a WorkManager from its parts: an executor layer over the main looper and a serial
        // executor, a Room WorkDatabase with its migrations, constraint trackers, a processor, a
        // system job scheduler and a greedy scheduler, and finally the WorkManagerImpl with a
        // force-stop check. Each configuration error is reported and followed by a null return.
        @JvmStatic
        fun createWorkManager(context: Context, configuration: WorkConfig): WorkManagerImpl? {
            val executor = configuration.executor
            // The task executor posts main-thread work through a Handler on the main looper and
            // runs background work through a SerialExecutor over the configured executor.
            val taskExecutor = TaskExecutor()
            val mainLooper = Looper.getMainLooper()
            taskExecutor.handlerRef = Handler(mainLooper)
            val mainExecutor = MainThreadExecutor(1.toByte())
            mainExecutor.owner = taskExecutor
            taskExecutor.executorRef = mainExecutor
            val serialExecutor = SerialExecutor()
            serialExecutor.executor = executor
            serialExecutor.tasks = ArrayDeque<Any?>()
            serialExecutor.lock = Any()
            taskExecutor.taskSource = serialExecutor
            // The coroutine dispatcher is made from the same serial executor, so coroutine work
            // and plain tasks share it.
            taskExecutor.dispatcherRef = MiscUtils.asDispatcher(serialExecutor)
            val applicationContext = context.applicationContext
            val clock = configuration.clock
            // A boolean resource chooses an unnamed database that allows main-thread queries
            // instead of the "androidx.work.workdb" file.
            val useTestConfiguration = context.resources.getBoolean(R.bool.workmanager_test_configuration)
            val builder: DatabaseBuilder
            if (useTestConfiguration) {
                builder = DatabaseBuilder(applicationContext, null)
                builder.allowMainThreadQueries = true
            } else {
                if (StringUtils.isBlank("androidx.work.workdb")) {
                    Errors.illegalArgument("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
                    return null
                }
                builder = DatabaseBuilder(applicationContext, "androidx.work.workdb")
                val helperFactory = OpenHelperFactoryLambda(7.toByte())
                helperFactory.context = applicationContext
                builder.factory = helperFactory
            }
            // The cleanup callback gets the configured clock and is the first callback registered.
            val callbacks = builder.callbacks
            builder.queryExecutor = serialExecutor
            val cleanup = CleanupCallback()
            cleanup.clock = clock
            callbacks.add(cleanup)
            // Migrations are registered in version order; the ContextMigration steps receive the
            // application context.
            builder.addMigrations(Migrations.migration1To2)
            val migrations2To3 = arrayOfNulls<Migration>(1)
            val migration2To3 = ContextMigration(2, 3, 0.toByte())
            migration2To3.context = applicationContext
            migrations2To3[0] = migration2To3
            builder.addMigrations(migrations2To3)
            builder.addMigrations(Migrations.migration3To4)
            builder.addMigrations(Migrations.migration4To5)
            val migrations5To6 = arrayOfNulls<Migration>(1)
            val migration5To6 = ContextMigration(5, 6, 0.toByte())
            migration5To6.context = applicationContext
            migrations5To6[0] = migration5To6
            builder.addMigrations(migrations5To6)
            builder.addMigrations(Migrations.migration6To7)
            builder.addMigrations(Migrations.migration7To8)
            builder.addMigrations(Migrations.migration8To9)
            val migrations9To10 = arrayOfNulls<Migration>(1)
            val migration9To10 = ContextMigration(9, 10, 1.toByte())
            migration9To10.context = applicationContext
            migrations9To10[0] = migration9To10
            builder.addMigrations(migrations9To10)
            val migrations10To11 = arrayOfNulls<Migration>(1)
            val migration10To11 = ContextMigration(10, 11, 0.toByte())
            migration10To11.context = applicationContext
            migrations10To11[0] = migration10To11
            builder.addMigrations(migrations10To11)
            builder.addMigrations(Migrations.migration11To12)
            builder.addMigrations(Migrations.migration12To13)
            builder.addMigrations(Migrations.migration15To16)
            builder.addMigrations(Migrations.migration16To17)
            val migrations21To22 = arrayOfNulls<Migration>(1)
            val migration21To22 = ContextMigration(21, 22, 0.toByte())
            migration21To22.context = applicationContext
            migrations21To22[0] = migration21To22
            builder.addMigrations(migrations21To22)
            // Migrations are not required, and a downgrade may drop and recreate the database.
            builder.requireMigration = false
            builder.allowDestructiveMigrationOnDowngrade = true
            val name = builder.name
            val migrationsNotRequiredFrom = builder.migrationsNotRequiredFrom
            val queryExecutor = builder.queryExecutor
            val transactionExecutor = builder.transactionExecutor
            // queryExecutor was set to the serial executor above, so here the transaction executor
            // falls back to it unless one was already set. With neither set, both would share
            // ArchExecutors.ioExecutor.
            if (queryExecutor == null) {
                if (transactionExecutor == null) {
                    builder.transactionExecutor = ArchExecutors.ioExecutor
                    builder.queryExecutor = builder.transactionExecutor
                } else {
                    builder.queryExecutor = transactionExecutor
                }
            } else if (transactionExecutor == null) {
                builder.transactionExecutor = queryExecutor
            }
            // A version that appears both in a migration and in migrationsNotRequiredFrom is
            // contradictory, so creation stops there.
            val startAndEndVersions = builder.migrationStartAndEndVersions
            if (startAndEndVersions != null) {
                for (version in startAndEndVersions as HashSet<Number>) {
                    val versionValue = version.toInt()
                    if (migrationsNotRequiredFrom.contains(versionValue)) {
                        Errors.illegalArgumentLong(ComposeStrings.concat(versionValue,
                            "Inconsistency detected. A Migration was supplied to addMigration(Migration... migrations) that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(int... startVersions). Start version: "))
                        return null
                    }
                }
            }
            // Without a factory from the builder, SharedObject(22) is used.
            var factory: OpenHelperFactory? = builder.factory
            if (factory == null) {
                factory = SharedObject(22.toByte())
            }
            // Any positive auto-close timeout ends creation with an error, in both branches.
            if (builder.autoCloseTimeout > 0L) {
                if (name != null) {
                    Errors.illegalArgument("Required value was null.")
                    return null
                }
                Errors.illegalArgument("Cannot create auto-closing database for an in-memory database.")
                return null
            }
            val builderContext = builder.context
            val migrationContainer = builder.migrationContainer
            val allowMainThreadQueries = builder.allowMainThreadQueries
            var journalMode = builder.journalMode
            // Journal mode 0 is rejected. Mode 1 is resolved by device: a device that isn't low on
            // RAM gets 3, which turns on write-ahead logging below, while a low-RAM device, or one
            // with no ActivityManager, gets 2.
            if (journalMode == 0) {
                throw NullPointerException()
            }
            if (journalMode == 1) {
                val systemService = builderContext.getSystemService("activity")
                val manager: ActivityManager?
                if (systemService is ActivityManager) {
                    manager = systemService
                } else {
                    manager = null
                }
                if (manager != null && !manager.isLowRamDevice) {
                    journalMode = 3
                } else {
                    journalMode = 2
                }
            }
            // Both executors must be resolved by now; a null one ends creation with an error.
            val resolvedQueryExecutor = builder.queryExecutor
            if (resolvedQueryExecutor != null) {
                val resolvedTransactionExecutor = builder.transactionExecutor
                if (resolvedTransactionExecutor != null) {
                    val requireMigration = builder.requireMigration
                    val allowDestructiveOnDowngrade = builder.allowDestructiveMigrationOnDowngrade
                    val typeConverters = builder.typeConverters
                    val autoMigrationSpecs = builder.autoMigrationSpecs
                    // Collects the resolved builder settings into one configuration object that is
                    // handed to the database.
                    val databaseConfig = DatabaseConfiguration()
                    databaseConfig.context = builderContext
                    databaseConfig.name = name
                    databaseConfig.factory = factory
                    databaseConfig.migrationContainer = migrationContainer
                    databaseConfig.callbacks = callbacks
                    databaseConfig.allowMainThreadQueries = allowMainThreadQueries
                    databaseConfig.journalMode = journalMode
                    databaseConfig.queryExecutor = resolvedQueryExecutor
                    databaseConfig.transactionExecutor = resolvedTransactionExecutor
                    databaseConfig.requireMigration = requireMigration
                    databaseConfig.allowDestructiveMigrationOnDowngrade = allowDestructiveOnDowngrade
                    databaseConfig.migrationsNotRequiredFrom = migrationsNotRequiredFrom
                    // The generated class name comes from the canonical name: the package prefix
                    // is stripped, dots become underscores and "_Impl" is appended. For
                    // androidx.work.impl.WorkDatabase this loads
                    // androidx.work.impl.WorkDatabase_Impl; a nested Outer.Inner would become
                    // Outer_Inner_Impl.
                    val databasePackage = WorkDatabase::class.java.getPackage()!!
                    val packageName = databasePackage.name
                    val canonicalName = WorkDatabase::class.java.canonicalName!!
                    val simpleName = (if (packageName.length != 0) canonicalName.substring(packageName.length + 1) else canonicalName)
                        .replace('.', '_')
                    val implName = simpleName + "_Impl"
                    val instance: Any
                    // Reflection failures are rethrown as a RuntimeException whose message names
                    // the class; the original exception is not attached.
                    try {
                        val implClass = Class.forName(if (packageName.length == 0) implName else packageName + "." + implName, true,
                            WorkDatabase::class.java.classLoader)
                        instance = implClass.getDeclaredConstructor().newInstance()
                    } catch (e: ClassNotFoundException) {
                        val message = "Cannot find implementation for " + WorkDatabase::class.java.canonicalName + ". " +
                            implName + " does not exist"
                        throw RuntimeException(message)
                    } catch (e: IllegalAccessException) {
                        val message = "Cannot access the constructor " + WorkDatabase::class.java.canonicalName
                        throw RuntimeException(message)
                    } catch (e: InstantiationException) {
                        val message = "Failed to create an instance of " + WorkDatabase::class.java.canonicalName
                        throw RuntimeException(message)
                    }
                    val database = instance as WorkDatabase
                    val invalidationTracker = database.d
                    val specMap = database.g
                    database.c = database.e(databaseConfig)
                    val requiredSpecs = database.i()
                    // Each required spec class is matched against the supplied specs, searching
                    // from the last one backward, so a later spec wins over an earlier one of the
                    // same type; the BitSet marks every supplied spec that was used.
                    val usedSpecs = BitSet()
                    val specIterator = requiredSpecs.iterator()
                    while (specIterator.hasNext()) {
                        var foundIndex = -1
                        val specClass = specIterator.next() as Class<*>
                        for (index in autoMigrationSpecs.size - 1 downTo 0) {
                            if (specClass.isAssignableFrom(autoMigrationSpecs.get(index).javaClass)) {
                                usedSpecs.set(index)
                                foundIndex = index
                                break
                            }
                        }
                        // A required spec with no supplied match ends creation.
                        if (foundIndex < 0) {
                            Errors.illegalArgumentParts("A required auto migration spec (", specClass.canonicalName,
                                ") is missing in the database configuration.")
                            return null
                        }
                        specMap.put(specClass, autoMigrationSpecs.get(foundIndex))
                    }
                    // A supplied spec left unused is also an error, so the supplied list must
                    // match the required classes exactly.
                    for (index in autoMigrationSpecs.size - 1 downTo 0) {
                        if (!usedSpecs.get(index)) {
                            Errors.illegalArgument("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
                            return null
                        }
                    }
                    // An auto migration is added only when no migration for the same start and end
                    // versions is registered yet, so hand-written migrations take precedence.
                    for (autoMigration in database.g(specMap) as List<Migration>) {
                        val startVersion = autoMigration.startVersion
                        val endVersion = autoMigration.endVersion
                        val registered = migrationContainer.getMigrations()
                        val containsKey: Boolean
                        if (registered.containsKey(startVersion.toInt())) {
                            var targets = registered.get(startVersion.toInt()) as Map<*, *>?
                            if (targets == null) {
                                targets = emptyMap<Any?, Any?>()
                            }
                            containsKey = targets.containsKey(endVersion.toInt())
                        } else {
                            containsKey = false
                        }
                        if (!containsKey) {
                            migrationContainer.addMigration(autoMigration)
                        }
                    }
                    val sqliteHelper = WorkDatabase.r(SqliteHelperWrapper::class.java, database.h()) as SqliteHelperWrapper?
                    val autoCloser = WorkDatabase.r(AutoCloserHelper::class.java, database.h()) as AutoCloserHelper?
                    val walEnabled = databaseConfig.journalMode == 3
                    // Write-ahead logging is enabled exactly when the resolved journal mode is 3.
                    database.h().setWriteAheadLoggingEnabled(walEnabled)
                    database.f = databaseConfig.callbacks
                    database.b = databaseConfig.queryExecutor
                    databaseConfig.transactionExecutor!!
                    database.e = databaseConfig.allowMainThreadQueries
                    val requiredConverters = database.j()
                    // Type converters are matched the same way as specs: searched backward, each
                    // required one must exist and every supplied one must be used, but failures
                    // throw IllegalArgumentException directly.
                    val usedConverters = BitSet()
                    for (entry in requiredConverters.entries) {
                        val key = entry.key as Class<*>
                        for (converterClass in entry.value as List<Class<*>>) {
                            var converterIndex = -1
                            for (index in typeConverters.size - 1 downTo 0) {
                                if (converterClass.isAssignableFrom(typeConverters.get(index).javaClass)) {
                                    usedConverters.set(index)
                                    converterIndex = index
                                    break
                                }
                            }
                            if (converterIndex < 0) {
                                val message = "A required type converter (" + converterClass + ") for " + key.canonicalName +
                                    " is missing in the database configuration."
                                throw IllegalArgumentException(message)
                            }
                            database.k.put(converterClass, typeConverters.get(converterIndex))
                        }
                    }
                    for (index in typeConverters.size - 1 downTo 0) {
                        if (!usedConverters.get(index)) {
                            val message = "Unexpected type converter " + typeConverters.get(index) +
                                ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder."
                            throw IllegalArgumentException(message)
                        }
                    }
                    // Constraint trackers for charging, battery not low, network and storage not
                    // low; all share the task executor and the application context.
                    val appContext = context.applicationContext
                    val batteryContext = appContext.applicationContext
                    val batteryCharging = BroadcastTracker(batteryContext, taskExecutor, 0.toByte())
                    val batteryNotLowContext = appContext.applicationContext
                    val batteryNotLow = BroadcastTracker(batteryNotLowContext, taskExecutor, 1.toByte())
                    val networkContext = appContext.applicationContext
                    val networkTracker = NetworkStateTracker(networkContext, taskExecutor)
                    // The network tracker holds the ConnectivityManager and its own network
                    // callback.
                    val connectivityService = networkTracker.appContext.getSystemService("connectivity")
                    networkTracker.connectivityManager = connectivityService as ConnectivityManager
                    networkTracker.networkCallback = NetworkCallbackImpl(networkTracker)
                    val storageContext = appContext.applicationContext
                    val storageNotLow = BroadcastTracker(storageContext, taskExecutor, 2.toByte())
                    val trackers = Trackers()
                    trackers.context = appContext
                    trackers.batteryCharging = batteryCharging
                    trackers.batteryNotLow = batteryNotLow
                    trackers.network = networkTracker
                    trackers.storageNotLow = storageNotLow
                    val processorContext = context.applicationContext
                    // The processor starts with empty work maps, an empty listener list and its
                    // own lock object.
                    val processor = Processor()
                    processor.context = processorContext
                    processor.config = configuration
                    processor.taskExecutor = taskExecutor
                    processor.database = database
                    processor.foregroundWork = HashMap<Any?, Any?>()
                    processor.backgroundWork = HashMap<Any?, Any?>()
                    processor.cancelledIds = HashSet<Any?>()
                    processor.listeners = ArrayList<Any?>()
                    processor.lock = Any()
                    processor.workRuns = HashMap<Any?, Any?>()
                    // Two schedulers: the system job scheduler first, then the greedy scheduler.
                    val schedulers = arrayOfNulls<Scheduler>(2)
                    val scheduler = JobSchedulers.of(context)
                    val schedulerClock = configuration.clock
                    val markImportant = configuration.markJobsImportant
                    // JobInfo conversion targets SystemJobService, with the configured clock and
                    // importance flag.
                    val converter = JobInfoConverter()
                    converter.clock = schedulerClock
                    val jobContext = context.applicationContext
                    converter.component = ComponentName(jobContext, SystemJobService::class.java)
                    converter.markImportant = markImportant
                    val systemScheduler = SystemJobScheduler()
                    systemScheduler.context = context
                    systemScheduler.scheduler = scheduler
                    systemScheduler.converter = converter
                    systemScheduler.database = database
                    systemScheduler.config = configuration
                    schedulers[0] = systemScheduler
                    // The SystemJobService component is enabled so that scheduled jobs can reach
                    // it.
                    PackageUtils.setComponentEnabled(context, SystemJobService::class.java, true)
                    Logger.get()
                    // Shared by the greedy scheduler and its time limiter to start work through
                    // the processor.
                    val launcher = WorkLauncher(processor, taskExecutor)
                    val greedyScheduler = GreedyScheduler()
                    greedyScheduler.constraintsJobs = HashMap<Any?, Any?>()
                    greedyScheduler.lock = Any()
                    greedyScheduler.startStopTokens = StartStopTokens.create()
                    greedyScheduler.firstRunAttempts = HashMap<Any?, Any?>()
                    greedyScheduler.context = context
                    val runnableScheduler = configuration.tracker
                    // Delayed work is tracked with the configured runnable scheduler and clock.
                    val delayedTracker = DelayedWorkTracker()
                    delayedTracker.scheduler = greedyScheduler
                    delayedTracker.runnableScheduler = runnableScheduler
                    delayedTracker.clock = schedulerClock
                    delayedTracker.runs = HashMap<Any?, Any?>()
                    greedyScheduler.delayedTracker = delayedTracker
                    // A second TaskExecutor instance, with different field contents, serves as the
                    // time limiter.
                    val timeLimiter = TaskExecutor()
                    timeLimiter.taskSource = runnableScheduler
                    timeLimiter.dispatcherRef = launcher
                    timeLimiter.handlerRef = Any()
                    timeLimiter.executorRef = LinkedHashMap<Any?, Any?>()
                    greedyScheduler.timeLimiter = timeLimiter
                    greedyScheduler.taskExecutor = taskExecutor
                    greedyScheduler.constraintsTracker = ConstraintsTracker(trackers)
                    greedyScheduler.config = configuration
                    greedyScheduler.processor = processor
                    greedyScheduler.launcher = launcher
                    schedulers[1] = greedyScheduler
                    val schedulerList = MiscUtils.listOf(schedulers)
                    val managerContext = context.applicationContext
                    val workManager = WorkManagerImpl()
                    workManager.forceStopRunnableCompleted = false
                    val workContext = managerContext.applicationContext
                    // Device-protected (direct boot) storage stops initialisation with an
                    // illegal-state error.
                    if (!workContext.isDeviceProtectedStorage) {
                        val logLevel = configuration.minLogLevel
                        val logger = Logger(0.toByte(), logLevel)
                        // The logger is installed only if none exists yet, under Logger.LOCK, so
                        // the log level of the first configuration wins.
                        synchronized(Logger.LOCK) {
                            if (Logger.instance == null) {
                                Logger.instance = logger
                            }
                        }
                        workManager.context = workContext
                        workManager.taskExecutor = taskExecutor
                        workManager.database = database
                        workManager.processor = processor
                        workManager.trackers = trackers
                        workManager.config = configuration
                        workManager.schedulers = schedulerList
                        val dispatcher = taskExecutor.dispatcherRef as Dispatcher
                        val workScope = NatHelpers.scopeOf(dispatcher)
                        val preferences = WorkPreferences()
                        preferences.database = database
                        workManager.preferences = preferences
                        val serial = taskExecutor.taskSource as SerialExecutor
                        val schedulersListener = SchedulersListener()
                        schedulersListener.executor = serial
                        schedulersListener.schedulers = schedulerList
                        schedulersListener.config = configuration
                        schedulersListener.database = database
                        processor.addListener(schedulersListener)
                        // The force-stop runnable starts with a retry count of 0 and runs on the
                        // task executor right after construction.
                        val forceStop = ForceStopRunnable()
                        forceStop.context = workContext.applicationContext
                        forceStop.workManager = workManager
                        forceStop.preferences = preferences
                        forceStop.retryCount = 0
                        taskExecutor.execute(forceStop)
                        // Application.getProcessName needs API level 28 or later.
                        val processName = Application.getProcessName()
                        // Only the default process observes unfinished work.
                        if (processName == workContext.applicationInfo.processName) {
                            val dao = database.u()
                            // The count query feeds a callback flow on the workspec table, which
                            // is then mapped, buffered, reduced to changes and passed to a
                            // collector; the whole chain is launched in the work scope.
                            val query = RoomQuery.acquire(0, "SELECT COUNT(*) > 0 FROM workspec WHERE state NOT IN (2, 3, 5) LIMIT 1")
                            val roomDatabase = dao.db
                            val tables = arrayOf("workspec")
                            val callable = QueryCallable()
                            callable.dao = dao
                            callable.query = query
                            val source = IconsAndFlows.callbackFlow(CreateFlowBlock(roomDatabase, tables, callable, null, 7.toByte()))
                            val transform = MapLambda(4, null)
                            val mapped = MappedFlow(2.toByte())
                            mapped.upstream = source
                            mapped.transform = transform
                            val distinct = distinctUntilChanged(MiscUtils.buffered(mapped, -1))
                            val collector = CollectorBlock(workContext, null, 17.toByte())
                            val onEach = OnEachFlow(1.toByte())
                            onEach.flow = distinct
                            onEach.action = collector
                            CommonUtils.launch(workScope, null, null, CollectorBlock(onEach, null, 4.toByte()), 3)
                            // Both paths return the same manager; only the default process also
                            // starts the observer.
                            return workManager
                        }
                        return workManager
                    }
                    ComposeHelpers.throwIllegalState("Cannot initialize WorkManager in direct boot mode")
                    return null
                }
                Errors.illegalArgument("Required value was null.")
                return null
            }
            Errors.illegalArgument("Required value was null.")
            return null
        }

        @JvmStatic
        fun formatDate(context: Context, millis: Long): String {
            // 20 combines DateUtils.FORMAT_SHOW_DATE (16) and FORMAT_SHOW_YEAR (4), so the year is
            // always shown.
            val formatted = DateUtils.formatDateTime(context, millis, 20)
            return formatted
        }

        // Returns a flow that drops consecutive duplicate values.
        @JvmStatic
        fun distinctUntilChanged(flow: Flow): Flow {
            // A flow that already behaves like a state flow, or is already a DistinctFlow, is
            // returned unchanged, so it is never wrapped twice.
            if (flow is StateFlowLike) {
                return flow
            }
            if (flow is DistinctFlow) {
                return flow
            }
            val distinct = DistinctFlow()
            distinct.upstream = flow
            return distinct
        }

        // Recodes a non-negative scalar into signed window-NAF digits, least significant first.
        // Width 2 uses the 3k xor k method and widths 3 to 8 a sliding window; zero gives
        // EMPTY_BYTES, and any other width gives null after an error.
        @JvmStatic
        fun generateWindowNaf(width: Int, value: BigInteger): ByteArray? {
            var k = value
            if (width == 2) {
                if (k.signum() != 0) {
                    // Bits where 3k and k differ mark the non-zero digits, and the sign comes from
                    // k's bit at the same position.
                    val threeK = k.shiftLeft(1).add(k)
                    val bitLength = threeK.bitLength()
                    // The top digit is set separately after the loop, so the array has one entry
                    // fewer than 3k has bits.
                    val length = bitLength - 1
                    val naf = ByteArray(length)
                    val diff = threeK.xor(k)
                    var i = 1
                    // Worked example, k = 7: 3k = 21 (10101), diff = 21 xor 7 = 18 (10010), length
                    // 4. At i = 1 the diff bit is set and k's bit 1 is set, so digit 0 is -1 and i
                    // jumps to 3. Bit 3 of diff is clear, the loop ends, and digit 3 is 1. Result
                    // [-1, 0, 0, 1] = -1 + 8 = 7.
                    while (i < length) {
                        if (diff.testBit(i)) {
                            naf[i - 1] = (if (k.testBit(i)) -1 else 1).toByte()
                            // After a non-zero digit the next position is skipped, because no two
                            // adjacent NAF digits are non-zero.
                            i++
                        }
                        i++
                    }
                    naf[bitLength - 2] = 1
                    return naf
                }
            } else {
                if (width < 2 || width > 8) {
                    Errors.illegalArgument("'width' must be in the range [2, 8]")
                    return null
                }
                if (k.signum() != 0) {
                    // Room for one digit per bit plus a final carry digit.
                    val capacity = k.bitLength() + 1
                    val wnaf = ByteArray(capacity)
                    // Digits are odd values between -2^(w-1) and 2^(w-1); for width 3 that means
                    // ±1 and ±3.
                    val pow2 = 1 shl width
                    val mask = pow2 - 1
                    val sign = pow2 ushr 1
                    var pos = 0
                    var length = 0
                    var carry = false
                    // A position where k's bit equals the pending carry needs no digit, so the
                    // scan moves on.
                    while (pos <= k.bitLength()) {
                        if (k.testBit(pos) == carry) {
                            pos++
                            continue
                        }
                        // k is shifted down to the new digit's position, so later positions count
                        // from the shifted value.
                        k = k.shiftRight(pos)
                        var digit = k.toInt() and mask
                        if (carry) {
                            digit++
                        }
                        // A digit that reaches the sign bit becomes negative by subtracting 2^w
                        // and leaves a carry for the higher bits.
                        if ((digit and sign) != 0) {
                            carry = true
                        } else {
                            carry = false
                        }
                        if (carry) {
                            digit -= pow2
                        }
                        // Because length already points one past the previous digit, the new index
                        // is length + pos - 1.
                        if (length > 0) {
                            pos--
                        }
                        // Worked example, width 3 and k = 7: the first digit is 7 - 8 = -1 at
                        // index 0, with a carry. k shifts by 3 to 0, and the carry makes digit 1
                        // at index 1 + 3 - 1 = 3. Result [-1, 0, 0, 1] = -1 + 8 = 7.
                        val index = length + pos
                        length = index + 1
                        wnaf[index] = digit.toByte()
                        // After a digit, the next width - 1 positions must be zero, so scanning
                        // resumes width places further on.
                        pos = width
                    }
                    // Trims the unused trailing slots when the final carry did not need one.
                    if (capacity > length) {
                        val trimmed = ByteArray(length)
                        System.arraycopy(wnaf, 0, trimmed, 0, length)
                        return trimmed
                    }
                    return wnaf
                }
            }
            return EMPTY_BYTES
        }

        @JvmStatic
        fun getArchiveIcon(): VectorIcon {
            // The first call builds the vector and caches it; later calls return that same
            // instance.
            val cached = archiveIconCache
            if (cached != null) {
                return cached
            }
            // 24 by 24 viewport; the path is filled with solid black.
            val builder = ImageVectorBuilder("Outlined.Archive", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val brush = SolidBrush(ColorValues.black)
            val path = PathBuilder(1.toByte())
            path.moveTo(20.54f, 5.23f)
            path.lineToRelative(-1.39f, -1.68f)
            path.curveTo(18.88f, 3.21f, 18.47f, 3.0f, 18.0f, 3.0f)
            path.lineTo(6.0f, 3.0f)
            path.curveToRelative(-0.47f, 0.0f, -0.88f, 0.21f, -1.16f, 0.55f)
            path.lineTo(3.46f, 5.23f)
            path.curveTo(3.17f, 5.57f, 3.0f, 6.02f, 3.0f, 6.5f)
            path.lineTo(3.0f, 19.0f)
            path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.horizontalLineToRelative(14.0f)
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.lineTo(21.0f, 6.5f)
            path.curveToRelative(0.0f, -0.48f, -0.17f, -0.93f, -0.46f, -1.27f)
            path.close()
            path.moveTo(6.24f, 5.0f)
            path.horizontalLineToRelative(11.52f)
            path.lineToRelative(0.81f, 0.97f)
            path.lineTo(5.44f, 5.97f)
            path.lineToRelative(0.8f, -0.97f)
            path.close()
            path.moveTo(5.0f, 19.0f)
            path.lineTo(5.0f, 8.0f)
            path.horizontalLineToRelative(14.0f)
            path.verticalLineToRelative(11.0f)
            path.lineTo(5.0f, 19.0f)
            path.close()
            path.moveTo(13.45f, 10.0f)
            path.horizontalLineToRelative(-2.9f)
            path.verticalLineToRelative(3.0f)
            path.lineTo(8.0f, 13.0f)
            path.lineToRelative(4.0f, 4.0f)
            path.lineToRelative(4.0f, -4.0f)
            path.horizontalLineToRelative(-2.55f)
            path.close()
            ImageVectorBuilder.addPath(builder, path.nodes, brush)
            val icon = builder.build()
            archiveIconCache = icon
            return icon
        }

        @JvmStatic
        fun nativePaint(paint: PaintWrapper?): Paint {
            if (paint == null) {
                InlineErrors.throwIllegalArgument("Extracting native reference is only supported from androidx.compose.ui.graphics.AndroidPaint instances but received " +
                    paint!!::class.qualifiedName)
            }
            return paint!!.paint
        }

        // Example: 100 bits reaches the cutoffs 13 and 41 but not 121, so index is 2 and the width
        // is 4. The result always stays between 2 and maxWidth.
        @JvmStatic
        fun getWindowSize(bits: Int, maxWidth: Int, cutoffs: IntArray): Int {
            var index = 0
            while (index < cutoffs.size && bits >= cutoffs[index]) {
                index++
            }
            return Math.max(2, Math.min(maxWidth, index + 2))
        }

        // Carry-less product of two 3-word binary-field elements into 6 words of zz. Each operand
        // is cut into three 55-bit limbs, five limb products are formed, and the result is rebuilt
        // by interpolation and then repacked into 64-bit words. zz also serves as
        // binaryMultiplyWord's table, so it needs at least 8 entries, and zz[0] must be 0 on
        // entry.
        @JvmStatic
        fun binaryMultiplyExt(x: LongArray, y: LongArray, zz: LongArray) {
            val xLow = x[0]
            val xMid = x[1]
            // Limb 2 holds bit 110 and above: bits 110-127 come from word 1, and word 2's bits are
            // shifted up by 18.
            val x2 = (xMid ushr 46) xor (x[2] shl 18)
            val x1 = ((xLow ushr 55) xor (xMid shl 9)) and 0x7fffffffffffffL
            val x0 = xLow and 0x7fffffffffffffL
            val yLow = y[0]
            val yMid = y[1]
            val y2 = (yMid ushr 46) xor (y[2] shl 18)
            val y1 = ((yLow ushr 55) xor (yMid shl 9)) and 0x7fffffffffffffL
            val y0 = yLow and 0x7fffffffffffffL
            // Each product takes two slots: its 55-bit low part and the bits above it.
            val products = LongArray(10)
            binaryMultiplyWord(zz, x0, y0, products, 0)
            binaryMultiplyWord(zz, x2, y2, products, 2)
            // The products are x0·y0, x2·y2, the product of the limb sums, and two more formed
            // with limbs shifted by 1 and 2 bits, which is enough to rebuild the five-coefficient
            // result.
            val xSum = x0 xor x1 xor x2
            val ySum = y0 xor y1 xor y2
            binaryMultiplyWord(zz, xSum, ySum, products, 4)
            val xShift = (x1 shl 1) xor (x2 shl 2)
            val yShift = (y1 shl 1) xor (y2 shl 2)
            binaryMultiplyWord(zz, x0 xor xShift, y0 xor yShift, products, 6)
            binaryMultiplyWord(zz, xSum xor xShift, ySum xor yShift, products, 8)
            val p6 = products[6]
            val p68 = products[8] xor p6
            val p7 = products[7]
            val p79 = p7 xor products[9]
            val p0 = products[0]
            val p1 = products[1]
            val p014 = p1 xor p0 xor products[4]
            val p15 = p1 xor products[5]
            val p2 = products[2]
            val r0 = p0 xor ((p68 shl 1) xor p6) xor (p2 shl 4) xor (p2 shl 1)
            val p3 = products[3]
            val r1 = p014 xor (p68 xor (p79 shl 1) xor p7) xor (p3 shl 4) xor (p3 shl 1) xor (r0 ushr 55)
            val r2 = p15 xor p79 xor (r1 ushr 55)
            val s0 = ((r0 and 0x7fffffffffffffL) ushr 1) xor ((r1 and 1L) shl 54)
            val s2 = r2 ushr 1
            // Each cascade of XORs with shifts 1, 2, 4, 8, 16 and 32 multiplies by 1 + x + … +
            // x^63, which divides by x + 1 in carry-less arithmetic whenever the value is an exact
            // multiple of x + 1.
            val m1 = s0 xor (s0 shl 1)
            val m2 = m1 xor (m1 shl 2)
            val m3 = m2 xor (m2 shl 4)
            val m4 = m3 xor (m3 shl 8)
            val m5 = m4 xor (m4 shl 16)
            val m6 = (m5 xor (m5 shl 32)) and 0x7fffffffffffffL
            val w0 = ((r1 and 0x7fffffffffffffL) ushr 1) xor ((r2 and 1L) shl 54) xor (m6 ushr 54)
            val w1 = w0 xor (w0 shl 1)
            val w2 = w1 xor (w1 shl 2)
            val w3 = w2 xor (w2 shl 4)
            val w4 = w3 xor (w3 shl 8)
            val w5 = w4 xor (w4 shl 16)
            val w6 = (w5 xor (w5 shl 32)) and 0x7fffffffffffffL
            val v0 = s2 xor (w6 ushr 54)
            val v1 = v0 xor (v0 shl 1)
            val v2 = v1 xor (v1 shl 2)
            val v3 = v2 xor (v2 shl 4)
            val v4 = v3 xor (v3 shl 8)
            val v5 = v4 xor (v4 shl 16)
            val v6 = v5 xor (v5 shl 32)
            zz[0] = p0
            val z1 = p014 xor m6 xor p2
            zz[1] = z1
            val z2 = p15 xor w6 xor m6 xor p3
            zz[2] = z2
            val z3 = v6 xor w6
            zz[3] = z3
            val z4 = v6 xor products[2]
            zz[4] = z4
            val z5 = products[3]
            zz[5] = z5
            // Repacks from 55-bit units into 64-bit words: coefficient i starts at bit 55·i, so
            // word 1 takes z1 from its bit 9 onward and z2's low bits from bit 46, and so on up
            // the words.
            zz[0] = p0 xor (z1 shl 55)
            zz[1] = (z1 ushr 9) xor (z2 shl 46)
            zz[2] = (z2 ushr 18) xor (z3 shl 37)
            zz[3] = (z3 ushr 27) xor (z4 shl 28)
            zz[4] = (z4 ushr 36) xor (z5 shl 19)
            zz[5] = z5 ushr 45
        }

        // Carry-less multiplication of two 55-bit words using a 3-bit window table.
        @JvmStatic
        fun binaryMultiplyWord(table: LongArray, x: Long, y: Long, z: LongArray, offset: Int) {
            // Table of carry-less multiples of y by 1 through 7. Entry 0 is never written, so the
            // caller must pass table[0] = 0.
            table[1] = y
            table[2] = y shl 1
            table[3] = table[2] xor y
            val y2 = table[3]
            table[4] = y shl 2
            table[5] = table[4] xor y
            table[6] = y2 shl 1
            table[7] = table[6] xor y
            // The two lowest bits of x are handled first by a direct lookup.
            var low = table[x.toInt() and 3]
            var high = 0L
            // The remaining bits are taken 9 at a time at shifts 47, 38, 29, 20, 11 and 2,
            // covering bits 2 to 55, each group through three 3-bit lookups.
            var shift = 47
            do {
                val bits = (x ushr shift).toInt()
                val term = table[bits and 7] xor (table[(bits ushr 3) and 7] shl 3) xor (table[(bits ushr 6) and 7] shl 6)
                low = low xor (term shl shift)
                // A Long shift by -shift acts as a shift by 64 - shift, so high collects the bits
                // of term that were pushed past bit 63.
                high = high xor (term ushr -shift)
                shift -= 9
            } while (shift > 0)
            // The 110-bit result is split at bit 55: the low 55 bits go to z[offset] and the rest
            // to z[offset + 1].
            z[offset] = 0x7fffffffffffffL and low
            z[offset + 1] = (low ushr 55) xor (high shl 9)
        }

        @JvmStatic
        fun fieldMultiply(x: IntArray, y: IntArray, z: IntArray) {
            // Forms the 10-word product, then reduces it to 5 words.
            val product = IntArray(10)
            MiscUtils.multiplyWords(x, y, product)
            fieldReduce(product, z)
        }

        @JvmStatic
        fun binaryMultiply(x: LongArray, y: LongArray, z: LongArray) {
            // 8 words: the 6-word product plus room for binaryMultiplyWord's table, which starts
            // zeroed as it requires.
            val product = LongArray(8)
            binaryMultiplyExt(x, y, product)
            binaryReduce(product, z)
        }

        // Adds x·y into the 10-word accumulator zz and keeps the accumulator below the
        // PRIME_SQUARED bound.
        @JvmStatic
        fun fieldMultiplyAddToExt(x: IntArray, y: IntArray, zz: IntArray) {
            // The correction runs when the multiply-add carried out, or when the top word is all
            // ones and zz is at least PRIME_SQUARED. The complement is added across 7 words, and a
            // carry from it is propagated into the upper words.
            if ((MiscUtils.multiplyAddWords(x, y, zz) != 0 || zz[9] == -1 && NatHelpers.isAtLeast(10, zz, PRIME_SQUARED)) &&
                NatHelpers.addTo(7, PRIME_SQUARED_COMPLEMENT, zz) != 0
            ) {
                NatHelpers.incrementFrom(10, 7, zz)
            }
        }

        // Registers a precomputation for the point under "bc_wnaf" with the given width and
        // returns the stored WnafInfo.
        @JvmStatic
        fun precomputeWnaf(point: EcPoint, width: Int): WnafInfo {
            val curve = point.curve
            val callback = WnafPrecomputeCallback()
            callback.width = width
            callback.point = point
            callback.curve = curve
            return curve.precompute(point, "bc_wnaf", callback) as WnafInfo
        }

        // Reduces a 320-bit product modulo 2^160 - 2^32 - 21389.
        @JvmStatic
        fun fieldReduce(xx: IntArray, z: IntArray) {
            // Since 2^160 ≡ 2^32 + 21389 modulo the prime, each high word xx[5+i] adds
            // 21389·xx[5+i] to word i and xx[5+i] to word i + 1.
            val xx5 = xx[5].toLong() and 0xffffffffL
            // Each partial sum fits in a Long: 21389·(2^32 - 1) plus two 32-bit words and a carry
            // stays below 2^47.
            val c0 = 21389L * xx5 + (xx[0].toLong() and 0xffffffffL)
            val z0 = c0.toInt()
            z[0] = z0
            val xx6 = xx[6].toLong() and 0xffffffffL
            val c1 = 21389L * xx6 + xx5 + (xx[1].toLong() and 0xffffffffL) + (c0 ushr 32)
            val z1 = c1.toInt()
            z[1] = z1
            val xx7 = xx[7].toLong() and 0xffffffffL
            val c2 = 21389L * xx7 + xx6 + (xx[2].toLong() and 0xffffffffL) + (c1 ushr 32)
            val z2 = c2.toInt()
            z[2] = z2
            val xx8 = xx[8].toLong() and 0xffffffffL
            val c3 = 21389L * xx8 + xx7 + (xx[3].toLong() and 0xffffffffL) + (c2 ushr 32)
            val z3 = c3.toInt()
            z[3] = z3
            val xx9 = xx[9].toLong() and 0xffffffffL
            val c4 = 21389L * xx9 + xx8 + (xx[4].toLong() and 0xffffffffL) + (c3 ushr 32)
            z[4] = c4.toInt()
            // What overflows word 4 is the final carry plus xx[9], whose 2^32 term lands one word
            // higher; this overflow is folded back in the same way.
            val overflow = (c4 ushr 32) + xx9
            val overflowLow = overflow and 0xffffffffL
            // overflowLow adds 21389·overflowLow to word 0 and overflowLow to word 1;
            // overflowHigh, only a few bits wide, moves both terms up one word.
            val d0 = 21389L * overflowLow + (z0.toLong() and 0xffffffffL)
            z[0] = d0.toInt()
            val overflowHigh = overflow ushr 32
            val d1 = 21389L * overflowHigh + overflowLow + (z1.toLong() and 0xffffffffL) + (d0 ushr 32)
            z[1] = d1.toInt()
            // From word 2 onward only carries remain to propagate.
            val d2 = overflowHigh + (z2.toLong() and 0xffffffffL) + (d1 ushr 32)
            z[2] = d2.toInt()
            val d3 = (d2 ushr 32) + (z3.toLong() and 0xffffffffL)
            z[3] = d3.toInt()
            // A carry out of word 3 is pushed into word 4. A carry out of the whole value, or a
            // result at least the prime (compared only when the top word is all ones), gets the
            // final correction.
            if ((if (d3 ushr 32 == 0L) 0 else NatHelpers.incrementAt(5, 4, z)) == 0 && (z[4] != -1 || !MiscUtils.isAtLeast(z, FIELD_PRIME))) {
                return
            }
            NatHelpers.add33To(5, 21389, z)
        }

        // Reduces a 6-word binary-field product to 3 words, keeping 35 bits in the top word for a
        // 163-bit result.
        @JvmStatic
        fun binaryReduce(xx: LongArray, z: LongArray) {
            val x0 = xx[0]
            val x1 = xx[1]
            val x2 = xx[2]
            val x3 = xx[3]
            val x4 = xx[4]
            val x5 = xx[5]
            // Each word above the 163-bit boundary is folded back at bit offsets 0, 3, 6 and 7
            // from its reduced position. A word sits 157 bits above where it lands, which shows up
            // as shifts of 29, 32, 35 and 36 inside 64-bit words.
            val t3 = x3 xor ((x5 ushr 35) xor (x5 ushr 32) xor (x5 ushr 29) xor (x5 ushr 28))
            val t2 = x2 xor ((x5 shl 29) xor (x5 shl 32) xor (x5 shl 35) xor (x5 shl 36)) xor
                ((x4 ushr 35) xor (x4 ushr 32) xor (x4 ushr 29) xor (x4 ushr 28))
            // top holds the bits of word 2 above bit 34, the last part past the boundary; it is
            // folded into word 0 at offsets 0, 3, 6 and 7.
            val top = t2 ushr 35
            z[0] = x0 xor ((t3 shl 29) xor (t3 shl 32) xor (t3 shl 35) xor (t3 shl 36)) xor top xor (top shl 3) xor (top shl 6) xor (top shl 7)
            z[1] = x1 xor ((x4 shl 29) xor (x4 shl 32) xor (x4 shl 35) xor (x4 shl 36)) xor
                ((t3 ushr 35) xor (t3 ushr 32) xor (t3 ushr 29) xor (t3 ushr 28))
            // Only 35 bits stay in the top word.
            z[2] = t2 and 0x7ffffffffL
        }

        // Folds a 32-bit overflow word sitting just above 160 bits back into z, then makes sure z
        // is below the prime.
        @JvmStatic
        fun fieldReduce32(overflow: Int, z: IntArray) {
            if (overflow != 0) {
                val word = overflow.toLong() and 0xffffffffL
                // overflow·2^160 ≡ overflow·2^32 + 21389·overflow, so 21389·overflow goes into
                // word 0 and overflow into word 1.
                val c0 = 21389L * word + (z[0].toLong() and 0xffffffffL)
                z[0] = c0.toInt()
                val c1 = word + (z[1].toLong() and 0xffffffffL) + (c0 ushr 32)
                z[1] = c1.toInt()
                val c2 = (c1 ushr 32) + (z[2].toLong() and 0xffffffffL)
                z[2] = c2.toInt()
                // A carry out of word 2 is pushed from word 3 upward. If that carries out of 160
                // bits, the correction is applied and nothing more is checked.
                if ((if (c2 ushr 32 != 0L) NatHelpers.incrementAt(5, 3, z) else 0) != 0) {
                    NatHelpers.add33To(5, 21389, z)
                    return
                }
            }
            // With no overflow, or once it has been absorbed, the result is corrected only if it
            // is at least the prime; the cheap top-word test runs first.
            if (z[4] != -1 || !MiscUtils.isAtLeast(z, FIELD_PRIME)) {
                return
            }
            NatHelpers.add33To(5, 21389, z)
        }

        // Throws an illegal-state error for a node that is not attached to an owner.
        @JvmStatic
        fun requireOwner(node: LayoutNode): Owner {
            val owner = node.owner
            if (owner == null) {
                throw ComposeHelpers.illegalState("Required value was null.")
            }
            return owner
        }

        // Squares into a 10-word product and reduces it to 5 words.
        @JvmStatic
        fun fieldSquare(x: IntArray, z: IntArray) {
            val product = IntArray(10)
            MiscUtils.squareWords(x, product)
            fieldReduce(product, z)
        }

        // Like binarySquareN: a count of 0 or less still squares once, and x is read fully before
        // z is written, so x and z may be the same array.
        @JvmStatic
        fun fieldSquareN(count: Int, x: IntArray, z: IntArray) {
            var remaining = count
            val product = IntArray(10)
            // One 10-word buffer is reused for every round.
            MiscUtils.squareWords(x, product)
            while (true) {
                fieldReduce(product, z)
                if (--remaining <= 0) {
                    return
                }
                MiscUtils.squareWords(z, product)
            }
        }
    }
}
