/*
 * Holds the resume state for SocketSession.readFully: each resumption keeps the result, sets the
 * sign bit of label and re-enters readFully with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.socket

// ContinuationImpl for the readFully coroutine
internal class ReadFullContinuation(
     val session: app.socket.SocketSession,
     completion: kotlin.coroutines.Continuation<Any?>?
 ) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
     var label = 0
     var result: Result<Any?> = Result.success(null)
     /**
      * invokeSuspend leaves this array untouched, so it persists across resumptions.
      */
     var buffer: ByteArray? = null

     override fun invokeSuspend(result: Result<Any?>): Any? {
         this.result = result
         this.label = this.label or Int.MIN_VALUE
                  return session.readFully(this)
 }
 }
