/*
 * Loads the option group brief and copies its fields into the view model's state. If no brief
 * comes back, it returns without changing anything. For SHAK and TODAY delivery it derives the
 * headline toggle from saved state. After that it marks no more options and sold out.
 */
package app.ui.option

import com.meltatec.feature.commerce.domain.dto.DeliveryType
import com.meltatec.feature.commerce.domain.dto.SalesMethod
import kotlinx.coroutines.flow.first

class OptionGroupLoader(
    private val viewModel: OptionViewModel,
) {
    private val headlineToggleState = viewModel.headlineToggleState
    private val deliveryTypeFlow = viewModel.deliveryTypeFlow
    private val savedStateHandle = viewModel.savedStateHandle

    suspend fun load() {
        with(viewModel.getOptionGroupBrief() ?: return) {
            viewModel.minimumOrderAmount.value = minimumOrderAmount
            viewModel.selectedGroup.value = minimumOrderAmountNudgingText
            viewModel.deliveryType.value = goodsDeliveryType
            // isLoading is set to whether salesMethod equals the pre-order value.
            viewModel.isLoading.value = salesMethod == SalesMethod.PRE_ORDER.value
            viewModel.optionGroups.value = optionGroup
            viewModel.selectedComponent.value = textOption
            viewModel.selectedOption.value = addedOption

            // SHAK/TODAY 배송 상품인 경우 헤드라인 토글 값 결정
            when (deliveryTypeFlow.value) {
                // Only these two delivery types touch the headline toggle; every other type leaves
                // it unchanged.
                DeliveryType.SHAK, DeliveryType.TODAY -> {
                    // The starting value is read from the lower-case key and is false when absent.
                    val isToggleOn = savedStateHandle.get<Boolean>("_headline_toggle_1line_is_on") ?: false

                    // Awaits the first restock emission, but only when the saved toggle is on.
                    if (isToggleOn && viewModel.isRestockAvailable().first()) {
                        savedStateHandle["HEADLINE_TOGGLE_1LINE_IS_ON"] = true
                        headlineToggleState.value = true
                    }

                    // The final value always comes from the upper-case key, so it replaces the
                    // value set just above. It is false when that key was never saved.
                    headlineToggleState.value = (savedStateHandle.get<Boolean>("HEADLINE_TOGGLE_1LINE_IS_ON") ?: false)
                }
                else -> {}
            }

            // These two steps run for every loaded brief, whatever the delivery type.
            viewModel.onNoMoreOptions()
            viewModel.isSoldOut.value = true
        }
    }
}
