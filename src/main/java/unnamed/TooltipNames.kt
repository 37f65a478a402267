/*
 * Material 3's TooltipState members as the first commit's coroutine bodies call them:
 * c(priority, completion) runs the suspending show(priority) with an explicit continuation
 * (COROUTINE_SUSPENDED when it suspends), a() is dismiss().
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

fun TooltipState.c(priority: MutatePriority, completion: Continuation<Any?>): Any? =
    suspend { show(priority) }.startCoroutineUninterceptedOrReturn(completion)

fun TooltipState.a() = dismiss()
