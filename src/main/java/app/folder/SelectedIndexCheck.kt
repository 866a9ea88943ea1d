/*
 * Returns true only when a drag is under way and its current index equals this item's index; with
 * no current index it returns false.
 */
package app.folder

import app.ui.ReorderableLazyListState

public class SelectedIndexCheck(
    public val index: Int,
    public val reorderState: ReorderableLazyListState,
) : Function0<Boolean> {
    public override fun invoke(): Boolean {
        val currentIndex = reorderState.currentIndexOfDraggedItem.value as Int?
        val isCurrent = if (currentIndex != null) {
            index == currentIndex
        } else {
            false
        }
        return isCurrent
    }
}
