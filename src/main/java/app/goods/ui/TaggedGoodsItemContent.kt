/*
 * Renders one row of a lazy tagged-goods list by its index. When the item has a card state, the
 * row gets a remembered ClearProductAction as its click and display tracking tied to that state's
 * select. Without a card state, the row is plain and has no click.
 */
package app.goods.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.state.RetainedHolderProvider
import app.compose.state.trackDisplayDefaults
import app.filter.sync.TaggedGoodsItem

internal class TaggedGoodsItemContent(
	private val items: List<TaggedGoodsItem>,
) : @Composable (LazyItemScope, Int) -> Unit {
	@Composable
	public override fun invoke(p1: LazyItemScope, p2: Int) {
		val taggedItem = items.get(p2)
		val presenter = taggedItem.cardState
		val goodsItem = taggedItem.tagged.goods
		val onRemove = presenter?.let { p ->
			remember(p) {
				ClearProductAction(p)
			}
		}
		val modifier = when {
			presenter != null -> {
				val holder = RetainedHolderProvider.retainedHolder()
				Modifier.trackDisplayDefaults(presenter, holder, presenter::select)
			}
			else -> Modifier
		}
		RenderGoodsItem(goodsItem, modifier, onClick = onRemove)
	}
}
