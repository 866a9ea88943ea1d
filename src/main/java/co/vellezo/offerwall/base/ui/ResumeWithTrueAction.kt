package co.vellezo.offerwall.base.ui

import kotlinx.coroutines.CancellableContinuation

import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/** Resumes the continuation with the flag's value and `true`. */
internal class ResumeWithTrueAction(private val continuation: CancellableContinuation<BooleanResult>, 
    private val flag: Ref.BooleanRef) : () -> Unit {

    /**
     * The flag is read when this runs, not when the action is built. Resuming a continuation that
     * was already resumed throws IllegalStateException.
     */
    override fun invoke() {
        continuation.resume(BooleanResult(flag.element, true))
    }
}
