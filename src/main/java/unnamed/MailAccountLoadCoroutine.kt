/*
 * Loads the account behind accountState and publishes the outcome through isLoading, loadResult
 * and accountInfo, optionally refreshing a cached name, as a hand-written suspend state machine.
 * label records where to resume: 1 after the xk2 load, 2 after the participant check, 3 after the
 * cache update, 4 after the oa lookup. account, savedValue, savedValue2 and savedSet carry the
 * locals each step needs. s runs once from d on a copy made by q, then again on every resumption
 * with the prior step's result. isLoading turns true when a load starts and false only when it
 * ends or throws, so it stays true while suspended at steps 1 to 3.
 */
package unnamed

import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import androidx.compose.runtime.MutableState

class MailAccountLoadCoroutine(
    val manager: MailSyncManager,
    val accountState: MutableState<Any?><vo1?>,
    val isLoading: MutableState<Any?><Boolean>,
    val loadOptions: MutableState<Any?><ju3?>,
    val loadResult: MutableState<Any?><cl2?>,
    val cacheKey: String,
    val cacheSubKey: String,
    val cacheStamp: Long,
    val accountInfo: MutableState<Any?><AccountInfo?>,
    src: Continuation<Any?>
) : wh3(2, src), u01 {

    /**
     * Holds the zt2 result holder at steps 1 and 2, and the accountInfo target at step 4.
     */
    var savedValue: Any? = null
    /**
     * Holds the same zt2 as savedValue at step 1, and the sb3 being checked at step 2.
     */
    var savedValue2: Any? = null
    var savedSet: zt? = null
    var label: Byte = 0
    /**
     * The scope passed to d. It is restored into r on every run and saved again before each
     * suspension that needs it.
     */
    var savedRequest: Any? = null
    var account: fw1? = null

    override fun d(o: Any?, o1: Any?): Any? {
        val r = o as CoroutineScope
        return (q(o1 as Continuation<Any?>, r) as MailAccountLoadCoroutine).s(Unit)
    }

    override fun q(g: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val dy = MailAccountLoadCoroutine(manager, accountState, isLoading, loadOptions, loadResult, cacheKey, cacheSubKey, cacheStamp, accountInfo, g)
        dy.savedRequest = value
        return dy
    }

    @Suppress("UNCHECKED_CAST")
    public override fun s(result: Any?): Any? {
        val j = Unit
        val r = savedRequest as CoroutineScope?
        val s = s60.COROUTINE_SUSPENDED
        val entry = label.toInt()
        var info: AccountInfo? = null
        val fw: fw1
        when (entry) {
            0 -> {
                zc2.L(result)
                val value = accountState.getValue()
                // Any value other than a uo1 with a non-null a ends the run without changing any
                // state.
                val loaded = (value as? uo1) ?: return j
                fw = loaded.a ?: return j
            }
            // fw comes back from account, which steps 1 to 3 all save. Step 4 clears account
            // because only the target is needed then.
            1, 2, 3 -> fw = account!!
            4 -> {
                // Step 4 resumes with the oa result, stores it in the saved target and ends.
                val target = savedValue as MutableState<Any?><AccountInfo?>
                zc2.L(result)
                info = result as AccountInfo?
                target.setValue(info)
                return j
            }
            else -> {
                q.n("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // Only the first run checks fw.m. When it is null, loadResult becomes null, the load is
        // skipped and the run goes straight to the accountInfo step.
        if (entry == 0 && fw.m == null) {
            loadResult.setValue(null)
        } else {
            if (entry == 0) {
                isLoading.setValue(true)
            }
            try {
                // Step 3 resumes after the cache update. A failure there is passed to zc2.l and
                // dropped, and the run goes on to reset isLoading.
                if (entry == 3) {
                    try {
                        zc2.L(result)
                    } catch (e: Throwable) {
                        zc2.l(e)
                    }
                } else {
                    val ref: zt2
                    var pendingSync: sb3? = null
                    var pendingTarget: zt? = null
                    var syncResult: Any? = null
                    if (entry == 2) {
                        pendingTarget = savedSet
                        pendingSync = savedValue2 as sb3
                        ref = savedValue as zt2
                        // A failed check becomes a value through zc2.l, so it reaches the sv2 test
                        // below instead of propagating.
                        syncResult = try {
                            zc2.L(result)
                            result
                        } catch (e: Throwable) {
                            zc2.l(e)
                        }
                    } else {
                        val holder: zt2
                        val loaded: Any?
                        if (entry == 1) {
                            holder = savedValue2 as zt2
                            ref = savedValue as zt2
                            zc2.L(result)
                            loaded = result
                        } else {
                            ref = zt2()
                            val bl = manager.j()
                            val value1 = loadOptions.getValue()
                            savedRequest = r
                            account = fw
                            savedValue = ref
                            // The same new zt2 is saved twice, so at step 1 holder and ref are one
                            // object and the load result lands in ref.p.
                            savedValue2 = ref
                            label = 1
                            // Returning s leaves isLoading true, and the load result comes back as
                            // result on the step 1 run.
                            loaded = xb1.F1(Dispatchers.Default, xk2(bl, fw, value1, null), this)
                            if (loaded === s) {
                                return s
                            }
                            holder = ref
                        }
                        holder.p = loaded
                        val sync = (ref.p as cl2).g
                        if (sync != null) {
                            val participants = sync.d
                            // Lowercased with Locale.ROOT, so the contains test against target.c
                            // does not depend on the default locale.
                            val ownAddress = fw.a.d?.b?.let { it.trim().toString().lowercase(Locale.ROOT) }
                            val target = sync.b
                            // Only re-check when the own address is among the target's entries
                            if (participants != null && sync.c && target != null && ownAddress != null &&
                                target.c.contains(ownAddress) && !zt.a(target)
                            ) {
                                // An exception thrown while starting the check is captured through
                                // zc2.l into checked, matching how a failure on resumption is
                                // handled at step 2.
                                val checked = try {
                                    val store = manager.m()
                                    savedRequest = r
                                    account = fw
                                    savedValue = ref
                                    savedValue2 = sync
                                    savedSet = target
                                    label = 2
                                    xb1.F1(Dispatchers.IO, am(store.a, lv.Z(participants), null, 7), this)
                                } catch (e: Throwable) {
                                    zc2.l(e)
                                }
                                if (checked === s) {
                                    return s
                                }
                                pendingSync = sync
                                pendingTarget = target
                                syncResult = checked
                            }
                        }
                    }
                    // When a check ran and its result is not an sv2, ref.p is replaced by cl2.a
                    // applied to it with a new sb3. That sb3 is built from the checked sync's a
                    // and c, the saved target, and null.
                    if (pendingSync != null && syncResult !is sv2) {
                        ref.p = cl2.a(ref.p as cl2, sb3(pendingSync.a, pendingTarget, pendingSync.c, null))
                    }

                    val loadedResult = ref.p as cl2
                    loadResult.setValue(loadedResult)
                    // manager.z and the cache refresh follow only when loadedResult.a.o or
                    // loadedResult.h holds.
                    if (loadedResult.a.o || loadedResult.h) {
                        manager.z = loadedResult.a
                        val name = (ref.p as cl2).a.a.f
                        // The cache is updated only when isBlank rejects name and name differs from
                        // fw.a.f. Saved locals other than account are cleared first, since step 3
                        // needs only fw.
                        if (!name.isBlank() && name != fw.a.f) {
                            try {
                                val cache = manager.f()
                                savedRequest = null
                                account = fw
                                savedValue = null
                                savedValue2 = null
                                savedSet = null
                                label = 3
                                val updated = xb1.F1(Dispatchers.IO, os1(cache, cacheKey, cacheSubKey, cacheStamp, name, null, 0), this)
                                if (updated === s) {
                                    return s
                                }
                            } catch (e: Throwable) {
                                zc2.l(e)
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                isLoading.setValue(false)
                throw e
            }
            isLoading.setValue(false)
        }

        // Reached on every path that does not suspend: after the load, or at once when fw.m was
        // null.
        val target = accountInfo
        // With fw.n null the lookup is skipped, info stays null, and accountInfo is set to null.
        if (fw.n != null) {
            val bl = manager.j()
            savedRequest = null
            account = null
            savedValue = target
            savedValue2 = null
            savedSet = null
            label = 4
            val loaded = xb1.F1(Dispatchers.Default, oa(fw, bl, null), this)
            if (loaded === s) {
                return s
            }
            info = loaded as AccountInfo?
        }
        target.setValue(info)
        return j
    }
}
