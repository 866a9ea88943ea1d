package co.vellezo.offerwall.base.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * Returns the launched Job. block restarts on each STARTED and is cancelled on STOPPED, until
 * destroyed.
 */
internal fun LifecycleOwner.repeatWhenStarted(block: suspend CoroutineScope.() -> Unit) =
    lifecycleScope
        .launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block)
        }
