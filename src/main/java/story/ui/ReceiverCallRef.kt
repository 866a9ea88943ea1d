/*
 * Bound reference that hands every constructor argument to FunctionReferenceImpl and uses only the
 * stored receiver when it is invoked.
 */
package story.ui

import app.filter.sync.StoryProfileListener
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference that calls [StoryProfileListener.onProfileLoaded] on its receiver.
 */
class ReceiverCallRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * The cast throws ClassCastException if the bound receiver is not a StoryProfileListener.
     */
    override fun invoke() {
        (this.receiver as StoryProfileListener).onProfileLoaded()
    }
}
