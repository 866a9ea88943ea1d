/*
 * Stores the resume state for SocketSession.readBytes: each resumption saves the result, sets the
 * sign bit of label, so label 2 becomes -2147483646, and calls readBytes with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.socket

// ================================================================
// ContinuationImpl for the readBytes coroutine
// ================================================================

internal class ReadBytesContinuation(
    val session: SocketSession,
    completion: kotlin.coroutines.Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var label = 0
    var result: Result<Any?> = Result.success(null)
    /**
     * invokeSuspend never touches this array, so a value stored here survives every resumption.
     */
    var buffer: ByteArray? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE

        return session.readBytes(this)
    }
}
