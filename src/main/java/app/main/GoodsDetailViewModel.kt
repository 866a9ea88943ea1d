package app.main

import androidx.lifecycle.SavedStateHandle
import affiliate.viewmodel.GoodsDetailParams
import app.config2.ResourceStrings
import app.outfit.RelatedOutfitItem
import app.repository.FavoriteRepository
import app.repository.MessageRepository
import app.repository.SettingsRepository
import aistudio.LoadAiStudioContent
import app.ui.option.openConcept
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic
import kotlinx.coroutines.launch
import repository.GoodsDetailRepository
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
    val goodsDetailRepository: GoodsDetailRepository,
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

    /** The goods the list was last built for; [refresh] builds it again. */
    var loadedGoods: Pair<GoodsDetail, GoodsBasic>? = null

    /** Builds the list again for the goods it was last built for (the information tab calls it on each resume). */
    fun refresh() {
        val (detail, basic) = loadedGoods ?: return
        screenContext.launch(block = LoadAiStudioContent(this, detail, basic))
    }

    /** A tap on the AI studio images logs the concept's click and opens the market's AI studio page ([openConcept]). */
    fun onClickAiStudio(deeplink: String) = openConcept(deeplink)

    init {
        // Supplies the message used when the list fails to load.
        observeListState(messageResId = R.string.fail_to_get_goods)
    }
}
