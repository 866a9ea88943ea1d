package app.ui3

/**
 * Accessor for content state
 */
class ContentStateAccessor(private val receiver: MainScreenFragment) : () -> Any {
	/**
	 * Reads contentState on every call rather than once at construction.
	 */
	override fun invoke() = receiver.contentState
}
