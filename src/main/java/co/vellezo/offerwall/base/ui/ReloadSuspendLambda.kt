package co.vellezo.offerwall.base.ui

import app.coroutines.context.m0_2

internal class ReloadSuspendLambda(private val fragment: AOPopupDialogFragment) {
    suspend operator fun invoke(it: m0_2): Unit {
        // The argument is ignored. Every call runs the fragment's autoScroll.
        fragment.autoScroll()
    }
}
