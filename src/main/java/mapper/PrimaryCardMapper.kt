/*
 * Maps a LoggableItem holding a PrimaryCard to a Slot that draws a full-width PrimaryCardLayout.
 * The card state comes from createPrimaryCardItem, which receives the item, the AdLoader2
 * repository and the ScreenContext. Its logDisplay reference is handed to SlotFactory along with
 * the content.
 */
package mapper

import app.ads.AdLoader2
import app.coupon.state2.createPrimaryCardItem
import app.primarycard.PrimaryCardLayout
import com.meltatec.feature.commerce.domain.dto.component.item.PrimaryCard
import com.meltatec.util.entity.logging.LoggableItem
import component.presentation.Slot
import component.presentation.SlotFactory
import component.presentation.SlotProvider
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import logging.ErrorLogger
import java.io.InvalidObjectException
import screen.ScreenContext

class PrimaryCardMapper(
	private val repository: AdLoader2,
	private val screenContext: ScreenContext
) : SlotProvider {

	override fun slotFor(item: LoggableItem<*>): Slot? {
		val data = item.item
		// Other payload types are logged as an InvalidObjectException and produce no slot.
		if (data !is PrimaryCard) {
			ErrorLogger.e(InvalidObjectException("의도치 않은 데이터 mapper:$this item:$item"))
			return null
		}

		val primaryCardItem = createPrimaryCardItem(
			loggableItem = item as LoggableItem<PrimaryCard>,
			calbeTorRepository = repository,
			screenContext = screenContext
		)

		return SlotFactory.create(primaryCardItem::logDisplay) {
			PrimaryCardLayout(
				state = primaryCardItem,
				modifier = Modifier
					.fillMaxWidth(),
			)
		}
	}

}
