package co.vellezo.offerwall.base.ui

import kotlinx.coroutines.CancellableContinuation

import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/** Resumes the continuation with the flag's value and `false`. */
internal class ResumeWithFalseAction(private val continuation: CancellableContinuation<BooleanResult>, 
    private val flag: Ref.BooleanRef) : () -> Unit {

    /**
     * The flag's current value is read at invoke time. A second resume of the same continuation
     * throws IllegalStateException.
     */
    override fun invoke() {
        continuation.resume(BooleanResult(flag.element, false))
    }
}
