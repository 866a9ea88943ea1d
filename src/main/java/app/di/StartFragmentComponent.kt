package app.di

import androidx.fragment.app.Fragment
import app.componentholder.ComponentMarker
import app.home.ui.HomeFragment
import app.injection2.LikeTabFragment
import app.injection2.LikedFolderFragment
import app.injection2.MyPageFragment
import app.goods.ranking.GoodsRankingFragment
import app.goods.ranking.RankingMarketTabFragment
import app.telnera.ComposeContentFragment
import app.ui3.BaseFragment
import app.ui3.MainScreenFragment
import app.ui3.ViewModelScreen
import app.ui3.WebViewFragment
import app.today.TodayFragment
import zalsaro.GarneRixPreviewPresenter
import com.garlatec.android.ui.fragment.ranking.RankingTabFragment
import com.garlatec.android.ui.activity.main.ReactScreenFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * The fragment component of the start's activities (built by StartActivityComponent for each
 * Hilt fragment they host): MainActivity's tabs (home, like, ranking, overview, the atomic, web and
 * React Native tabs) and the pages they hold, injected from the graph and the host activity's component. Their effects go to the
 * activity's handlers. The decompiled FragmentInjectors, which names every fragment, stays out of
 * the build as its second copy; each fragment's injector comes here once the fragment compiles.
 */
class StartFragmentComponent(
    val activityComponent: StartActivityComponent,
    val fragment: Fragment,
) : dagger.hilt.android.components.FragmentComponent,
    app.home.ui.FragmentInjector,
    com.garlatec.android.ui.activity.webview.WebViewBottomSheetInjector,
    app.injection2.ViewModelInjector,
    app.injection2.FragmentInjector,
    app.main.callbacks.MainFragmentInjector,
    app.injection2.ActivityInjector,
    app.telnera.ActivityInjector,
    app.ui3.OnWebViewChangeListener,
    app.ui3.OnStateChangeListener,
    app.ui3.ProductListener,
    app.goods.ranking.FragmentInjector,
    app.goods.ranking.BindingFragmentInjector,
    app.goods.ranking.RankingTabInjector,
    app.today.FragmentInjector,
    app.search.filter.FragmentInjector,
    app.search.filter.SearchSectionInjector,
    app.home.HomeInjector,
    app.ui3.ListenerHolder,
    ably.coupon.ui.MenuInjector,
    ably.coupon.ui.SheetInjector,
    ably.coupon.ui.Injectable,
    app.account.ui.RegisterMobileInjector,
    app.callbacks.FragmentComponentInjector,
    app.callbacks.PhotoResultInjector,
    app.callbacks.PickPhotoFragmentInjector,
    app.alert.AlertInjector,
    app.ui3.ActivityInjectable,
    app.ui3.ActivityCallbackRegistrar,
    app.ui3.ProfileRegistrar,
    app.ui3.SheetCallbackRegistrar,
    app.goods.ranking.LegacyFragmentInjector,
    app.ui3.ItemClickRegistrar,
    app.ui3.ListenerRegistrar,
    app.ui3.OnEventListener,
    app.ui3.CallbackRegistrar,
    app.ui3.ProfileCallbackRegistrar,
    app.ui3.FragmentInjectorTarget,
    ably.coupon.ui.ListInjector,
    app.account.ui.AccountInjector,
    ably.coupon.ui.ScreenInjector,
    ably.coupon.ui.WidgetInjector,
    ably.coupon.ui.DialogInjector,
    ably.coupon.ui.AttachRegistrar,
    ably.coupon.ui.PanelInjector,
    app.ralrono.sheet.FragmentInjector,
    app.ui3.OnResultCallback,
    ranking.filter.RankingFilterInjector,
    app.telnera.FragmentInjector,
    com.garlatec.android.ui.activity.ActivityInjector,
    app.commerce.detail.GoodsDetailFragmentInjector,
    app.ui3.BottomSheetOwner,
    live.ui.FragmentInjector,
    DefaultViewModelFactories.FragmentEntryPoint,
    ComponentMarker {

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityComponent.getHiltInternalFactoryFactory()

    override fun inject(fragment: HomeFragment) {
        val component = activityComponent.component
        injectScreen(fragment)
        fragment.deeplinkHolder = activityComponent.mainTabsProvider.get()
        fragment.todayCouponProgressSignals = component.aboutProvider.get()
    }

    override fun inject(likeTabFragment: LikeTabFragment) {
        val component = activityComponent.component
        injectScreen(likeTabFragment)
        likeTabFragment.sessionProvider = component.sessionProvider.get()
        likeTabFragment.preferenceProvider = component.preferenceProvider.get()
    }

    override fun inject(myPageFragment: MyPageFragment) = injectScreen(myPageFragment)

    override fun injectMainFragment(mainFragment: ReactScreenFragment) {
        mainFragment.performanceProvider = activityComponent.performanceProvider.get()
    }

    /** The fields of every BaseFragment: the activity's effect handlers, analytics and the user flow. */
    private fun injectScreen(fragment: BaseFragment) {
        fragment.effectHandlerMap = activityComponent.createEffectHandlers()
        fragment.analytics = activityComponent.component.preferenceProvider.get()
        fragment.getUserFlow = activityComponent.component.sessionProvider.get()
    }

    /** The goods detail's information tab: the screen's fields, the settings store and the component renderers. */
    override fun injectGoodsDetailFragment(instance: app.commerce.detail.GoodsDetailFragment) {
        injectScreen(instance)
        instance.preferenceProvider = activityComponent.component.preferenceProvider.get()
        instance.contentHolderMap = com.google.common.collect.ImmutableMap.copyOf(app.assembly.ComponentRenderers.renderers)
    }

    override fun inject(likedFolderFragment: LikedFolderFragment) {
        injectScreen(likedFolderFragment)
        likedFolderFragment.sessionProvider = activityComponent.component.sessionProvider.get()
        likedFolderFragment.preferenceProvider = activityComponent.component.preferenceProvider.get()
        likedFolderFragment.performanceProvider = activityComponent.performanceProvider.get()
    }

    override fun injectFragment(todayFragment: TodayFragment) {
        injectScreen(todayFragment)
        todayFragment.ixmeRioUseCase = activityComponent.createIxmeRioController()
        todayFragment.garneRixPreviewUseCase = GarneRixPreviewPresenter(activityComponent.component.analyticsTrackerHub.get())
        todayFragment.todayCouponProgressSignals = activityComponent.component.aboutProvider.get()
    }

    override fun injectActivity(activity: ComposeContentFragment) = injectScreen(activity)

    override fun onChange(webViewFragment: WebViewFragment) = injectScreen(webViewFragment)

    override fun onStateChanged(viewModelScreen: ViewModelScreen) = injectScreen(viewModelScreen)

    override fun inject(fragment: MainScreenFragment) = injectScreen(fragment)

    /** The like tab's favourite-markets page. */
    override fun inject(fragment: app.home.HomeFragment) = injectScreen(fragment)

    override fun inject(fragment: GoodsRankingFragment) = injectScreen(fragment)

    override fun inject(fragment: RankingMarketTabFragment) = injectScreen(fragment)

    override fun inject(fragment: RankingTabFragment) = injectScreen(fragment)

    override fun injectFragment(searchResultFragment: app.search.filter.SearchResultFragment) = injectScreen(searchResultFragment)

    /** The search screen's keyword section (recent, recommended and popular keywords before typing). */
    override fun injectSearchSectionFragment(searchSectionFragment: com.garlatec.android.ui.fragment.search.SearchSectionFragment) = injectScreen(searchSectionFragment)

    /** The fields of every sheet and dialog on BaseBottomSheetDialog: the activity's effect handlers and the preferences. */
    private fun injectSheetDialog(sheet: app.activity.BaseBottomSheetDialog) {
        sheet.effectHandlerMap = activityComponent.createEffectHandlers()
        sheet.logger = activityComponent.component.preferenceProvider.get()
    }

    /** The same two fields of the dialogs on BaseDialogFragment (the compose dialogs of app.alert). */
    private fun injectDialogFragment(dialog: app.activity.BaseDialogFragment) {
        dialog.effectHandlerMap = activityComponent.createEffectHandlers()
        dialog.logger = activityComponent.component.preferenceProvider.get()
    }

    /** The coupon sheets (download, issued list) and the occupying-mobile sheet. */
    override fun setListener(sheet: app.ui3.CouponBottomSheet) = injectSheetDialog(sheet)

    override fun injectMenu(target: ably.coupon.ui.CouponListBottomSheet) = injectSheetDialog(target)

    override fun injectSheet(target: ably.coupon.ui.HeightInputSheet) = injectSheetDialog(target)

    override fun inject(fragment: ably.coupon.ui.DismissableSheetFragment) = injectSheetDialog(fragment)

    override fun injectRegisterMobileFragment(instance: app.account.ui.RegisterMobileFragment) = injectDialogFragment(instance)

    /** The sheets and dialogs on the shared bases: emoji, photo picker/album, login prompt, compose/share/sorting sheets, ranking filter. */
    override fun injectEmojiBottomSheetFragment(emojiBottomSheetFragment: app.callbacks.EmojiBottomSheetFragment) = injectSheetDialog(emojiBottomSheetFragment)

    override fun injectPhotoPickerFragment(photoPickerFragment: app.callbacks.PhotoPickerFragment) = injectSheetDialog(photoPickerFragment)

    override fun injectPhotoAlbumFragment(photoAlbumFragment: app.callbacks.PhotoAlbumFragment) = injectSheetDialog(photoAlbumFragment)

    override fun injectLoginPromptFragment(instance: app.alert.LoginPromptFragment) = injectDialogFragment(instance)

    override fun injectActivity(fragment: app.ui3.ComposeSheetFragment) = injectSheetDialog(fragment)

    /** The goods detail's buy-option sheet (BUY_OPTION). */
    override fun bindOptionSheet(fragment: app.ui3.OptionBottomSheetFragment) = injectSheetDialog(fragment)

    /** The live broadcast's goods sheet (ActionStyle.Primary). */
    override fun injectFragment(goodsSheetFragment: live.ui.GoodsSheetFragment) = injectSheetDialog(goodsSheetFragment)

    override fun inject(fragment: app.ui3.ShareSheetFragment) = injectSheetDialog(fragment)

    /** The web page sheet of WebViewBottomSheetActivity. */
    override fun inject(fragment: com.garlatec.android.ui.activity.webview.WebViewBottomSheetActivity.WebViewBottomSheetFragment) = injectSheetDialog(fragment)

    override fun onResult(shareGoodsFragment: app.ui3.ShareGoodsFragment) = injectSheetDialog(shareGoodsFragment)

    override fun inject(sheet: ranking.filter.RankingFilterBottomSheet) = injectSheetDialog(sheet)

    override fun injectFragment(telneRaSheet: app.telnera.TelneRaSheet) = injectSheetDialog(telneRaSheet)

    override fun inject(content: app.ui3.ShareSheetContent) = injectSheetDialog(content)

    override fun inject(fragment: app.ui3.SortingFragment) = injectSheetDialog(fragment)

    override fun inject(fragment: app.goods.ranking.RankingFilterFragment) = injectScreen(fragment)

    /** The bottom picker (BOTTOM_PICKER) and the awards sheet (AWARDS). */
    override fun inject(sheet: app.ui3.ItemSelectSheet) = injectSheetDialog(sheet)

    override fun bindListener(sheet: app.ui3.GoodsAwardSheet) = injectSheetDialog(sheet)

    /** The folder name sheet (FOLDER_NAME). */
    override fun onEvent(renameFolderSheet: app.ui3.RenameFolderSheet) = injectSheetDialog(renameFolderSheet)

    /** The recommendation sheet (RECOMMEND_GOODS). */
    override fun setCallback(fragment: app.ui3.RecommendBottomSheetFragment) = injectSheetDialog(fragment)

    /** The folder-choice sheet (FOLDER_CHOOSE) and the goods feedback sheet (GOODS_FEEDBACK). */
    override fun inject(fragment: app.ui3.FolderChoiceFragment) = injectSheetDialog(fragment)

    override fun injectFragment(sheet: app.ui3.FeedbackGuideSheet) = injectSheetDialog(sheet)

    /** The terms sheet (TERMS_AGREEMENT), the create-new-account sheet (CREATE_NEW_ACCOUNT) and the email-verify sheet (ActionStyle.Text). */
    override fun injectList(target: ably.coupon.ui.TermsAgreementFragment) = injectSheetDialog(target)

    override fun injectSignInFragment(instance: app.account.ui.SignInFragment) = injectDialogFragment(instance)

    override fun injectScreen(target: ably.coupon.ui.EmailVerifyFragment) = injectSheetDialog(target)

    /** The market entry-request sheet (INPUT_NON_ENTRY_MARKET), the full-length fit sheet (Ghost), the skin-info sheet (SELECTABLE_SKIN_INFO) and the preference sheet (Tertiary). */
    override fun injectFragment(target: ably.coupon.ui.MissionBottomSheet) = injectSheetDialog(target)

    override fun injectDialog(target: ably.coupon.ui.CouponBottomSheetFragment) = injectSheetDialog(target)

    override fun register(fragment: ably.coupon.ui.SubmitSheetFragment) = injectSheetDialog(fragment)

    override fun injectPanel(target: ably.coupon.ui.PreferenceSheet) = injectSheetDialog(target)

    /** The main popup (MAIN_POPUP): its web view preloads into the DeeplinkHolder MainActivity shows. */
    override fun injectFragment(fragment: app.ralrono.sheet.PopupDialogFragment) {
        injectSheetDialog(fragment)
        fragment.popupWebViewPreloader = activityComponent.mainTabsProvider.get()
    }

    /** The today-delivery guide sheet of SyroLixGuideActivity (the week's guide image and a close button). */
    override fun inject4(sheet: com.garlatec.android.ui.activity.SyroLixGuideActivity.DeliveryGuideSheet) = injectSheetDialog(sheet)

    class Builder(private val activityComponent: StartActivityComponent) :
        dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        private var fragment: Fragment? = null

        override fun fragment(fragment: Fragment): dagger.hilt.android.internal.builders.FragmentComponentBuilder {
            this.fragment = fragment
            return this
        }

        override fun build(): dagger.hilt.android.components.FragmentComponent =
            StartFragmentComponent(activityComponent, checkNotNull(fragment))
    }
}
