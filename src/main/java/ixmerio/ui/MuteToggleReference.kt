/*
 * Function reference object whose invocation ignores the stored name and signature and acts only
 * on the bound receiver.
 */
package ixmerio.ui

import app.ixmerio.category.ShortformFeedViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class MuteToggleReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    // Clears the coachmark flag of the bound view model.
    override fun invoke() {
        // The receiver must be a ShortformFeedViewModel, because any other or null receiver makes
        // this cast throw.
        val coachmark = (receiver as ShortformFeedViewModel).mutableCoachmark
        coachmark.value = false
    }
}
