/*
 * Sets both selection and toggle state to the opposite of the expanded flag, and asks the screen
 * to scroll to the filter when collapsed.
 */
package app.ui.filter

import androidx.compose.runtime.State
import app.assembly.ScrollToFilterAction
import app.filter.state2.SingleGroupState
import app.activity.StateUpdater

internal suspend fun FilterEnabledEffect(state: SingleGroupState, expandedState: State<Boolean>) {
    val expanded = expandedState.value
    StateUpdater.update(!expanded, state.selectedState, null)
    StateUpdater.update(!expanded, state.toggleState, null)
    if (!expanded) state.screenContext.dispatchAim(ScrollToFilterAction)
}
