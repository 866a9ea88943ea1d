/*
 * Maps a LoggableItem holding FullVideoGoods to a Slot that draws a full-width FullVideoGoodsCard.
 * The presenter built from the payload and its logging feeds both the card and the slot's select
 * reference.
 */
package mapper

import app.flipcard.ui.FullVideoGoodsCard
import app.goods.carousel.VideoGoodsPresenter2
import com.meltatec.feature.commerce.domain.dto.component.item.FullVideoGoods
import com.meltatec.util.entity.logging.LoggableItem
import component.presentation.Slot
import component.presentation.SlotFactory
import component.presentation.SlotProvider
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import logging.ErrorLogger
import java.io.InvalidObjectException

class FullVideoGoodsMapper(
	private val factory: VideoGoodsPresenter2.Factory,
) : SlotProvider {
	override fun slotFor(item: LoggableItem<*>): Slot? {
		val data = item.item
		// Any other payload type is logged as an InvalidObjectException, and no slot is made.
		if (data !is FullVideoGoods) {
			ErrorLogger.e(InvalidObjectException("의도치 않은 데이터 mapper:$this item:$item"))
			return null
		}

		val presenter = factory.create(data, item.logging)
		return SlotFactory.create(presenter::select) {
			FullVideoGoodsCard(
				presenter = presenter,
				modifier = Modifier
					.fillMaxWidth(),
			)
		}
	}
}
