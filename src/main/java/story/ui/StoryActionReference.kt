/*
 * A function reference that takes no arguments. It casts its bound receiver to StoryView and calls
 * showPlaceholder.
 */
package story.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import app.lorsadex.presenter.StoryView

internal class StoryActionReference(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> { override fun invoke() { (this.receiver as StoryView).showPlaceholder() } }
