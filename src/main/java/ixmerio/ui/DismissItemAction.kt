/*
 * Callback that maps one feed item to a goods card through the view model and sets that card's
 * position to null, skipping a null card.
 */
package ixmerio.ui

import com.meltatec.feature.ixmerio_player.domain.entity.IxmerioShortformFeedItem
import kotlin.Unit
import app.ixmerio.category.ShortformFeedViewModel

class DismissItemAction(
	private val viewModel: ShortformFeedViewModel,
	private val item: IxmerioShortformFeedItem,
) : () -> Unit {
	override fun invoke() {
		viewModel.toGoodsCard(item)?.setPosition(null)
	}
}
