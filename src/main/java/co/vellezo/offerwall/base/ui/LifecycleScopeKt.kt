package co.vellezo.offerwall.base.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Returns the launched Job. block restarts on each STARTED and is cancelled on STOPPED, until
 * destroyed.
 */
internal fun LifecycleOwner.repeatWhenStarted(block: suspend CoroutineScope.() -> Unit) =
    lifecycleScope
        .launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block)
        }

/**
 * Runs block while the owner is at least CREATED (that is, until it is destroyed).
 */
internal fun collectWhenCreated(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
    owner.lifecycleScope.launch {
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED, block)
    }

/**
 * Returns the launched Job. block restarts each time the owner enters state (STARTED unless given)
 * and is cancelled when it leaves it.
 */
internal fun launchOnLifecycle(
    owner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    onEntered: suspend CoroutineScope.() -> Unit,
): Job = owner.lifecycleScope.launch {
    owner.lifecycle.repeatOnLifecycle(state, onEntered)
}

/**
 * Same as repeatWhenStarted, with the owner passed in.
 */
internal fun launchInLifecycle(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
    owner.repeatWhenStarted(block)

@JvmName("launchInLifecycleOf")
internal fun LifecycleOwner.launchInLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    repeatWhenStarted(block)

/**
 * Returns the launched Job. block restarts on each resume and is cancelled on pause.
 */
internal fun LifecycleOwner.whenResumed(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, block)
    }
