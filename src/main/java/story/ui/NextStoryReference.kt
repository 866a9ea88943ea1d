/*
 * Wraps a bound StoryProfileListener.onNextStory reference as a no-argument function object.
 */
package story.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import app.filter.sync.StoryProfileListener

/**
 * Bound reference to [StoryProfileListener.onNextStory].
 */
class NextStoryReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :

    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * Casts the stored receiver to StoryProfileListener, and a receiver of any other type throws
     * ClassCastException.
     */
    override fun invoke() {
        (receiver as StoryProfileListener).onNextStory()
    }
}
