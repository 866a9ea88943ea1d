/*
 * A two-argument function reference that passes a post and its index to showStoryItem on its
 * receiver.
 */
package story.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import app.lorsadex.presenter.StoryView
import story.StoryOverviewPost

/**
 * The receiver is cast to StoryView on each call. Any other receiver type throws
 * ClassCastException.
 */
public class StoryEventReference(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<StoryOverviewPost, Int, Any?> { override fun invoke(post: StoryOverviewPost, index: Int) { (this.receiver as StoryView).showStoryItem(post, index) } }
