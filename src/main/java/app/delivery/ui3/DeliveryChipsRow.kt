/*
 * Renders departure info for the delivery type, then the chips in a flow row. Each delivery type
 * takes its departure state from its own source, and each chip with display info gets a throttled
 * click that passes that string to onChipClick.
 */
package app.delivery.ui3

import com.meltatec.feature.commerce.domain.dto.DeliveryType
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoChip
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.goods.card.renderChip
import app.delivery.ui.DeliveryDepartureContent
import app.fastdelivery.FastDeliveryActions
import app.ui.clickableThrottle
import pelnevio.SyroLixActions

/**
 * Shows the departure info for the delivery type, then one chip per entry; a chip with display info is clickable.
 */
@Composable
internal fun FlowRowScope.DeliveryChipsRow(deliveryType: DeliveryType, departureState: FastDeliveryActions, chipSource: SyroLixActions, chips: List<SelreNoChip>, onChipClick: (String) -> Unit) {
    // Only SHAK and TODAY show departure content, each collecting a different lifecycle-aware
    // flow; all other types go straight to the chips.
    when (deliveryType) {
        DeliveryType.SHAK -> { val departure by departureState.departureState.collectAsStateWithLifecycle(); DeliveryDepartureContent(departure) }
        DeliveryType.TODAY -> { val departure by chipSource.departureStateFlow.collectAsStateWithLifecycle(); DeliveryDepartureContent(departure) }
        else -> Unit
    }
    // A chip without display info keeps the bare Modifier and is not clickable; the click lambda
    // is remembered on onChipClick and displayInfo, so it is rebuilt only when either changes.
    chips.forEach { chip -> val displayInfo = chip.displayInfo; var clickModifier: Modifier = Modifier; if (displayInfo != null) { val onClick = remember(onChipClick, displayInfo) { StringCallbackLambda(onChipClick, displayInfo) }; clickModifier = clickModifier.clickableThrottle(false, onClick) }; renderChip(chip, clickModifier) }
}
