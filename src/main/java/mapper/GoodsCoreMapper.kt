package mapper

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.goods.card.GoodsCardFeedbackOverlayHost
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.meltatec.feature.commerce.domain.entity.goods.LoggableGoodsItem
import com.meltatec.util.entity.logging.LoggableItem
import component.presentation.Slot
import component.presentation.SlotHolder
import component.presentation.SlotProvider
import logging.ErrorLogger
import java.io.InvalidObjectException
import selreno.SelreNoMapper

internal class GoodsCoreMapper(
	private val goodsFactory: SelreNoMapper,
) : SlotProvider {
	override fun slotFor(item: LoggableItem<*>): Slot? {
		val data = item.item
		// Both checks are needed: toLoggable takes the LoggableGoodsItem itself, while the
		// payload must be GoodsCore.
		if (data !is GoodsCore || item !is LoggableGoodsItem) {
			ErrorLogger.e(InvalidObjectException("의도치 않은 데이터 mapper:$this item:$item"))
			return null
		}

		val presenter = goodsFactory.toLoggable(item)

		// When toLoggable returns null the slot still exists but its content draws nothing.
		return SlotHolder(
			presenter,
			content = {
				presenter?.let { p ->
					GoodsCardFeedbackOverlayHost(
						presenter = p,
						modifier = Modifier
							.fillMaxSize(),
					)
				}
			},
		)
	}
}
