/*
 * Wraps a bound StoryView.showRetry reference as a no-argument function object.
 */
package story.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import app.lorsadex.presenter.StoryView

/**
 * Bound reference to [StoryView.showRetry].
 */
class ShowRetryReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :

    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * Casts the stored receiver to StoryView, and a receiver of any other type throws
     * ClassCastException.
     */
    override fun invoke() {
        (receiver as StoryView).showRetry()
    }
}
