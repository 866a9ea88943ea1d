/*
 * Builds the information tab's list view model from the start component. One screen context goes
 * to the component state mapper, the related outfit items, the goods params and the view model
 * itself. The GoodsDetailRepositoryImpl is a new instance built here, separate from the one the
 * detail screen's graph builds. Factories close over the screen context and the member-check use
 * case, so outfit items and params made later keep using them.
 */
package goodsdetail

import affiliate.viewmodel.GoodsDetailParams
import app.di.StartViewModelComponent
import app.main.GoodsDetailViewModel
import app.outfit.RelatedOutfitItem
import app.outfit.action.LikeDependencies
import app.outfit.action.ScreenDependencies
import com.meltatec.feature.ably.data.impl.GoodsDetailRepositoryImpl
import com.meltatec.feature.ably.domain.entity.outfits.GoodsRelatedOutfits
import com.meltatec.feature.ably.viewmodel.usecase.AuthRequester
import com.meltatec.feature.ably.viewmodel.usecase.CouponDownloadUseCase
import com.meltatec.feature.commerce.domain.entity.goods.GoodsBasic
import com.meltatec.util.entity.logging.Logging

/**
 * The goods detail information tab's list view model (app.main.GoodsDetailViewModel: the list
 * GoodsDetailLoader builds), over its own screen context; the start's view-model component makes
 * it under its class name.
 */
fun StartViewModelComponent.createGoodsDetailListViewModel(): GoodsDetailViewModel {
    val screenContext = createScreenContext()
    val core = component.coreDatabase.get()
    // One use case shared by every outfit item's screen and like dependencies; its AuthRequester
    // is bound to this screen context.
    val requireMemberUseCase = CouponDownloadUseCase(component.routeProvider.get(), AuthRequester(component.routeProvider.get(), screenContext))
    // Positional arguments, so their order must match the constructor; handle is the component's
    // own value.
    return GoodsDetailViewModel(
        handle,
        component.marketRepository.get(),
        GoodsDetailRepositoryImpl(component.apiProvider.get(), core.fenbeRiaDao(), core.marketFavoriteRepository(), core.outfitBookmarkDao2(), core.outfitLikeDao()),
        component.recommendRepository.get(),
        createComponentStateMapper(screenContext),
        component.resourceStrings.get(),
        object : RelatedOutfitItem.RelatedOutfitItemFactory {
            // Made once per related-outfit entry with its own logging; its screen and like
            // dependencies both use the use case made above.
            override fun create(item: GoodsRelatedOutfits, logging: Logging) = RelatedOutfitItem(
                item, logging,
                ScreenDependencies(requireMemberUseCase, component.outfitRepository.get(), screenContext),
                LikeDependencies(requireMemberUseCase, component.outfitRepository.get(), screenContext),
                component.outfitRepository.get(), screenContext,
            )
        },
        object : GoodsDetailParams.Factory {
            // Each goods gets params bound to this tab's screen context.
            override fun create(goods: GoodsBasic.Goods) = GoodsDetailParams(goods, screenContext)
        },
        component.configRepository.get(),
        screenContext,
    )
}
