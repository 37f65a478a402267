/*
 * Static entry points under the name the callers use: OpenPGP's passphrase-to-key derivation.
 */
package unnamed;

import org.bouncycastle.bcpg.S2K;
import org.bouncycastle.bcpg.SymmetricKeyUtils;
import org.bouncycastle.openpgp.PGPException;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;

public final class Codec {
    private Codec() {
    }

    /** The key for a symmetric algorithm derived from a passphrase with the S2K specifier (PGPUtil.makeKeyFromPassPhrase). */
    public static byte[] encode(KeyFromPassphrase encoder, int keyAlgorithm, S2K s2k, char[] passphrase) throws PGPException {
        return encoder.deriveKey(passphrase, s2k, (SymmetricKeyUtils.getKeyLengthInBits(keyAlgorithm) + 7) / 8);
    }

    /** A work spec's id and generation (WorkManager's WorkSpec.generationalId()). */
    public static WorkGenerationalId generationalIdOf(WorkSpec workSpec) {
        return WorkSpecKt.generationalId(workSpec);
    }

    /** Kotlin's Int.until(endExclusive): the range start..endExclusive-1. */
    public static kotlin.ranges.IntRange spanOf(int start, int endExclusive) {
        return kotlin.ranges.RangesKt.until(start, endExclusive);
    }

    /** Kotlin's Int.coerceIn(min, max). */
    public static int clamp(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** savedstate's SavedStateWriter.putStringList: the list as a String ArrayList under key. */
    public static void putStringList(android.os.Bundle bundle, String key, java.util.List list) {
        bundle.putStringArrayList(key, new java.util.ArrayList<String>(list));
    }
}
