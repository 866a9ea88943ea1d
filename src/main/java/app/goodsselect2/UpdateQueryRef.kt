/*
 * Replaces only the query in the view model's search state and copies the other fields unchanged.
 */
package app.goodsselect2

import story.editor.StoryGoodsViewModel

class UpdateQueryRef(
    private val receiver: StoryGoodsViewModel,
) : (String) -> Unit
{
    override fun invoke(query: String)
    {
        val state = receiver.mutableSearchState
        state.value = state.value.copy(query = query)
    }
}
