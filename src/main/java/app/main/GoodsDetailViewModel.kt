package app.main

import androidx.lifecycle.SavedStateHandle
import affiliate.viewmodel.GoodsDetailParams
import app.config2.ResourceStrings
import app.outfit.RelatedOutfitItem
import app.repository.FavoriteRepository
import app.repository.MessageRepository
import app.repository.SettingsRepository
import app.repository.ViewRepository
import com.garlatec.android.R
import component.presentation.ComponentStateMapper
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import screen.ListScreenViewModel
import screen.ScreenContext

class GoodsDetailViewModel(
    handle: SavedStateHandle,
    val marketRepository: FavoriteRepository,
    val goodsDetailRepository: ViewRepository,
    val screenRepository: MessageRepository,
    val componentDataMapper: ComponentStateMapper,
    val resourceProvider: ResourceStrings,
    val goodsDetailOutfitStateFactory: RelatedOutfitItem.RelatedOutfitItemFactory,
    val goodsBeautyBannerStateFactory: GoodsDetailParams.Factory,
    configRepository: SettingsRepository,
    screenContext: ScreenContext
) : ListScreenViewModel<DetailItem, Unit>(screenContext) {

    var loadingFlag = false

    /**
     * Falls back to 0 when the "goods_sno" argument is missing.
     */
    val goodsSno: Long = handle["goods_sno"] ?: 0L

    /**
     * Set by GoodsDetailLoader when the market request succeeds; stays null otherwise.
     */
    var aiStudioTitle: String? = null

    /**
     * Collected eagerly from creation and holds "" until the first config value arrives.
     */
    val screenState: StateFlow<String?> =
        configRepository.observeValues()
            .stateIn(screenContext, SharingStarted.Eagerly, "")

    init {
        // Supplies the message used when the list fails to load.
        observeListState(messageResId = R.string.fail_to_get_goods)
    }
}
