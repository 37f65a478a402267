/*
 * Static entry points into Kotlin, kotlinx.coroutines and collection functions, under the names
 * the callers use.
 */
package unnamed;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.crypto.constraints.DefaultServiceProperties;
import org.bouncycastle.crypto.constraints.ConstraintUtils;
import org.bouncycastle.crypto.CryptoServicesRegistrar;
import org.bouncycastle.crypto.CryptoServicePurpose;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.ThreadContextKt;
import androidx.compose.runtime.Composer;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
        ThreadContextKt.restoreThreadContext(context, oldState);
    }

    /** launch(scope, context, start, block); a null context or start means the default (mask 3). */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                start != null ? start : CoroutineStart.DEFAULT, block);
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> singletonList(T element) {
        return CollectionsKt.listOf(element);
    }

    /** Checks the curve against BouncyCastle's service constraints before a key pair is made on it. */
    public static void checkCurve(ECCurve curve) {
        CryptoServicesRegistrar.checkConstraints(new DefaultServiceProperties("ECKeyGen", ConstraintUtils.bitsOfSecurityFor(curve), curve, CryptoServicePurpose.KEYGEN));
    }

    /** The conversation's content when it has no messages. */
    public static final Object emptyConversation = MailScreensUi.conversationEmpty;

    public static void ConfirmDialog(String title, String body, String confirm, Object onDismiss, Object onConfirm, Composer composer, int changed) {
        MailScreensUi.ConfirmDialog(title, body, confirm, onDismiss, onConfirm, composer, changed);
    }
}
