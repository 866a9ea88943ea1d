/*
 * Callable bound to a ShortformFeedViewModel receiver that flips the view model's isMuted flag.
 */
package ixmerio.ui

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl
import app.ixmerio.category.ShortformFeedViewModel

class ToggleStateLoop(
	arity: Int,
	receiver: Any?,
	owner: Class<*>?,
	name: String,
	signature: String,
	flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
	override fun invoke() {
		val state = (receiver as ShortformFeedViewModel).isMuted
		var value: Boolean
		// Reads the value and tries to store its negation, retrying when another write lands
		// between those two steps, so concurrent toggles each flip the flag exactly once.
		do {
			value = state.value
		} while (!state.compareAndSet(value, !value))
	}
}
