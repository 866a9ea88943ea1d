package app.search.ui2

import holder.SelectionHolder
import model.Selection

/**
 * Stores the received [Selection] in [holder].
 */
class SelectionUpdater(
    private val holder: SelectionHolder
) : (Selection) -> Unit {
    override fun invoke(selection: Selection) {
        holder.selected = selection
    }
}
