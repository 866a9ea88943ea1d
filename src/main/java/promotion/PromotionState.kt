package promotion

import com.meltatec.feature.ably.data.api.PromotionAPI
import com.meltatec.feature.ably.domain.entity.promotion.PromotionComponents
import offerwall.keys.FloatingButtonPresenter
import offerwall.keys.PromotionFloatingButtonItem
import screen.ScreenContext
import storage.datastore.DataStorePreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The promotion components of one screen placement (for the goods detail: its floating promotion
 * buttons, one picked at random to show).
 */
class PromotionState(
    private val promotionApi: PromotionAPI,
    val placement: Placement,
    val targetSno: Long?,
    private val preferenceProvider: DataStorePreferences,
    private val screenContext: ScreenContext,
) {
    enum class Placement { GOODS_DETAIL }

    fun interface Factory {
        fun create(placement: Placement, targetSno: Long?): PromotionState
    }

    private val componentsState = MutableStateFlow<PromotionComponents?>(null)
    val componentsFlow: StateFlow<PromotionComponents?> = componentsState.asStateFlow()

    private val rankingState = MutableStateFlow<List<PromotionFloatingButtonItem>>(emptyList())

    /** The placement's floating buttons; empty until loaded or when the screen has none. */
    val rankingFlow: StateFlow<List<PromotionFloatingButtonItem>> = rankingState.asStateFlow()

    /** Loads the placement's components; a failed load keeps the last ones. */
    suspend fun load() {
        runCatching { promotionApi.getPromotionComponents(placement.name, targetSno).component?.toEntity() }
            .onSuccess { components ->
                componentsState.value = components
                // Each button is shown and clicked through its presenter, as on the home screen.
                rankingState.value = components?.floatingButtons.orEmpty().map { button ->
                    FloatingButtonPresenter(button.item, button.logging, components!!.promotionSno, preferenceProvider, screenContext)
                }
            }
    }
}
