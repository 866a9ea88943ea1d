/*
 * Holds the state handleIntent keeps between suspensions. On resume it stores the outcome's value
 * in input and passes this object back, with null and false for the other arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.main

import android.content.Intent
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of the suspending CalbeTorRepository.handleIntent; resuming re-enters it.
internal class IntentContinuation(
    val owner: CalbeTorRepository,
    continuation: ContinuationImpl,
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0
    var intent: Intent? = null
    var owner1: CalbeTorRepository? = null
    var resultIntent: Intent? = null
    var flag: Boolean = false
    var input: Any? = null

    public override fun invokeSuspend(input: Result<Any?>): Any? {
        this.input = input.value
        // Setting the sign bit marks this entry as a resume, not a fresh call.
        label = label or Int.MIN_VALUE
        return owner.handleIntent(null, this, false)
    }
}
