/*
 * The top app bar's states: none, hidden, or a centered title with an optional close action.
 */
package app.ui2

sealed class AppBarState {
	data object None : AppBarState() {
		override fun toString(): String = "None"
	}
	
	data class CenterTitle(
		val title: String,
		val onClose: (() -> Unit)? = null,
	) : AppBarState()
	
	class Hidden : AppBarState()
}
