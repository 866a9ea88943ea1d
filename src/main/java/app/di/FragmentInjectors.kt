/*
 * Fills the fields of many fragments and sheets from an app-wide component and an activity-wide
 * component, acting as a per-fragment component that also implements Hilt's FragmentComponent.
 * Most inject methods follow one pattern: they set injectorMap from createProviderMap, which maps
 * event and request classes to handler objects bound to the host activity, and then pull
 * preferenceProvider and sometimes sessionProvider from appComponent. ViewModelScreen,
 * ComposeContentFragment and LikedFolderFragment take effectHandlerMap from activityComponent
 * instead. GoodsDetailFragment alone also gets contentHolderMap, built by calling get on 82
 * renderer-provider fields and keying each result by BannerType. No inject method caches anything,
 * so every call reads the providers again and builds new maps.
 */
package app.di

import androidx.fragment.app.Fragment
import app.account.ui.RegisterMobileFragment
import app.account.ui.SignInFragment
import app.activity.DialogGenerator
import app.activity.SnackbarHelper
import analytics3.CompositeTracker
import app.assembly.BannerType
import app.assembly.ContentRenderer
import app.assembly.createRenderer
import app.banner2.BannerCarouselState
import app.brand.BrandClickHandler
import app.callbacks.EmojiBottomSheetFragment
import app.callbacks.PhotoAlbumFragment
import app.callbacks.PhotoPickerFragment
import app.commerce.detail.GoodsDetailFragment
import app.counter.FrequentlyMarketHolder
import app.counter.MarketItemList
import app.counter.MarketItemViewModel
import coupon.download2.CouponItemActions
import coupon.download2.CouponListActions
import app.coupon.state2.AssembleFilterViewModel
import app.coupon.state2.BannerWithActionButtonItem
import app.coupon.state2.BannerWithGoodsCardList
import app.coupon.state2.BrandItem
import app.coupon.state2.BrandingVideoItem
import app.coupon.state2.CheckboxFilterGroup
import app.coupon.state2.ClickListener
import app.coupon.state2.ClickableItem
import app.coupon.state2.CompanyInfoItem
import app.coupon.state2.CouponViewModel
import app.coupon.state2.EmptyStateContract
import app.coupon.state2.ExpandableCategoryState
import app.coupon.state2.FlipDescriptionRotator
import app.coupon.state2.MagazineList
import app.coupon.state2.MoreItem
import app.coupon.state2.NotificationGuideItem
import app.coupon.state2.ProfileInfoItem
import app.coupon.state2.RollingBannerController
import app.coupon.state2.SearchBarItem
import app.coupon.state2.SortingGoodsItem
import app.coupon.state2.VerticalBannerItem
import ably.coupon.ui.CouponBottomSheetFragment
import ably.coupon.ui.CouponListBottomSheet
import ably.coupon.ui.DismissableSheetFragment
import ably.coupon.ui.EmailVerifyFragment
import ably.coupon.ui.HeightInputSheet
import app.alert.LoginPromptFragment
import ably.coupon.ui.MissionBottomSheet
import ably.coupon.ui.SubmitSheetFragment
import ably.coupon.ui.TermsAgreementFragment
import app.dialog.actions.DeeplinkProvider
import app.effect.ActionHandler
import app.effect.ActivityEffectHandler
import app.effect.ActivityLaunchHandler
import app.effect.AppSettingsHandler
import app.effect.CameraCaptureHandler
import app.effect.ClipboardHandler
import app.effect.DatePickerHandler
import app.effect.DialogFragmentHandler
import app.effect.ExternalIntentHandler
import app.effect.FragmentSnackBarHandler
import app.effect.HideKeyboardHandler
import app.effect.InvalidateMenuHandler
import app.effect.MessageDialogHandler
import app.effect.NotificationSettingsHandler
import app.effect.PermissionHandler
import app.effect.PermissionRationaleHandler
import app.effect.PictureInPictureHandler
import app.effect.ProgressDialogDismissHandler
import app.effect.ShareHandler
import app.effect.SnackBarHandler
import app.effect.TextInputDialogHandler
import app.effect2.AddToCartSnackbarEffect
import app.effect2.BottomPickerEffect
import app.effect2.ContactPickEffect
import app.effect2.FolderAddSnackbarAction
import app.effect2.FolderMoveSnackbarAction
import app.effect2.LaunchShareEffect
import app.effect2.OptionsDialogEffect
import app.effect2.OutfitBookmarkSnackbarAction
import app.effect2.ShowDialogEffect
import app.effect2.SimpleDialogEffect
import app.feed.FeedFragment
import app.filter.state.CheckboxItemState
import app.filter.state.FilterItemStates
import app.filter.state.ThreeColFilterState
import app.filter.state2.MultiCheckboxRowsState
import app.telnera.ComposeContentFragment
import app.telnera.TelneRaSheet
import app.goods.carousel.GoodsListView
import app.goods.ranking.GoodsRankingFragment
import app.goods.ranking.RankingFilterFragment
import app.goods.ranking.RankingMarketTabFragment
import app.headertoggle.OneLineDynamicHeader
import app.headertoggle.OverlineTimerHeader
import app.headertoggle.SelectableTitleContent
import app.headertoggle.TitleHeaderData
import app.headertoggle.TitleSegmentsHeader
import app.headertoggle.TitleToggleHeader
import app.headertoggle.TitleTooltipHeader
import app.home.ui.HomeFragment
import app.icon2.IconGridState
import ui.imagechip.ImageChipUiState
import app.injection2.LikeTabFragment
import app.injection2.LikedFolderFragment
import app.injection2.MyPageFragment
import app.liveprofile.LiveProfileBadgeList
import app.ralrono.sheet.PopupDialogFragment
import app.navigation.AdvertisementDelegate
import app.navigation.CameraEvent
import app.navigation.CopyText
import app.navigation.DialogEffect
import app.navigation.DialogEvent
import app.navigation.DialogRoute
import app.navigation.KeyboardEvent
import app.navigation.MenuEvent
import app.navigation.NavigationEvent
import app.navigation.NavigationRequest
import app.navigation.ShowLoadingAction
import offerwall.keys.NeonBannerItem
import app.onboarding2.OnboardingContract
import device.PermissionChecker
import app.provider.Provider2
import app.section.SectionListFragment
import app.ui3.ShareSheetContent
import app.today.TodayFragment
import app.ui.actions2.ComposeSingletons
import app.ui3.ComposeSheetFragment
import app.ui3.CouponBottomSheet
import app.ui3.FeedbackGuideSheet
import app.ui3.FolderChoiceFragment
import app.ui3.GoodsAwardSheet
import app.ui3.ItemSelectSheet
import app.ui3.MainScreenFragment
import app.ui3.FenvoFenViewFragment
import app.ui3.OptionBottomSheetFragment
import ably.coupon.ui.PreferenceSheet
import app.ui3.RecommendBottomSheetFragment
import app.ui3.RenameFolderSheet
import app.search.filter.SearchResultFragment
import app.ui3.ShareGoodsFragment
import app.ui3.ShareSheetFragment
import app.ui3.SortingFragment
import app.ui3.ViewModelScreen
import app.ui3.WebViewFragment
import com.meltatec.feature.ably.domain.dto.component.item.TwoLineMessage
import com.meltatec.feature.ably.domain.entity.summary.Summary
import com.garlatec.android.ui.activity.SyroLixGuideActivity
import com.garlatec.android.ui.activity.main.ReactScreenFragment
import com.garlatec.android.ui.activity.webview.WebViewBottomSheetActivity
import com.garlatec.android.ui.fragment.ranking.RankingTabFragment
import com.garlatec.android.ui.fragment.search.SearchSectionFragment
import com.google.common.collect.ImmutableMap
import zalsaro.GarneRixPreviewPresenter
import fenberia.event.FolderEvent
import fenberia.event.PhoneChannel
import fenberia.event.ShareTemplateEvent
import fenberia.event.UiEvent
import live.ui.GoodsSheetFragment
import live.ui.ReviewFragment

/**
 * appComponent and activityComponent are read inside every inject method rather than copied into
 * fields up front, so each injection sees whatever their providers return at that moment. fragment
 * is read only by createProviderMap, for FragmentSnackBarHandler. That handler is therefore bound
 * to the fragment this component was constructed with, not to the instance parameter of the inject
 * method that asked for the map.
 */
class FragmentInjectors(
    val appComponent: AppComponent,
    appScopeComponent: AppScopeComponent,
    val activityComponent: ActivityComponent,
    val fragment: Fragment) : CompositeComponentBase(), dagger.hilt.android.components.FragmentComponent {

    /**
     * These 82 fields are created once, when this component is constructed, by
     * RendererProviders.create with indices 0 to 81 in declaration order. The same range is what
     * IndexedProvider.get switches over. Its else branch throws AssertionError, so a new field
     * given index 82 would need a matching branch there. It would also need a put in
     * injectGoodsDetailFragment to reach any fragment.
     */
    val filterProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(0)
    val dividerListProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(1)
    val summaryProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(2)
    val horizontalChipListProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(3)
    val expandableCategoryListProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(4)
    val frequentlyVisitedMarketProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(5)
    val moreProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(6)
    val moreSmallProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(7)
    val goodsCardCarouselProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(8)
    val assembleFilterGoodsListProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(9)
    val sortingGoodsListProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(10)
    val emptyDescriptionProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(11)
    val searchBarProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(12)
    val twoLineMessageProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(13)
    val eventGridProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(14)
    /**
     * The three checkbox filter providers sit at consecutive indices 15 to 17.
     * injectGoodsDetailFragment puts them under CheckboxFilterList, MultiCheckboxFilter and
     * OneCheckboxFilter in that same order.
     */
    val checkboxFilterListProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(15)
    val multiCheckboxFilterProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(16)
    val oneCheckboxFilterProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(17)
    val downloadableCouponsProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(18)
    val downloadedCouponsProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(19)
    val inputNonEntryMarketProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(20)
    val goodsCarouselCalendarProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(21)
    val bannerWithGoodsCardCarouselProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(22)
    val magazineCarouselProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(23)
    val bannerWithActionButtonProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(24)
    val marketBrandingAdsProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(25)
    val companyInfoProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(26)
    val descriptionCardCarouselProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(27)
    val notificationGuideProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(28)
    val profileInfoProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(29)
    val brandListProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(30)
    val brandWithImageProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(31)
    val licensedIpListProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(32)
    val twoColCardListProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(33)
    val threeColCardListProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(34)
    val twoColOutfitListProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(35)
    val neonSignBoardProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(36)
    val onboardingCardProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(37)
    val threeColFilterProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(38)
    /**
     * Three rolling or short banner providers, at indices 39, 40 and 41, are grouped here ahead of
     * the vertical list and carousel providers. Keep a new banner provider's index unique, because
     * the index alone picks the renderer branch.
     */
    val rollingBannerListProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(39)
    val todayRollingBannerProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(40)
    val todayShortBannerProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(41)
    val verticalBannerListProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(42)
    val bannerCarouselProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(43)
    val flipDescriptionCardProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(44)
    val promotionShortBannerProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(45)
    val relatedSingleEventProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(46)
    val relatedLeftEventProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(47)
    val relatedRightEventProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(48)
    val twoColGoodsListProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(49)
    val twoColBrandGoodsListProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(50)
    val threeColGoodsListProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(51)
    val garneRixPreBidCarouselProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(52)
    /**
     * The headline providers form one unbroken run from index 53 to 70. Each is put under the
     * Headline BannerType of the same name in injectGoodsDetailFragment, so adding a headline
     * style means extending this run and that method together.
     */
    val headlineXSmall1LineProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(53)
    val headlineSmall1LineWithTextProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(54)
    val headlineSmall1LineWithTimerProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(55)
    val headlineSmall1LineWithTextCompactProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(56)
    val headlineOnlyTextProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(57)
    val headlineXSmall1LineCompactProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(58)
    val headlineSmall1LineProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(59)
    val headlineSmall1LineCompactProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(60)
    val headlineSmall2LineProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(61)
    val headlineSmall2LineWithTimerProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(62)
    val headlineLarge2LineProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(63)
    val headlineReload1LineProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(64)
    val headlineSelectable1LineProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(65)
    val headlineXSmallToggle1LineProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(66)
    val headlineSmallToggle1LineProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(67)
    val headlineXSmallSegments1LineProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(68)
    val headlineOverlineTimerProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(69)
    val headlineOneLineDynamicProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(70)
    /**
     * The market, badge, image-chip and icon-list providers close the list at indices 71 to 81.
     * fourColIconListProvider, at 81, is the highest index that IndexedProvider.get accepts.
     */
    val marketListProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(71)
    val marketBadgeListProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(72)
    val marketSmallBadgeListProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(73)
    val liveProfileBadgeListProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(74)
    val twoImageMarketCarouselProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(75)
    val threeImageMarketCarouselProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(76)
    val twoColFeaturedShortCutListProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(77)
    val scrollableIconListProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(78)
    val horizontalImageChipListProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(79)
    val fiveColIconListProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(80)
    val fourColIconListProvider: Provider2<ContentRenderer<*>> = RendererProviders.create(81)

    /**
     * Sets five fields. Besides the handler map and the two app providers,
     * todayCouponProgressSignals comes from aboutProvider, the same source TodayFragment uses for
     * its field of that name. deeplinkHolder comes from the activity-level mainTabsProvider rather
     * than from appComponent. The inject override below forwards here, so both entry points leave
     * a HomeFragment in the same state.
     */
    override fun injectHomeFragment(instance: HomeFragment) {
        // createProviderMap runs again on each call, so every injected fragment gets its own map
        // holding its own handler objects, even when two fragments share this component.
        instance.injectorMap = createProviderMap()
        instance.sessionProvider = appComponent.sessionProvider.get()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
        instance.todayCouponProgressSignals = appComponent.aboutProvider.get()
        instance.deeplinkHolder = activityComponent.mainTabsProvider.get()
    }

    // app.home.ui.FragmentInjector: the home tab's base injects through this.
    override fun inject(fragment: HomeFragment) = injectHomeFragment(fragment)

    /**
     * Shows the smallest form of the common pattern, used by most sheets in this class: the
     * handler map plus preferenceProvider, with no sessionProvider.
     */
    override fun injectCouponBottomSheet(instance: CouponBottomSheet) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    override fun injectTelneRaSheet(instance: TelneRaSheet) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    override fun injectFolderChoiceFragment(instance: FolderChoiceFragment) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    /**
     * Screens that also need sessionProvider, such as this ranking fragment, get it before
     * preferenceProvider. The two reads are independent, so their order has no effect on the
     * result.
     */
    override fun injectGoodsRankingFragment(instance: GoodsRankingFragment) {
        instance.injectorMap = createProviderMap()
        instance.sessionProvider = appComponent.sessionProvider.get()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    /**
     * preferenceProvider and sheetPreferenceProvider are both filled from
     * appComponent.preferenceProvider, with a separate get call for each. Whether the two fields
     * hold one object therefore depends on that provider.
     */
    override fun injectWebViewSheetFragment(instance: WebViewBottomSheetActivity.WebViewSheetFragment) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
        instance.sheetPreferenceProvider = appComponent.preferenceProvider.get()
    }

    /**
     * Same shape as injectGoodsRankingFragment: the handler map, sessionProvider and
     * preferenceProvider.
     */
    override fun injectRankingTabFragment(instance: RankingTabFragment) {
        instance.injectorMap = createProviderMap()
        instance.sessionProvider = appComponent.sessionProvider.get()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    override fun injectRecommendBottomSheetFragment(instance: RecommendBottomSheetFragment) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    /**
     * Sign-in gets no sessionProvider from this method, only the handler map and preferences.
     */
    override fun injectSignInFragment(instance: SignInFragment) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    /**
     * Search sections receive sessionProvider in addition to the common pair.
     */
    override fun injectSearchSectionFragment(instance: SearchSectionFragment) {
        instance.injectorMap = createProviderMap()
        instance.sessionProvider = appComponent.sessionProvider.get()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    override fun injectWebViewFragment(instance: WebViewFragment) {
        instance.injectorMap = createProviderMap()
        instance.sessionProvider = appComponent.sessionProvider.get()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
        instance.analytics2 = appComponent.preferenceProvider.get()
    }

    override fun injectRenameFolderSheet(instance: RenameFolderSheet) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    override fun injectCouponBottomSheetFragment(instance: CouponBottomSheetFragment) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    /**
     * Like tab is one of the session-aware screens, unlike LikedFolderFragment further down, which
     * gets effectHandlerMap instead of injectorMap.
     */
    override fun injectLikeTabFragment(instance: LikeTabFragment) {
        instance.injectorMap = createProviderMap()
        instance.sessionProvider = appComponent.sessionProvider.get()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    override fun injectOptionBottomSheetFragment(instance: OptionBottomSheetFragment) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    override fun injectShareGoodsFragment(instance: ShareGoodsFragment) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    override fun injectCouponListBottomSheet(instance: CouponListBottomSheet) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    override fun injectEmojiBottomSheetFragment(instance: EmojiBottomSheetFragment) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    /**
     * The ranking filter, ranking market tab and ranking tab methods all set the same three
     * fields.
     */
    override fun injectRankingFilterFragment(instance: RankingFilterFragment) {
        instance.injectorMap = createProviderMap()
        instance.sessionProvider = appComponent.sessionProvider.get()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    override fun injectPreferenceSheet(instance: PreferenceSheet) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    override fun injectShareSheetFragment(instance: ShareSheetFragment) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    override fun injectRankingMarketTabFragment(instance: RankingMarketTabFragment) {
        instance.injectorMap = createProviderMap()
        instance.sessionProvider = appComponent.sessionProvider.get()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    /**
     * Main screen and section list both follow the session-aware pattern: map, sessionProvider,
     * preferenceProvider.
     */
    override fun injectMainScreenFragment(instance: MainScreenFragment) {
        instance.injectorMap = createProviderMap()
        instance.sessionProvider = appComponent.sessionProvider.get()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    override fun injectSectionListFragment(instance: SectionListFragment) {
        instance.injectorMap = createProviderMap()
        instance.sessionProvider = appComponent.sessionProvider.get()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    override fun injectFeedbackGuideSheet(instance: FeedbackGuideSheet) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    override fun injectGoodsAwardSheet(instance: GoodsAwardSheet) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    /**
     * Returns the activity component's viewModelFactories result unchanged. This component adds no
     * view model factories of its own, so view models requested from any fragment here resolve
     * through the activity's set.
     */
    override fun getSubcomponentBuilder(): dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory {
        return activityComponent.viewModelFactories()
    }

    override fun injectDismissableSheetFragment(instance: DismissableSheetFragment) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    /**
     * The only inject method that sets contentHolderMap. detailPreferenceProvider is one more get
     * on appComponent.preferenceProvider, separate from the one that fills preferenceProvider. The
     * renderer map is assembled after the provider fields are set, and every call runs get on all
     * 82 renderer providers again.
     */
    override fun injectGoodsDetailFragment(instance: GoodsDetailFragment) {
        instance.injectorMap = createProviderMap()
        instance.sessionProvider = appComponent.sessionProvider.get()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
        instance.detailPreferenceProvider = appComponent.preferenceProvider.get()
        // The expected size of 82 equals the number of put calls below. It only presizes the
        // builder, so a wrong value costs extra allocation, not entries.
        val builder = ImmutableMap.builderWithExpectedSize<BannerType, ContentRenderer<*>>(82)
        // Each put calls get on its provider right here. If creating any renderer throws, the
        // method stops with injectorMap and the three provider fields already assigned and
        // contentHolderMap left as it was.
        builder.put(BannerType.Filter, filterProvider.get())
        builder.put(BannerType.DividerList, dividerListProvider.get())
        builder.put(BannerType.Summary, summaryProvider.get())
        builder.put(BannerType.HorizontalChipList, horizontalChipListProvider.get())
        builder.put(BannerType.ExpandableCategoryList, expandableCategoryListProvider.get())
        builder.put(BannerType.FrequentlyVisitedMarket, frequentlyVisitedMarketProvider.get())
        builder.put(BannerType.More, moreProvider.get())
        builder.put(BannerType.MoreSmall, moreSmallProvider.get())
        builder.put(BannerType.GoodsCardCarousel, goodsCardCarouselProvider.get())
        builder.put(BannerType.AssembleFilterGoodsList, assembleFilterGoodsListProvider.get())
        builder.put(BannerType.SortingGoodsList, sortingGoodsListProvider.get())
        builder.put(BannerType.EmptyDescription, emptyDescriptionProvider.get())
        builder.put(BannerType.SearchBar, searchBarProvider.get())
        builder.put(BannerType.TwoLineMessage, twoLineMessageProvider.get())
        builder.put(BannerType.EventGrid, eventGridProvider.get())
        builder.put(BannerType.CheckboxFilterList, checkboxFilterListProvider.get())
        builder.put(BannerType.MultiCheckboxFilter, multiCheckboxFilterProvider.get())
        builder.put(BannerType.OneCheckboxFilter, oneCheckboxFilterProvider.get())
        builder.put(BannerType.DownloadableCoupons, downloadableCouponsProvider.get())
        builder.put(BannerType.DownloadedCoupons, downloadedCouponsProvider.get())
        builder.put(BannerType.InputNonEntryMarket, inputNonEntryMarketProvider.get())
        builder.put(BannerType.GoodsCarouselCalendar, goodsCarouselCalendarProvider.get())
        builder.put(BannerType.BannerWithGoodsCardCarousel, bannerWithGoodsCardCarouselProvider.get())
        builder.put(BannerType.MagazineCarousel, magazineCarouselProvider.get())
        builder.put(BannerType.BannerWithActionButton, bannerWithActionButtonProvider.get())
        builder.put(BannerType.MarketBrandingAds, marketBrandingAdsProvider.get())
        builder.put(BannerType.CompanyInfo, companyInfoProvider.get())
        builder.put(BannerType.DescriptionCardCarousel, descriptionCardCarouselProvider.get())
        builder.put(BannerType.NotificationGuide, notificationGuideProvider.get())
        builder.put(BannerType.ProfileInfo, profileInfoProvider.get())
        builder.put(BannerType.BrandList, brandListProvider.get())
        builder.put(BannerType.BrandWithImage, brandWithImageProvider.get())
        builder.put(BannerType.LicensedIpList, licensedIpListProvider.get())
        builder.put(BannerType.TwoColCardList, twoColCardListProvider.get())
        builder.put(BannerType.ThreeColCardList, threeColCardListProvider.get())
        builder.put(BannerType.TwoColOutfitList, twoColOutfitListProvider.get())
        builder.put(BannerType.NeonSignBoard, neonSignBoardProvider.get())
        builder.put(BannerType.OnboardingCard, onboardingCardProvider.get())
        builder.put(BannerType.ThreeColFilter, threeColFilterProvider.get())
        builder.put(BannerType.RollingBannerList, rollingBannerListProvider.get())
        builder.put(BannerType.TodayRollingBanner, todayRollingBannerProvider.get())
        builder.put(BannerType.TodayShortBanner, todayShortBannerProvider.get())
        builder.put(BannerType.VerticalBannerList, verticalBannerListProvider.get())
        builder.put(BannerType.BannerCarousel, bannerCarouselProvider.get())
        builder.put(BannerType.FlipDescriptionCard, flipDescriptionCardProvider.get())
        builder.put(BannerType.PromotionShortBanner, promotionShortBannerProvider.get())
        builder.put(BannerType.RelatedSingleEvent, relatedSingleEventProvider.get())
        builder.put(BannerType.RelatedLeftEvent, relatedLeftEventProvider.get())
        builder.put(BannerType.RelatedRightEvent, relatedRightEventProvider.get())
        builder.put(BannerType.TwoColGoodsList, twoColGoodsListProvider.get())
        builder.put(BannerType.TwoColBrandGoodsList, twoColBrandGoodsListProvider.get())
        builder.put(BannerType.ThreeColGoodsList, threeColGoodsListProvider.get())
        builder.put(BannerType.GarneRixPreBidCarousel, garneRixPreBidCarouselProvider.get())
        // The headline entries are put in the same order as the headline fields are declared,
        // indices 53 to 70, which makes a missing or swapped entry easy to spot when comparing the
        // two lists.
        builder.put(BannerType.HeadlineXSmall1Line, headlineXSmall1LineProvider.get())
        builder.put(BannerType.HeadlineSmall1LineWithText, headlineSmall1LineWithTextProvider.get())
        builder.put(BannerType.HeadlineSmall1LineWithTimer, headlineSmall1LineWithTimerProvider.get())
        builder.put(BannerType.HeadlineSmall1LineWithTextCompact, headlineSmall1LineWithTextCompactProvider.get())
        builder.put(BannerType.HeadlineOnlyText, headlineOnlyTextProvider.get())
        builder.put(BannerType.HeadlineXSmall1LineCompact, headlineXSmall1LineCompactProvider.get())
        builder.put(BannerType.HeadlineSmall1Line, headlineSmall1LineProvider.get())
        builder.put(BannerType.HeadlineSmall1LineCompact, headlineSmall1LineCompactProvider.get())
        builder.put(BannerType.HeadlineSmall2Line, headlineSmall2LineProvider.get())
        builder.put(BannerType.HeadlineSmall2LineWithTimer, headlineSmall2LineWithTimerProvider.get())
        builder.put(BannerType.HeadlineLarge2Line, headlineLarge2LineProvider.get())
        builder.put(BannerType.HeadlineReload1Line, headlineReload1LineProvider.get())
        builder.put(BannerType.HeadlineSelectable1Line, headlineSelectable1LineProvider.get())
        builder.put(BannerType.HeadlineXSmallToggle1Line, headlineXSmallToggle1LineProvider.get())
        builder.put(BannerType.HeadlineSmallToggle1Line, headlineSmallToggle1LineProvider.get())
        builder.put(BannerType.HeadlineXSmallSegments1Line, headlineXSmallSegments1LineProvider.get())
        builder.put(BannerType.HeadlineOverlineTimer, headlineOverlineTimerProvider.get())
        builder.put(BannerType.HeadlineOneLineDynamic, headlineOneLineDynamicProvider.get())
        builder.put(BannerType.MarketList, marketListProvider.get())
        builder.put(BannerType.MarketBadgeList, marketBadgeListProvider.get())
        builder.put(BannerType.MarketSmallBadgeList, marketSmallBadgeListProvider.get())
        builder.put(BannerType.LiveProfileBadgeList, liveProfileBadgeListProvider.get())
        builder.put(BannerType.TwoImageMarketCarousel, twoImageMarketCarouselProvider.get())
        builder.put(BannerType.ThreeImageMarketCarousel, threeImageMarketCarouselProvider.get())
        builder.put(BannerType.TwoColFeaturedShortCutList, twoColFeaturedShortCutListProvider.get())
        builder.put(BannerType.ScrollableIconList, scrollableIconListProvider.get())
        builder.put(BannerType.HorizontalImageChipList, horizontalImageChipListProvider.get())
        builder.put(BannerType.FiveColIconList, fiveColIconListProvider.get())
        builder.put(BannerType.FourColIconList, fourColIconListProvider.get())
        // contentHolderMap is assigned once, after all 82 entries are in the builder, so this
        // method never leaves the fragment with a partly filled map.
        instance.contentHolderMap = builder.a(true)
    }

    /**
     * Belongs to the effectHandlerMap group. It receives
     * activityComponent.createViewModelProviders instead of createProviderMap and gets no
     * preferenceProvider. getUserFlow is taken from appComponent.sessionProvider.
     */
    override fun injectViewModelScreen(instance: ViewModelScreen) {
        instance.effectHandlerMap = activityComponent.createViewModelProviders()
        instance.getUserFlow = appComponent.sessionProvider.get()
        instance.analytics = appComponent.preferenceProvider.get()
    }

    /**
     * Photo picker and mobile registration follow the plain pattern of map and preferences only.
     */
    override fun injectPhotoPickerFragment(instance: PhotoPickerFragment) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    override fun injectRegisterMobileFragment(instance: RegisterMobileFragment) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    /**
     * Search results use the session-aware pattern, matching the search section fragment above.
     */
    override fun injectSearchResultFragment(instance: SearchResultFragment) {
        instance.injectorMap = createProviderMap()
        instance.sessionProvider = appComponent.sessionProvider.get()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    /**
     * Builds the map that most fragments store as injectorMap. Keys are Class objects of event or
     * request types, and values are typed Any, so a reader must cast a value back to its handler
     * type. Class keys compare by identity, so a subclass of a key type is a separate key and has
     * no entry unless it is put here itself. Every handler is constructed on each call, so no two
     * fragments share handler objects.
     */
    fun createProviderMap(): ImmutableMap<Class<*>, Any> {
        // The expected size of 32 matches the 32 put calls in this method. Raise it along with any
        // new entry so the builder stays presized.
        val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(32)
        // Read once and passed to nearly every handler below. All of them are therefore bound to
        // the activity that activityComponent holds when this map is built.
        val activity = activityComponent.activity
        // The first three keys are nested classes of the UiEvent imported from fenberia.event.
        // Each is paired with a different dialog or picker effect.
        builder.put(UiEvent.GuideEvent::class.java, SimpleDialogEffect(activity))
        builder.put(UiEvent.ValueEvent::class.java, OptionsDialogEffect(activity))
        builder.put(UiEvent.ReceiverEvent::class.java, BottomPickerEffect(activity))
        // This value is not constructed from the activity here;
        // activityComponent.createAdvertisementDelegate supplies it. The key is the
        // AdvertisementDelegate class itself rather than an event class.
        builder.put(AdvertisementDelegate::class.java, activityComponent.createAdvertisementDelegate())
        builder.put(DialogEvent.AlertDialogEvent::class.java, ShowDialogEffect(activity))
        builder.put(PhoneChannel::class.java, ContactPickEffect(activity))
        builder.put(ShareTemplateEvent::class.java, LaunchShareEffect(activity))
        // The four FolderEvent subclasses each get their own snackbar handler. Because keys are
        // exact Class objects, FolderEvent itself has no entry.
        builder.put(FolderEvent.CartEvent::class.java, AddToCartSnackbarEffect(activity))
        builder.put(FolderEvent.FolderMoveEvent::class.java, FolderMoveSnackbarAction(activity))
        builder.put(FolderEvent.FenbeRiaSlideEvent::class.java, FolderAddSnackbarAction(activity))
        builder.put(FolderEvent.CallbackEvent::class.java, OutfitBookmarkSnackbarAction(activity))
        // The deeplink provider comes through activityComponent.appComponent.notificationProvider,
        // not through this class's own appComponent field. ActionHandler is the one handler here
        // that gets it.
        val deeplinkProvider: DeeplinkProvider = activityComponent.appComponent.notificationProvider.get()
        builder.put(NavigationRequest::class.java, ActionHandler(deeplinkProvider, activity))
        // The fully qualified name is required here because the unqualified UiEvent in this file
        // is fenberia.event.UiEvent, whose GuideEvent, ValueEvent and ReceiverEvent are the first
        // keys of this map. Both families are keys in the same map. They stay distinct because
        // each nested class is its own Class object, whatever its simple name.
        builder.put(app.navigation.UiEvent.ToastEffect::class.java, ActivityEffectHandler(activity))
        builder.put(app.navigation.UiEvent.ErrorDialogEvent::class.java, MessageDialogHandler(activity))
        // The DialogEvent keys below map to launch, date picker and text input handlers. Only
        // DialogEvent.ComponentActionSkinInfo, further down, needs an extra dependency.
        builder.put(DialogEvent.DialogParams::class.java, ActivityLaunchHandler(activity))
        builder.put(DialogEvent.DatePickerRequest::class.java, DatePickerHandler(activity))
        builder.put(DialogEvent.TextInputRequest::class.java, TextInputDialogHandler(activity))
        builder.put(MenuEvent.InvalidateMenuRequest::class.java, InvalidateMenuHandler(activity))
        builder.put(CameraEvent.CaptureRequest::class.java, CameraCaptureHandler(activity))
        builder.put(NavigationEvent.OpenStore::class.java, AppSettingsHandler(activity))
        // permissionProvider.get is called once for each permission handler. Whether
        // PermissionRationaleHandler and PermissionHandler share one PermissionChecker depends on
        // that provider, not on this method.
        val permissionChecker: PermissionChecker = activityComponent.permissionProvider.get()
        builder.put(NavigationEvent.PermissionRequest2::class.java, PermissionRationaleHandler(activity, permissionChecker))
        val permissionCheckerAgain: PermissionChecker = activityComponent.permissionProvider.get()
        builder.put(NavigationEvent.PermissionRequest::class.java, PermissionHandler(activity, permissionCheckerAgain))
        // Both DialogEffect entries are bound only to the activity. ShowLoadingEvent and
        // DismissAction are separate keys, each with its own handler.
        builder.put(DialogEffect.ShowLoadingEvent::class.java, ExternalIntentHandler(activity))
        builder.put(DialogEffect.DismissAction::class.java, ProgressDialogDismissHandler(activity))
        builder.put(CopyText.CopyTextMessage::class.java, ClipboardHandler(activity))
        builder.put(CopyText.ShareRequest::class.java, ShareHandler(activity))
        builder.put(KeyboardEvent::class.java, HideKeyboardHandler(activity))
        // The snackbar helper fetched here goes to the activity-bound SnackBarHandler. A second
        // get further down serves the fragment-bound handler.
        val snackBarHelper: SnackbarHelper = activityComponent.snackBarProvider.get()
        builder.put(DialogRoute.ToastEvent::class.java, SnackBarHandler(activity, snackBarHelper))
        builder.put(NavigationEvent.Settings.NotificationSettingsRequest::class.java, NotificationSettingsHandler(activity))
        // dialogGenerator is fetched just before the only handler that uses it,
        // DialogFragmentHandler.
        val dialogGenerator: DialogGenerator = activityComponent.dialogGenerator.get()
        builder.put(DialogEvent.ComponentActionSkinInfo::class.java, DialogFragmentHandler(activity, dialogGenerator))
        builder.put(ShowLoadingAction::class.java, PictureInPictureHandler(activity))
        // This second get on snackBarProvider feeds FragmentSnackBarHandler. As with the
        // permission checker, whether it returns the same helper as the first call is up to the
        // provider.
        val snackBarHelperAgain: SnackbarHelper = activityComponent.snackBarProvider.get()
        // The only entry bound to this component's fragment instead of the activity. For every
        // fragment injected here, this handler targets that constructor fragment.
        builder.put(DialogRoute.FragmentSnackBarRoute::class.java, FragmentSnackBarHandler(fragment, snackBarHelperAgain))
        // Each call returns a map built from a fresh builder, which callers store directly in
        // their injectorMap field.
        return builder.a(true)
    }

    /**
     * The sheet is nested in SyroLixGuideActivity but is injected here like any other
     * fragment, with the handler map and preferences.
     */
    override fun injectDeliveryGuideSheet(instance: SyroLixGuideActivity.DeliveryGuideSheet) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    /**
     * Sets only performanceProvider, from the activity component. This fragment receives no
     * injectorMap, sessionProvider or preferenceProvider from this class.
     */
    override fun injectMainFragment(instance: ReactScreenFragment) {
        instance.performanceProvider = activityComponent.performanceProvider.get()
    }

    /**
     * Email verification uses the plain pattern of handler map and preferences.
     */
    override fun injectEmailVerifyFragment(instance: EmailVerifyFragment) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    /**
     * Gets fields from both groups: effectHandlerMap, as ViewModelScreen and
     * ComposeContentFragment do, plus sessionProvider and preferenceProvider, as the injectorMap
     * group does, but no injectorMap. getUserFlow and sessionProvider each come from their own get
     * on appComponent.sessionProvider.
     */
    override fun injectLikedFolderFragment(instance: LikedFolderFragment) {
        instance.effectHandlerMap = activityComponent.createViewModelProviders()
        instance.analytics = appComponent.preferenceProvider.get()
        instance.getUserFlow = appComponent.sessionProvider.get()
        instance.sessionProvider = appComponent.sessionProvider.get()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
        // performanceProvider is filled from the same activity performanceProvider that
        // ReactScreenFragment uses, not from an app-level provider.
        instance.performanceProvider = activityComponent.performanceProvider.get()
    }

    override fun injectGoodsSheetFragment(instance: GoodsSheetFragment) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    /**
     * My page follows the session-aware pattern: handler map, sessionProvider, preferenceProvider.
     */
    override fun injectMyPageFragment(instance: MyPageFragment) {
        instance.injectorMap = createProviderMap()
        instance.sessionProvider = appComponent.sessionProvider.get()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    /**
     * TodayFragment gets the most fields of any inject method here. The order matters only because
     * of the cast on garneRixPreviewUseCase: anything assigned before it is set even when that
     * cast fails.
     */
    override fun injectTodayFragment(instance: TodayFragment) {
        // The first three assignments match the other session-aware screens. What follows adds the
        // fields specific to TodayFragment.
        instance.injectorMap = createProviderMap()
        instance.sessionProvider = appComponent.sessionProvider.get()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
        // createIxmeRioController is called on every injection, so each TodayFragment injection
        // asks the activity component for a controller anew.
        instance.ixmeRioUseCase = activityComponent.createIxmeRioController()
        // The tracker hub is cast to CompositeTracker at run time. If analyticsTrackerHub yields
        // any other type, this line throws ClassCastException and todayCouponProgressSignals below
        // is never assigned. ixmeRioUseCase and the fields set before it are already in place
        // when that happens.
        instance.garneRixPreviewUseCase = GarneRixPreviewPresenter(appComponent.analyticsTrackerHub.get() as CompositeTracker)
        instance.todayCouponProgressSignals = appComponent.aboutProvider.get()
    }

    /**
     * The height input, mission and item select sheets all get only the handler map and
     * preferences.
     */
    override fun injectHeightInputSheet(instance: HeightInputSheet) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    override fun injectMissionBottomSheet(instance: MissionBottomSheet) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    override fun injectItemSelectSheet(instance: ItemSelectSheet) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    /**
     * Sets the same three fields as injectViewModelScreen. None of the assignments reads another,
     * so their order does not matter.
     */
    override fun injectComposeContentFragment(instance: ComposeContentFragment) {
        instance.effectHandlerMap = activityComponent.createViewModelProviders()
        instance.getUserFlow = appComponent.sessionProvider.get()
        instance.analytics = appComponent.preferenceProvider.get()
    }

    /**
     * Session-aware pattern, with an extra field also read from appComponent.preferenceProvider.
     */
    override fun injectFenvoFenViewFragment(instance: FenvoFenViewFragment) {
        instance.injectorMap = createProviderMap()
        instance.sessionProvider = appComponent.sessionProvider.get()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
        instance.analytics3 = appComponent.preferenceProvider.get()
    }

    /**
     * Share sheet content, compose sheets, reviews and photo albums use the plain
     * map-and-preferences form.
     */
    override fun injectShareSheetContent(instance: ShareSheetContent) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    override fun injectComposeSheetFragment(instance: ComposeSheetFragment) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    override fun injectReviewFragment(instance: ReviewFragment) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    override fun injectPhotoAlbumFragment(instance: PhotoAlbumFragment) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    /**
     * Sorting, submit and terms sheets below repeat the same two assignments.
     */
    override fun injectSortingFragment(instance: SortingFragment) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    override fun injectSubmitSheetFragment(instance: SubmitSheetFragment) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    override fun injectTermsAgreementFragment(instance: TermsAgreementFragment) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    /**
     * The feed is the last session-aware screen in this class. Its three fields are set in the
     * same order as on the other screens.
     */
    override fun injectFeedFragment(instance: FeedFragment) {
        instance.injectorMap = createProviderMap()
        instance.sessionProvider = appComponent.sessionProvider.get()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    /**
     * Login prompt gets only the handler map and preferences.
     */
    override fun injectLoginPromptFragment(instance: LoginPromptFragment) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
    }

    /**
     * popupWebViewPreloader comes from the activity's mainTabsProvider, the same provider that
     * supplies HomeFragment.deeplinkHolder.
     */
    override fun injectPopupDialogFragment(instance: PopupDialogFragment) {
        instance.injectorMap = createProviderMap()
        instance.preferenceProvider = appComponent.preferenceProvider.get()
        instance.popupWebViewPreloader = activityComponent.mainTabsProvider.get()
    }

    // Creates the banner content renderer registered for each provider index.
    class IndexedProvider<T>(val index: Int) : Provider2<T> {
        /**
         * Maps the index given at construction to one createRenderer call, which pairs a state
         * class token with a lambda from ComposeSingletons. The index never changes, so every get
         * on one object takes the same branch, but each call runs createRenderer again. T is
         * erased at run time, so the cast to T is unchecked here, and a wrong T shows up only
         * where the caller uses the result. Indices outside 0 to 81, such as 82 or -1, reach the
         * else branch and throw AssertionError carrying that index.
         */
        override fun get(): T {
            // Several branches share a state class and differ only in their lambda: 6 and 7 use
            // MoreItem, 30 and 31 BrandClickHandler, 39 to 41 RollingBannerController, 46 to 48
            // ClickableItem, and 53 to 63 TitleTooltipHeader. The class token alone therefore does
            // not identify a renderer; the index does.
            when(index) {
                0 -> return createRenderer<FilterItemStates>(
                    FilterItemStates::class.java,
                    ComposeSingletons.lambda01
                ) as T
                // Many branches register List::class.java. Because generics are erased, that token
                // cannot tell a list of one element type from another, so these renderers also
                // differ only by lambda.
                1 -> return createRenderer<List<*>>(
                    List::class.java,
                    ComposeSingletons.lambda02
                ) as T
                2 -> return createRenderer<Summary>(Summary::class.java,
                    ComposeSingletons.lambda03
                ) as T
                3 -> return createRenderer<List<*>>(List::class.java,
                    ComposeSingletons.lambda04
                ) as T
                // From here on, most branches use a dedicated state class, which narrows what each
                // renderer accepts compared with the List branches.
                4 -> return createRenderer<ExpandableCategoryState>(
                    ExpandableCategoryState::class.java,
                    ComposeSingletons.lambda05
                ) as T
                5 -> return createRenderer<FrequentlyMarketHolder>(
                    FrequentlyMarketHolder::class.java,
                    ComposeSingletons.lambda06
                ) as T
                6 -> return createRenderer<MoreItem>(MoreItem::class.java,
                    ComposeSingletons.lambda07
                ) as T
                7 -> return createRenderer<MoreItem>(MoreItem::class.java,
                    ComposeSingletons.lambda08
                ) as T
                8 -> return createRenderer<GoodsListView>(
                    GoodsListView::class.java,
                    ComposeSingletons.lambda09
                ) as T
                9 -> return createRenderer<AssembleFilterViewModel>(
                    AssembleFilterViewModel::class.java,
                    ComposeSingletons.lambda10
                ) as T
                10 -> return createRenderer<SortingGoodsItem>(
                    SortingGoodsItem::class.java,
                    ComposeSingletons.lambda11
                ) as T
                11 -> return createRenderer<EmptyStateContract>(
                    EmptyStateContract::class.java,
                    ComposeSingletons.lambda12
                ) as T
                12 -> return createRenderer<SearchBarItem>(
                    SearchBarItem::class.java,
                    ComposeSingletons.lambda13
                ) as T
                13 -> return createRenderer<TwoLineMessage>(
                    TwoLineMessage::class.java,
                    ComposeSingletons.lambda14
                ) as T
                14 -> return createRenderer<List<*>>(List::class.java,
                    ComposeSingletons.lambda15
                ) as T
                15 -> return createRenderer<CheckboxFilterGroup>(
                    CheckboxFilterGroup::class.java,
                    ComposeSingletons.lambda16
                ) as T
                16 -> return createRenderer<MultiCheckboxRowsState>(
                    MultiCheckboxRowsState::class.java,
                    ComposeSingletons.lambda17
                ) as T
                17 -> return createRenderer<CheckboxItemState>(
                    CheckboxItemState::class.java,
                    ComposeSingletons.lambda18
                ) as T
                // Indices 18 and 19 are the coupon renderers, one for a single item's actions and
                // one for a list's actions.
                18 -> return createRenderer<CouponItemActions>(
                    CouponItemActions::class.java,
                    ComposeSingletons.lambda19
                ) as T
                19 -> return createRenderer<CouponListActions>(
                    CouponListActions::class.java,
                    ComposeSingletons.lambda20
                ) as T
                20 -> return createRenderer<ClickListener>(
                    ClickListener::class.java,
                    ComposeSingletons.lambda21
                ) as T
                21 -> return createRenderer<CouponViewModel>(
                    CouponViewModel::class.java,
                    ComposeSingletons.lambda22
                ) as T
                22 -> return createRenderer<BannerWithGoodsCardList>(
                    BannerWithGoodsCardList::class.java,
                    ComposeSingletons.lambda23
                ) as T
                23 -> return createRenderer<MagazineList>(
                    MagazineList::class.java,
                    ComposeSingletons.lambda24
                ) as T
                24 -> return createRenderer<BannerWithActionButtonItem>(
                    BannerWithActionButtonItem::class.java,
                    ComposeSingletons.lambda25
                ) as T
                25 -> return createRenderer<BrandingVideoItem>(
                    BrandingVideoItem::class.java,
                    ComposeSingletons.lambda26
                ) as T
                26 -> return createRenderer<CompanyInfoItem>(
                    CompanyInfoItem::class.java,
                    ComposeSingletons.lambda27
                ) as T
                27 -> return createRenderer<List<*>>(List::class.java,
                    ComposeSingletons.lambda28
                ) as T
                28 -> return createRenderer<NotificationGuideItem>(
                    NotificationGuideItem::class.java,
                    ComposeSingletons.lambda29
                ) as T
                29 -> return createRenderer<ProfileInfoItem>(
                    ProfileInfoItem::class.java,
                    ComposeSingletons.lambda30
                ) as T
                30 -> return createRenderer<BrandClickHandler>(
                    BrandClickHandler::class.java,
                    ComposeSingletons.lambda31
                ) as T
                31 -> return createRenderer<BrandClickHandler>(
                    BrandClickHandler::class.java,
                    ComposeSingletons.lambda32
                ) as T
                32 -> return createRenderer<BrandItem>(BrandItem::class.java,
                    ComposeSingletons.lambda33
                ) as T
                33 -> return createRenderer<List<*>>(List::class.java,
                    ComposeSingletons.lambda34
                ) as T
                34 -> return createRenderer<List<*>>(List::class.java,
                    ComposeSingletons.lambda35
                ) as T
                35 -> return createRenderer<List<*>>(List::class.java,
                    ComposeSingletons.lambda36
                ) as T
                36 -> return createRenderer<NeonBannerItem>(
                    NeonBannerItem::class.java,
                    ComposeSingletons.lambda37
                ) as T
                37 -> return createRenderer<OnboardingContract>(
                    OnboardingContract::class.java,
                    ComposeSingletons.lambda38
                ) as T
                38 -> return createRenderer<ThreeColFilterState>(
                    ThreeColFilterState::class.java,
                    ComposeSingletons.lambda39
                ) as T
                // Three consecutive branches, 39 to 41, take RollingBannerController and differ
                // only in their lambda.
                39 -> return createRenderer<RollingBannerController>(
                    RollingBannerController::class.java,
                    ComposeSingletons.lambda40
                ) as T
                40 -> return createRenderer<RollingBannerController>(
                    RollingBannerController::class.java,
                    ComposeSingletons.lambda41
                ) as T
                41 -> return createRenderer<RollingBannerController>(
                    RollingBannerController::class.java,
                    ComposeSingletons.lambda42
                ) as T
                42 -> return createRenderer<VerticalBannerItem>(
                    VerticalBannerItem::class.java,
                    ComposeSingletons.lambda43
                ) as T
                43 -> return createRenderer<BannerCarouselState>(
                    BannerCarouselState::class.java,
                    ComposeSingletons.lambda44
                ) as T
                44 -> return createRenderer<FlipDescriptionRotator>(
                    FlipDescriptionRotator::class.java,
                    ComposeSingletons.lambda45
                ) as T
                45 -> return createRenderer<List<*>>(List::class.java,
                    ComposeSingletons.lambda46
                ) as T
                // Indices 46 to 48 all take ClickableItem, one for each related-event field
                // declared at the same indices.
                46 -> return createRenderer<ClickableItem>(
                    ClickableItem::class.java,
                    ComposeSingletons.lambda47
                ) as T
                47 -> return createRenderer<ClickableItem>(
                    ClickableItem::class.java,
                    ComposeSingletons.lambda48
                ) as T
                48 -> return createRenderer<ClickableItem>(
                    ClickableItem::class.java,
                    ComposeSingletons.lambda60
                ) as T
                49 -> return createRenderer<List<*>>(List::class.java,
                    ComposeSingletons.lambda49
                ) as T
                50 -> return createRenderer<List<*>>(List::class.java,
                    ComposeSingletons.lambda50
                ) as T
                51 -> return createRenderer<List<*>>(List::class.java,
                    ComposeSingletons.lambda51
                ) as T
                52 -> return createRenderer<List<*>>(List::class.java,
                    ComposeSingletons.itemListContent
                ) as T
                // The run of TitleTooltipHeader branches starts here and continues through index
                // 63. Each headline size or variant has its own lambda over the same header type.
                53 -> return createRenderer<TitleTooltipHeader>(
                    TitleTooltipHeader::class.java,
                    ComposeSingletons.lambda53
                ) as T
                54 -> return createRenderer<TitleTooltipHeader>(
                    TitleTooltipHeader::class.java,
                    ComposeSingletons.lambda54
                ) as T
                55 -> return createRenderer<TitleTooltipHeader>(
                    TitleTooltipHeader::class.java,
                    ComposeSingletons.lambda55
                ) as T
                56 -> return createRenderer<TitleTooltipHeader>(
                    TitleTooltipHeader::class.java,
                    ComposeSingletons.lambda56
                ) as T
                57 -> return createRenderer<TitleTooltipHeader>(
                    TitleTooltipHeader::class.java,
                    ComposeSingletons.lambda57
                ) as T
                58 -> return createRenderer<TitleTooltipHeader>(
                    TitleTooltipHeader::class.java,
                    ComposeSingletons.lambda58
                ) as T
                59 -> return createRenderer<TitleTooltipHeader>(
                    TitleTooltipHeader::class.java,
                    ComposeSingletons.lambda59
                ) as T
                60 -> return createRenderer<TitleTooltipHeader>(
                    TitleTooltipHeader::class.java,
                    ComposeSingletons.lambda61
                ) as T
                61 -> return createRenderer<TitleTooltipHeader>(
                    TitleTooltipHeader::class.java,
                    ComposeSingletons.lambda62
                ) as T
                62 -> return createRenderer<TitleTooltipHeader>(
                    TitleTooltipHeader::class.java,
                    ComposeSingletons.lambda63
                ) as T
                63 -> return createRenderer<TitleTooltipHeader>(
                    TitleTooltipHeader::class.java,
                    ComposeSingletons.lambda64
                ) as T
                // From index 64 onward, each headline renderer takes its own header class:
                // TitleHeaderData, SelectableTitleContent, TitleToggleHeader, TitleSegmentsHeader,
                // OverlineTimerHeader and OneLineDynamicHeader.
                64 -> return createRenderer<TitleHeaderData>(
                    TitleHeaderData::class.java,
                    ComposeSingletons.lambda65
                ) as T
                65 -> return createRenderer<SelectableTitleContent>(
                    SelectableTitleContent::class.java,
                    ComposeSingletons.lambda66
                ) as T
                66 -> return createRenderer<TitleToggleHeader>(
                    TitleToggleHeader::class.java,
                    ComposeSingletons.lambda67
                ) as T
                67 -> return createRenderer<TitleToggleHeader>(
                    TitleToggleHeader::class.java,
                    ComposeSingletons.lambda68
                ) as T
                68 -> return createRenderer<TitleSegmentsHeader>(
                    TitleSegmentsHeader::class.java,
                    ComposeSingletons.lambda69
                ) as T
                69 -> return createRenderer<OverlineTimerHeader>(
                    OverlineTimerHeader::class.java,
                    ComposeSingletons.lambda70
                ) as T
                70 -> return createRenderer<OneLineDynamicHeader>(
                    OneLineDynamicHeader::class.java,
                    ComposeSingletons.lambda71
                ) as T
                71 -> return createRenderer<MarketItemViewModel>(
                    MarketItemViewModel::class.java,
                    ComposeSingletons.lambda72
                ) as T
                72 -> return createRenderer<MarketItemList>(
                    MarketItemList::class.java,
                    ComposeSingletons.lambda73
                ) as T
                // Pair here is kotlin.Pair, available without an import. Star projections on both
                // components mean the token accepts a pair of any two types.
                73 -> return createRenderer<Pair<*, *>>(Pair::class.java,
                    ComposeSingletons.lambda74
                ) as T
                74 -> return createRenderer<LiveProfileBadgeList>(
                    LiveProfileBadgeList::class.java,
                    ComposeSingletons.lambda75
                ) as T
                75 -> return createRenderer<List<*>>(List::class.java,
                    ComposeSingletons.lambda76
                ) as T
                76 -> return createRenderer<List<*>>(List::class.java,
                    ComposeSingletons.lambda77
                ) as T
                77 -> return createRenderer<List<*>>(List::class.java,
                    ComposeSingletons.lambda78
                ) as T
                78 -> return createRenderer<IconGridState>(IconGridState::class.java,
                    ComposeSingletons.lambda79
                ) as T
                79 -> return createRenderer<ImageChipUiState>(
                    ImageChipUiState::class.java,
                    ComposeSingletons.lambda80
                ) as T
                80 -> return createRenderer<List<*>>(List::class.java,
                    ComposeSingletons.lambda81
                ) as T
                // Highest index handled. Anything above it falls to the else branch and throws
                // AssertionError.
                81 -> return createRenderer<List<*>>(List::class.java,
                    ComposeSingletons.lambda82
                ) as T
                else -> throw AssertionError(index)
            }
        }
    }
}
