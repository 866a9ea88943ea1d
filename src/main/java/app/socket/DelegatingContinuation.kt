/*
 * Keeps the resume state for SocketSession.readDelegated: on every resume it stores the incoming
 * result, sets the sign bit of label and re-enters readDelegated with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.socket

// ContinuationImpl for the readDelegated coroutine
internal class DelegatingContinuation(
     val session: app.socket.SocketSession,
     completion: kotlin.coroutines.Continuation<Any?>?
 ) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
     var result: Result<Any?> = Result.success(null)
     var label = 0
         override fun invokeSuspend(result: Result<Any?>): Any? {
         this.result = result
         this.label = this.label or Int.MIN_VALUE
                  // The value readDelegated returns goes back to whoever resumed this
                  // continuation.
                  return session.readDelegated(this)
 }
 }
