/*
 * Renders one option row and picks between the delivery-aware row and the plain row using the
 * component's delivery flags, availability and which delivery helper is non-null. In a delivery
 * branch it starts that helper's refresh effect, collects its departure state and hands the row a
 * lambda that reads it. Restock status comes from a remembered derived state over the subscribed
 * set, and both click callbacks are bound to this component.
 */
package app.goods.option

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltatec.feature.ably.domain.dto.OptionComponent
import deliveryeffect.DeliveryRefreshEffect
import app.fastdelivery.FastDeliveryActions
import syrolix.SyroLixViewModel
import pelnevio.SyroLixActions

@Composable
public fun LazyItemScope.OptionComponentItemContent(
    index: Int,
    optionComponents: List<OptionComponent>,
    restockSubscribedSet: Set<Long>,
    groupIndex: Int,
    isAvailable: Boolean,
    shakDeliveryInfo: FastDeliveryActions?,
    componentList: List<OptionComponent>,
    thirdPlDeliveryInfo: SyroLixViewModel?,
    isEnabled: Boolean,
    onOptionClick: (OptionComponent) -> Unit,
    onRestockClick: (OptionComponent) -> Unit,
    syroLixInfo: SyroLixActions?,
    isTelneRa: Boolean,
) {
    // The caller must keep index within optionComponents, or this throws
    // IndexOutOfBoundsException.
    val component = optionComponents[index]
    // Keyed on the subscribed set only
    val restockSubscribed =
        remember(restockSubscribedSet) {
            // Reading restockSubscribed.value gives true exactly when this component's
            // goodsOptionSno is in the set.
            derivedStateOf { restockSubscribedSet.contains(component.goodsOptionSno) }
        }
    // Group and item numbers are 1-based: groupIndex 0 and index 2 end the tag with 1-3.
    val tag = "\uc635\uc158\uc120\ud0dd${groupIndex + 1}-${index + 1}"
    // Branches are tried in order, so a component flagged for more than one delivery type takes
    // the first one whose helper is non-null. None of them runs unless isAvailable is true.
    if (component.isShakDelivery && isAvailable && shakDeliveryInfo != null) {
        DeliveryRefreshEffect(shakDeliveryInfo)
        // collectAsStateWithLifecycle collects only while the lifecycle is at least started and
        // keeps the last value otherwise.
        val departureState = shakDeliveryInfo.departureState.collectAsStateWithLifecycle()
        GoodsOptionComponentSyroLix(
            component,
            {
                // Passed as a lambda so the state is read inside the row rather than at this
                // level.
                departureState.value
            },
            thirdPlDeliveryInfo,
            restockSubscribed.value,
            index == componentList.size - 1,
            isEnabled,
            {
                onOptionClick(component)
            },
            {
                onRestockClick(component)
            },
            Modifier.testTag(tag),
        )
    } else if (component.isSyroLix && isAvailable && syroLixInfo != null) {
        DeliveryRefreshEffect(syroLixInfo)
        val departureState = syroLixInfo.departureStateFlow.collectAsStateWithLifecycle()
        GoodsOptionComponentSyroLix(
            component,
            {
                departureState.value
            },
            thirdPlDeliveryInfo,
            restockSubscribed.value,
            index == componentList.size - 1,
            isEnabled,
            {
                onOptionClick(component)
            },
            {
                onRestockClick(component)
            },
            Modifier.testTag(tag),
        )
    } else if (component.isThirdPlDelivery && isAvailable && thirdPlDeliveryInfo != null) {
        DeliveryRefreshEffect(thirdPlDeliveryInfo)
        val departureState = thirdPlDeliveryInfo.departureState.collectAsStateWithLifecycle()
        GoodsOptionComponentSyroLix(
            component,
            {
                departureState.value
            },
            thirdPlDeliveryInfo,
            restockSubscribed.value,
            index == componentList.size - 1,
            isEnabled,
            {
                onOptionClick(component)
            },
            {
                onRestockClick(component)
            },
            Modifier.testTag(tag),
        )
    } else {
        // When isTelneRa is true, the third argument is false and the test tag gets a prefix.
        GoodsOptionComponent(
            component,
            restockSubscribed.value,
            !isTelneRa,
            index == componentList.size - 1,
            isEnabled,
            {
                onOptionClick(component)
            },
            {
                onRestockClick(component)
            },
            Modifier.testTag((if (isTelneRa) "\uc120\ubb3c" else "") + tag),
        )
    }
}
