/*
 * Returns the app-wide process lifecycle from ProcessLifecycleOwner, shared by all callers.
 */
package co.vellezo.offerwall.base.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

internal object ProcessLifecycleProvider : () -> Lifecycle {

    override fun invoke(): Lifecycle {
        return ProcessLifecycleOwner.get().lifecycle
    }
}
