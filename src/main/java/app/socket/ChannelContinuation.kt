/*
 * Holds the suspended state of SocketSession.readByte between suspensions: each resumption records
 * the delivered result, flags label and calls readByte again with this same object, which the
 * suppressed warnings allow to subclass ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.socket

// ================================================================
// ContinuationImpl for the readByte coroutine
// ================================================================

internal class ChannelContinuation(
    val session2: SocketSession,
    completion: kotlin.coroutines.Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var session: SocketSession? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing Int.MIN_VALUE sets the sign bit and keeps the low bits, so label 1 becomes
        // -2147483647.
        this.label = this.label or Int.MIN_VALUE

        return session2.readByte(this)
    }
}
