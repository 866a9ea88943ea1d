/*
 * Click listener that also exposes observable icon state and an onResume hook.
 */
package app.ui.menu

import kotlinx.coroutines.flow.StateFlow

interface RefetchableMenuItemState : MenuItemListener {
    val iconState: StateFlow<UiState>
    data class UiState(
        val iconUrl: String,
        val text: String
    )
    fun onResume()
}
