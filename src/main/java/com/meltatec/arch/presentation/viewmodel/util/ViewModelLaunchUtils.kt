/*
 * Starts view-model work in a scope so that failures reach a callback rather than the scope: every
 * launcher funnels into launchHandling, differing only in parameter names and in which name wins
 * when several are given. Cancellation is rethrown, other throwables go to the callback, and
 * Timber::e handles them when none is given.
 */
@file:JvmName("ViewModelLaunchUtils")

package com.meltatec.arch.presentation.viewmodel.util

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch as coroutineLaunch
import timber.log.Timber

/*
 * How a view model starts work in its screen's scope: the block runs in [CoroutineScope]; a failure
 * (anything but cancellation) goes to the error callback instead of crashing the scope.
 */

private fun CoroutineScope.launchHandling(
    onError: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit,
): Job = coroutineLaunch {
    try {
        block()
    } catch (e: CancellationException) {
        // Rethrown so that cancellation still ends the job as cancelled rather than reaching
        // onError.
        throw e
    } catch (e: Throwable) {
        // The job then completes normally and the scope is not cancelled; an exception thrown by
        // onError itself still propagates to the scope.
        onError(e)
    }
}

/**
 * The first non-null of onError, onException and doOnFailure handles failures: launch(onException
 * = f) calls f, and with none given Timber::e does.
 */
fun CoroutineScope.launch(
    onError: ((Throwable) -> Unit)? = null,
    onException: ((Throwable) -> Unit)? = null,
    doOnFailure: ((Throwable) -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit,
): Job = launchHandling({ (onError ?: onException ?: doOnFailure ?: Timber::e)(it) }, block)

/** The work may be given under any of the names the view models use for it. */
fun CoroutineScope.launchCatching(
    onError: ((Throwable) -> Unit)? = null,
    onException: ((Throwable) -> Unit)? = null,
    catchBlock: ((Throwable) -> Unit)? = null,
    modelAction: (suspend CoroutineScope.() -> Unit)? = null,
    onTask: (suspend CoroutineScope.() -> Unit)? = null,
    onSuccess: (suspend CoroutineScope.() -> Unit)? = null,
    action: (suspend CoroutineScope.() -> Unit)? = null,
    block: (suspend CoroutineScope.() -> Unit)? = null,
): Job {
    // Here onSuccess is the work itself, not a step after it; with all five null an empty block
    // runs and the job completes at once.
    val work = block ?: modelAction ?: onTask ?: onSuccess ?: action ?: {}
    return launchHandling({ (onError ?: onException ?: catchBlock ?: Timber::e)(it) }, work)
}

/**
 * block wins over launchBlock, then onRun; onError wins over onFailure.
 */
fun CoroutineScope.launchSafely(
    onError: ((Throwable) -> Unit)? = null,
    onFailure: ((Throwable) -> Unit)? = null,
    onRun: (suspend CoroutineScope.() -> Unit)? = null,
    launchBlock: (suspend CoroutineScope.() -> Unit)? = null,
    block: (suspend CoroutineScope.() -> Unit)? = null,
): Job = launchHandling({ (onError ?: onFailure ?: Timber::e)(it) }, block ?: launchBlock ?: onRun ?: {})

/**
 * The block is the first parameter, so a trailing lambda binds to onError; pass the block in
 * parentheses.
 */
fun CoroutineScope.launchSafe(
    block: suspend CoroutineScope.() -> Unit,
    onError: (Throwable) -> Unit = Timber::e,
): Job = launchHandling(onError, block)

/**
 * This and the launchers below differ only in parameter names; each passes its callback and block
 * straight to launchHandling.
 */
fun CoroutineScope.launchWithErrorHandler(
    onError: (Throwable) -> Unit = Timber::e,
    block: suspend CoroutineScope.() -> Unit,
): Job = launchHandling(onError, block)

fun CoroutineScope.launchWithErrorHandling(
    onCatch: (Throwable) -> Unit = Timber::e,
    block: suspend CoroutineScope.() -> Unit,
): Job = launchHandling(onCatch, block)

fun CoroutineScope.launchWithCatch(
    catchBlock: (Throwable) -> Unit = Timber::e,
    tryBlock: suspend CoroutineScope.() -> Unit,
): Job = launchHandling(catchBlock, tryBlock)

fun CoroutineScope.safeLaunch(
    exceptionBlock: (Throwable) -> Unit = Timber::e,
    coroutineBlock: suspend CoroutineScope.() -> Unit,
): Job = launchHandling(exceptionBlock, coroutineBlock)

fun CoroutineScope.vmScope(
    onCatch: (Throwable) -> Unit = Timber::e,
    block: suspend CoroutineScope.() -> Unit,
): Job = launchHandling(onCatch, block)

fun CoroutineScope.runAction(
    onError: (Throwable) -> Unit = Timber::e,
    block: suspend CoroutineScope.() -> Unit,
): Job = launchHandling(onError, block)

fun CoroutineScope.startLoading(
    onError: (Throwable) -> Unit = Timber::e,
    action: suspend CoroutineScope.() -> Unit,
): Job = launchHandling(onError, action)

/** Runs [operation]; on failure returns what [fallback] makes of the error. */
suspend fun <T> CoroutineScope.tryToOperation(
    operation: suspend CoroutineScope.() -> T,
    fallback: (Throwable) -> T,
): T = try {
    operation()
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    // Whatever fallback returns becomes the result; an exception from fallback itself propagates
    // to the caller.
    fallback(e)
}

/** Collects the flow in [scope]; a failure of the flow is logged and ends the collection. */
fun <T> Flow<T>.launchCatchingIn(scope: CoroutineScope): Job = scope.coroutineLaunch {
    catch { Timber.e(it) }.collect()
}

/**
 * Alias of launchCatchingIn, which discards every emitted value and keeps only the flow's side
 * effects.
 */
fun <T> Flow<T>.launchCollect(scope: CoroutineScope): Job = launchCatchingIn(scope)
