/*
 * Fixed initial values and callbacks of the PGP screens, chosen by kind: 23 the key type state
 * (Curve25519), 24 the validity state (PgpKeyActions.DEFAULT_VALIDITY_YEARS), 22 the dismiss
 * callback of the WKD progress dialog, which ignores taps outside the dialog while the lookup runs.
 */
package unnamed

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

class DefaultValueLambda(@JvmField val kind: Byte) : NoArgCallback {
    override fun invoke(): Any? = when (kind.toInt()) {
        23 -> mutableStateOf(KeyAlgorithm.CURVE25519)
        24 -> mutableIntStateOf(PgpKeyActions.DEFAULT_VALIDITY_YEARS)
        else -> Unit
    }
}
