/*
 * Toggles search bar visibility in the view model's search state; hiding the bar also clears the
 * query, while showing it keeps the query.
 */
package app.goodsselect2

import story.editor.StoryGoodsViewModel

class ToggleSearchBarRef(
    private val receiver: StoryGoodsViewModel,
) : () -> Unit
{
    override fun invoke()
    {
        val state = receiver.mutableSearchState
        val current = state.value
        state.value = if (!current.showSearchBar) {
            current.copy(showSearchBar = true)
        } else {
            current.copy(showSearchBar = false, query = "")
        }
    }
}
