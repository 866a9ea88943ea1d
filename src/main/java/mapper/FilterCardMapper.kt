/*
 * Turns a LoggableItem holding a FilterCard into a Slot that draws a full-width renderLayout. The
 * Slot is built from a FilterCardItem made of the card's image, title and filter parameters, and
 * wrong or incomplete data gives null.
 */
package mapper

import app.coupon.state2.FilterCardItem
import app.primarycard.renderLayout
import com.meltatec.feature.ably.domain.dto.component.item.FilterCard
import com.meltatec.util.entity.logging.LoggableItem
import component.presentation.Slot
import component.presentation.SlotFactory
import component.presentation.SlotProvider
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import logging.ErrorLogger
import java.io.InvalidObjectException
import screen.ScreenContext

class FilterCardMapper(
	private val screenContext: ScreenContext,
) : SlotProvider {

	override fun slotFor(item: LoggableItem<*>): Slot? {
		val data = item.item
		if (data !is FilterCard) {
			ErrorLogger.e(InvalidObjectException("의도치 않은 데이터 mapper:$this item:$item"))
			return null
		}

		// A null image, url, useAnimation or title, or no usable filter values, makes run yield
		// null, so slotFor returns null without logging. A null ratio becomes 1.2f.
		val filterCardItem = data.image?.run {
			// Example: filterParams {color: "red,,blue", size: ""} becomes {color: [red, blue]},
			// and size is dropped.
			FilterCardItem(
				loggableItem = @Suppress("UNCHECKED_CAST") (item as LoggableItem<FilterCard>),
				screenContext = screenContext,
				imageUrl = url ?: return@run null,
				ratio = ratio ?: 1.2f,
				enabled = useAnimation ?: return@run null,
				title = data.title ?: return@run null,
				// Filter values arrive as a comma-separated string or a list; only non-empty values are kept.
				filterParams = (data.filterParams ?: emptyMap<String, String>())
					.mapValues { (_, value) ->
						when (value) {
							is String -> value.split(',').filter { it.isNotEmpty() }
							is List<*> -> value.filterIsInstance<String>()
							else -> emptyList<String>()
						}
					}
					.filterValues { it.isNotEmpty() }
					.takeIf { it.isNotEmpty() }?.let { LinkedHashMap<String, Any?>(it) } ?: return@run null,
			)
		} ?: return null

		// The card's logDisplay reference goes to SlotFactory together with the content.
		return SlotFactory.create(filterCardItem::logDisplay) {
			renderLayout(
				state = filterCardItem,
				modifier = Modifier
					.fillMaxWidth(),
			)
		}
	}
}
