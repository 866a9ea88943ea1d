/*
 * Suspend function object that ignores the given scope and calls the fragment's autoScroll.
 */
package co.vellezo.offerwall.base.ui

import kotlinx.coroutines.CoroutineScope

internal class ReloadSuspendLambda(private val fragment: AOPopupDialogFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(it: CoroutineScope): Unit {
        fragment.autoScroll()
    }
}
