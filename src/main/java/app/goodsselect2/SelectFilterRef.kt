/*
 * Sets the chosen filter number on the view model's search state, then calls reset on the view
 * model.
 */
package app.goodsselect2

import story.editor.StoryGoodsViewModel

class SelectFilterRef(
    private val receiver: StoryGoodsViewModel,
) : (Long?) -> Unit
{
    override fun invoke(filterSno: Long?)
    {
        val state = receiver.mutableSearchState
        state.value = state.value.copy(selectedFilterSno = filterSno)
        receiver.reset()
    }
}
