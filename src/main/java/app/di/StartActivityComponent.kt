package app.di

import android.app.Activity
import app.auth2.SessionCacheCleaner
import app.auth2.SyncDependencies
import app.common.callback.SentryPerformanceProvider
import app.componentholder.ComponentMarker
import app.analytics8.CampaignEventTracker
import app.deeplink3.DeeplinkHolder
import app.ixmerio.PlayerType
import app.ixmerio.config.IxmeRioCategoryNotifier
import app.ixmerio.presentation.IxmeRioCampaignHandler
import app.ixmerio.presentation.IxmeRioPreviewController
import coupon.download.CouponDownloadHandler
import coupon.download3.CouponBulkDownloadHolder
import app.deeplink6.PermissionRequester
import app.effect.ActionHandler
import app.effect.ActivityEffectHandler
import app.effect.MessageDialogHandler
import app.effect3.Effect2
import app.effect3.EffectHandler
import app.navigation.NavigationRequest
import app.navigation.UiEvent
import app.push.PushOperations
import app.push.PushRepository
import app.tracing.SpanProvider
import com.garlatec.android.ui.activity.AblyBridgeActivity
import com.garlatec.android.ui.activity.DeepLinkActivity
import com.garlatec.android.ui.activity.PrimaryAlertActivity
import com.garlatec.android.ui.activity.SplashActivity
import com.garlatec.android.ui.activity.error.ErrorActivity
import com.garlatec.android.ui.activity.main.MainActivity
import com.garlatec.android.widget.action.center.WidgetSplashActivity
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.meltatec.feature.ably.data.impl.DeepLinkDataSource
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * The activity component of the program's start: SplashActivity, MainActivity and the links'
 * entry DeepLinkActivity, injected the way ActivityComponent injects them, and the fragment
 * component of the fragments they host (StartFragmentComponent). ComponentHolder builds this one:
 * the decompiled ActivityComponent, which names every activity, stays out of the build as its
 * second copy, and each activity's inject method comes here (from ActivityComponent's body) once
 * the activity compiles. BaseActivity.authProvider is the graph's SocialLoginService.
 */
class StartActivityComponent(
    val component: AppComponent,
    val module: AppScopeComponent,
    val activity: Activity,
) : app.injection.SplashInjector,
    app.main.callbacks.MainActivityInjector,
    app.injection.DeepLinkActivityInjector,
    errorbase.ErrorActivityInjector,
    app.injection.AblyBridgeInjector,
    app.injection.PrimaryAlertInjector,
    app.widget.action.WidgetSplashInjector,
    app.ui.vellezo.VellezoOfferwallInjector,
    pellatra.SignInjector,
    pellatra.RegisterPasswordInjector,
    pellatra.EmailVerificationInjector,
    pellatra.RegisterMobileInjector,
    verificationbase.SignInVerificationInjector,
    com.garlatec.android.ui.base.SignVerificationInjector,
    verificationbase.RegisterMobileVerificationInjector,
    pellatra.AuthenticationInjector,
    app.ui.favorite.FavoriteMarketInjector,
    app.injection.SyroLixGuideInjector,
    app.melmevia.MelmeViaInjector,
    recognition.ui.card.CardRecognitionInjector,
    recognition.ui.card.RecognitionInjector,
    app.search.ui2.SearchActivityConsumer,
    app.injection.LaboratoryInjector,
    app.injection.SettingInjector,
    com.garlatec.android.ui.activity.AddressListInjector,
    app.injection.RecentGoodsInjector,
    app.injection.AlarmControlInjector,
    com.garlatec.android.ui.activity.webview.WebViewBottomSheetActivityInjector,
    pellatra.AccountInfoInjector,
    pellatra.CompleteSignUpInjector,
    filterui.ScreenFilterInjector,
    app.injection.SearchTodayInjector,
    app.injection.VerificationInjector,
    app.main.callbacks.ReactActivityInjector,
    app.main.callbacks.MainReactActivityInjector,
    app.main.callbacks.ReactModalActivityInjector,
    app.review.ReviewActivityInjector,
    app.ui.report.ReportCallback,
    app.billing.BillingActivityInjector,
    pellatra.SignUpInjector,
    app.calvano.CalvaNoPlayerInjector,
    live.ui.ActivityInjector,
    app.ixmerio.presentation.IxmeRioActivityInjector,
    app.ixmerio.presentation.IxmeRioCategoryNotificationInjector,
    app.ixmerio.presentation.IxmeRioReplayInjector,
    app.ixmerio.presentation.IxmerioShortformFeedInjector,
    app.ixmerio.presentation.IxmerioShortformInjector,
    app.main.callbacks.ReactPipActivityInjector,
    com.garlatec.android.ui.activity.webview.WebViewActivityInjector,
    app.callbacks.PickPhotosInjector,
    app.camera.ui.UploadScreenOpener,
    app.goodsselect.RalroNoInjector,
    app.camera.ui.ReplyActivityListener,
    app.camera.ui.UpdateActivityListener,
    app.selrovo.ReviewWriteVideoInjector,
    app.callbacks.EditPhotoInjector,
    app.callbacks.BlurPhotoCallback,
    app.ui.activity.GoodsListInjector,
    goodsdetail.ui.GoodsDetailInjector,
    app.oauth.OAuthRedirectCallback,
    app.injection.RankingInjector,
    app.injection.MarketInfoInjector,
    app.injection.StyleFeedDetailInjector,
    app.injection.BindingScreenInjector,
    app.folder.detail.FolderDetailInjector,
    app.folder.detail.FolderEditInjector,
    app.folder.detail.FolderGoodsEditInjector,
    app.ui.ably.ActivityInjector,
    component.presentation.ScreenInjector,
    com.garlatec.android.ui.activity.ComposeBaseInjector,
    DefaultViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    dagger.hilt.android.components.ActivityComponent,
    ComponentMarker {

    val performanceProvider: javax.inject.Provider<SpanProvider> = dagger.internal.SingleCheck.provider(javax.inject.Provider<SpanProvider> {
        SentryPerformanceProvider(component.coroutineDelegate.get(), component.sentryBridge.get())
    })

    val permissionProvider: javax.inject.Provider<PermissionRequester> = dagger.internal.SingleCheck.provider(javax.inject.Provider<PermissionRequester> {
        PermissionRequester(component.applicationModule.application)
    })

    val pushOperations: javax.inject.Provider<PushOperations> = dagger.internal.SingleCheck.provider(javax.inject.Provider<PushOperations> {
        PushRepository(component.apiProvider.get(), component.preferenceProvider.get(), component.coroutineDelegate.get())
    })

    val mainTabsProvider: javax.inject.Provider<DeeplinkHolder> = dagger.internal.DoubleCheck.provider(javax.inject.Provider<DeeplinkHolder> {
        DeeplinkHolder(component.giftProvider.get())
    })

    /** A campaign's event tracker (per player type), for the live previews and the live player. */
    private fun createCampaignTrackerFactory(): CampaignEventTracker.TrackerFactory = object : CampaignEventTracker.TrackerFactory {
        override fun create(campaignKey: String, playerType: PlayerType) =
            CampaignEventTracker(campaignKey, playerType, component.analyticsTrackerHub.get(), component.coroutineDelegate.get())
    }

    /** A campaign's coupon downloads (all its coupons at once), in the campaign's scope. */
    private fun createCouponDownloadHandlerFactory(): CouponDownloadHandler.Factory = object : CouponDownloadHandler.Factory {
        override fun create(scope: kotlinx.coroutines.CoroutineScope) = CouponDownloadHandler(
            CouponBulkDownloadHolder(component.widgetRepository.get()),
            component.analyticsTrackerHub.get(),
            scope,
        )
    }

    /** TodayFragment's live-campaign previews: a campaign handler per campaign key, over the graph. */
    fun createIxmeRioController() = IxmeRioPreviewController(
        component.applicationModule.application,
        component.routeProvider.get(),
        component.analyticsTrackerHub.get(),
        object : IxmeRioCampaignHandler.CampaignHandlerFactory {
            override fun create(campaignKey: String) = IxmeRioCampaignHandler(
                campaignKey,
                component.routeProvider.get(),
                component.ixmeRioRepository.get(),
                createCampaignTrackerFactory(),
                createCouponDownloadHandlerFactory(),
                object : IxmeRioCategoryNotifier.Factory {
                    override fun create(scope: kotlinx.coroutines.CoroutineScope) = IxmeRioCategoryNotifier(
                        component.ixmeRioRepository.get(), component.preferenceProvider.get(), component.routeProvider.get(), scope,
                    )
                },
                component.coroutineDelegate.get(),
            )
        },
    )

    /** The live player's campaign lookup and its player callbacks' handler, per campaign. */
    val calvaNoGoodsService: javax.inject.Provider<app.calvano.data.CalvaNoGoodsService> = dagger.internal.SingleCheck.provider(javax.inject.Provider<app.calvano.data.CalvaNoGoodsService> {
        ralnenia.live.repository.CalvaNoRepositoryImpl(component.apiProvider.get())
    })

    fun createCalvaNoHandlerFactory() = app.calvano.CalvaNoHandler.CalvaNoHandlerFactory { campaign, scope, onClose ->
        app.calvano.CalvaNoHandler(
            campaign, scope, onClose,
            createCampaignTrackerFactory(),
            createCouponDownloadHandlerFactory(),
            component.routeProvider.get(),
        )
    }

    /** The effects the start's screens send: navigation, toasts, dialogs and the rest. */
    fun createEffectHandlers(): ImmutableMap<Class<out Effect2>, EffectHandler<*>> {
        val builder = ImmutableMap.builder<Class<out Effect2>, EffectHandler<*>>()
        // Links and screens open through the graph's DeeplinkManager (notificationProvider).
        builder.put(NavigationRequest::class.java, ActionHandler(component.notificationProvider.get(), activity))
        builder.put(UiEvent.ToastEffect::class.java, ActivityEffectHandler(activity))
        builder.put(UiEvent.ErrorDialogEvent::class.java, MessageDialogHandler(activity))
        // Dialogs, snackbars, share, permission, clipboard, date picker and keyboard effects.
        builder.put(fenberia.event.UiEvent.GuideEvent::class.java, app.effect2.SimpleDialogEffect(activity))
        builder.put(app.navigation.DialogEvent.AlertDialogEvent::class.java, app.effect2.ShowDialogEffect(activity))
        builder.put(app.navigation.DialogEvent.DialogParams::class.java, app.effect.ActivityLaunchHandler(activity))
        builder.put(app.navigation.DialogEvent.DatePickerRequest::class.java, app.effect.DatePickerHandler(activity))
        builder.put(app.navigation.DialogEvent.TextInputRequest::class.java, app.effect.TextInputDialogHandler(activity))
        builder.put(fenberia.event.PhoneChannel::class.java, app.effect2.ContactPickEffect(activity))
        builder.put(fenberia.event.ShareTemplateEvent::class.java, app.effect2.LaunchShareEffect(activity))
        builder.put(fenberia.event.FolderEvent.CartEvent::class.java, app.effect2.AddToCartSnackbarEffect(activity))
        builder.put(fenberia.event.FolderEvent.FolderMoveEvent::class.java, app.effect2.FolderMoveSnackbarAction(activity))
        builder.put(fenberia.event.FolderEvent.FenbeRiaSlideEvent::class.java, app.effect2.FolderAddSnackbarAction(activity))
        builder.put(fenberia.event.FolderEvent.CallbackEvent::class.java, app.effect2.OutfitBookmarkSnackbarAction(activity))
        builder.put(app.navigation.InvalidateMenuEvent.Invalidate::class.java, app.effect.InvalidateMenuHandler(activity))
        builder.put(app.navigation.CameraCaptureEvent.CaptureRequest::class.java, app.effect.CameraCaptureHandler(activity))
        builder.put(app.navigation.HideKeyboardAction::class.java, app.effect.HideKeyboardHandler(activity))
        builder.put(app.navigation.NavigationEvent.PermissionRequest2::class.java, app.effect.PermissionRationaleHandler(activity, permissionProvider.get()))
        builder.put(app.navigation.NavigationEvent.PermissionRequest::class.java, app.effect.PermissionHandler(activity, permissionProvider.get()))
        builder.put(app.navigation.DialogEffect.ShowLoadingEvent::class.java, app.effect.ExternalIntentHandler(activity))
        builder.put(app.navigation.DialogEffect.DismissAction::class.java, app.effect.ProgressDialogDismissHandler(activity))
        builder.put(app.navigation.CopyText.CopyTextMessage::class.java, app.effect.ClipboardHandler(activity))
        builder.put(app.navigation.CopyText.ShareSticker::class.java, app.effect.ShareHandler(activity))
        builder.put(app.navigation.ShowLoadingAction::class.java, app.effect.PictureInPictureHandler(activity))
        builder.put(app.navigation.DialogRoute.ToastEvent::class.java, app.effect.SnackBarHandler(activity, app.factory.MessageDialog))
        // The sheets the program's actions open (the buy-option sheet, share, coupons, ...), built by the sheet factory.
        builder.put(app.navigation.DialogEvent.ComponentActionSkinInfo::class.java, app.effect.DialogFragmentHandler(activity, app.deeplink2.BottomSheetFactory))
        builder.put(app.navigation.NavigationEvent.NotificationPermission.PermissionRequest3::class.java, app.effect.NotificationSettingsHandler(activity))
        builder.put(app.navigation.NavigationEvent.OpenStore::class.java, app.effect.AppSettingsHandler(activity))
        return builder.build()
    }

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            dagger.internal.LazyClassKeyMap.of(StartViewModelComponent.KEYS),
            StartViewModelComponent.Builder(component, module),
        )

    /** The Hilt fragments these activities host (MainActivity's home tab) get a StartFragmentComponent. */
    override fun fragmentComponentBuilder(): dagger.hilt.android.internal.builders.FragmentComponentBuilder =
        StartFragmentComponent.Builder(this)

    /** The fields of every EffectActivity: its trace spans and the activity's effect handlers. */
    private fun injectEffectActivity(activity: app.activity.EffectActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createEffectHandlers()
    }

    /** The fields of every BaseActivity: the EffectActivity's, the user flow, the sign-in SDKs (authProvider) and the preferences. */
    private fun injectBaseActivity(activity: app.injection.BaseActivity) {
        injectEffectActivity(activity)
        activity.getUserFlow = component.sessionProvider.get()
        activity.authProvider = component.authProvider.get()
        activity.analyticsTracker = component.preferenceProvider.get()
    }

    /** The same two fields of the React Native screens (AblyReactActivity and its modal and picture-in-picture kinds). */
    private fun injectReactScreen(activity: com.garlatec.android.ui.activity.main.AblyReactActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createEffectHandlers()
    }

    override fun inject(activity: SplashActivity) {
        injectBaseActivity(activity)
        activity.userSession = component.routeProvider.get()
        activity.pushRepository = pushOperations.get()
        activity.logger = component.giftProvider.get()
        activity.popupRepository = component.popupRepository.get()
        activity.analyticsBridge = permissionProvider.get()
        activity.storageBridge = component.storageDispatcher.get()
        activity.networkMonitor = component.preferenceProvider.get()
        activity.coroutineDelegate = component.coroutineDelegate.get()
        activity.pushRegistrar = component.configRepository.get()
        activity.deepLinkHandler = component.deferredDeepLinkProvider.get()
        activity.remoteConfig = component.loggingRepository.get()
        activity.advertisementStore = component.homeRepository.get()
        activity.tracker = SessionCacheCleaner(component.tokenRepository.get(), component.productListProvider.get())
        activity.navigator = StartViewModelComponent.createSyncDependencies(component)
    }

    override fun injectMainActivity(mainActivity: MainActivity) {
        injectBaseActivity(mainActivity)
        mainActivity.popupWebViewReservation = component.giftProvider.get()
        mainActivity.popupWebViewPreloader = mainTabsProvider.get()
        mainActivity.todayCouponProgressSignals = component.aboutProvider.get()
    }

    override fun inject(deepLinkActivity: DeepLinkActivity) {
        injectBaseActivity(deepLinkActivity)
        deepLinkActivity.provider = component.notificationProvider.get()
        deepLinkActivity.pushRepository = pushOperations.get()
        deepLinkActivity.userRepository = component.routeProvider.get()
        deepLinkActivity.coroutineDelegate = component.coroutineDelegate.get()
        deepLinkActivity.tokenRepository = component.tokenRepository.get()
        deepLinkActivity.suspendingAuthProvider = component.appSessionProvider.get()
        deepLinkActivity.resourceProvider = component.resourceStrings.get()
        // The payment calls run through the app's own interceptors.
        deepLinkActivity.deepLinkRepository = DeepLinkDataSource(
            component.apiProvider.get(),
            ImmutableSet.copyOf(component.okHttpClient.get().interceptors),
        )
    }

    /** The crash screen (app.crash.CrashHandler3 starts it). */
    override fun injectErrorActivity(activity: ErrorActivity) {
        injectBaseActivity(activity)
    }

    /** The web pages' bridge screen (sign-in and other app actions asked by a page). */
    override fun inject(activity: AblyBridgeActivity) {
        injectBaseActivity(activity)
        activity.ablyBridgeUseCaseFactory = component.bridgeUseCase.get()
        activity.tokenRepository = component.tokenRepository.get()
    }

    override fun inject(activity: PrimaryAlertActivity) {
        injectBaseActivity(activity)
    }

    /** The widgets' entry: it runs the tapped widget's actions. */
    override fun injectWidgetSplashActivity(splashActivity: WidgetSplashActivity) {
        splashActivity.compositeTracker = component.analyticsTrackerHub.get()
    }

    /** The app's entry to the offerwall SDK. */
    override fun inject(activity: com.garlatec.android.ui.activity.vellezo.VellezoOfferwallActivity) {
        injectEffectActivity(activity)
        activity.compositeTracker = component.analyticsTrackerHub.get()
        activity.userRepository = component.routeProvider.get()
    }

    override fun inject(searchActivity: com.garlatec.android.ui.activity.search.SearchActivity) {
        injectBaseActivity(searchActivity)
    }

    /** The laboratory screen (two experiment switches). */
    override fun inject(activity: com.garlatec.android.ui.activity.LaboratoryActivity) {
        injectBaseActivity(activity)
    }

    /** My page's settings menu (SETTING). */
    override fun inject(activity: com.garlatec.android.ui.activity.setting.SettingActivity) {
        injectBaseActivity(activity)
    }

    /** The member's delivery addresses (ADDRESS_LIST), from the settings menu. */
    override fun inject(activity: com.garlatec.android.ui.activity.AddressListActivity) {
        injectBaseActivity(activity)
    }

    /** The recently viewed goods (RECENTLY_VIEWED_GOODS). */
    override fun inject(activity: com.garlatec.android.ui.activity.recentgoods.RecentGoodsActivity) {
        injectBaseActivity(activity)
    }

    /** The notification settings (ALARM_CONTROL): the system's notification state besides the base's fields. */
    override fun inject(activity: com.garlatec.android.ui.activity.AlarmControlActivity) {
        injectBaseActivity(activity)
        activity.notificationHelper = component.notificationChannelManager.get()
    }

    /** The web page sheet's host activity (its sheet fragment is injected by the fragment component). */
    override fun injectWebViewBottomSheetActivity(activity: com.garlatec.android.ui.activity.webview.WebViewBottomSheetActivity) {
        injectBaseActivity(activity)
    }

    /** The account info screen (ACCOUNT_INFO). */
    override fun injectAccountInfo(activity: com.garlatec.android.ui.activity.sign.AblyAccountInfoActivity) {
        injectBaseActivity(activity)
    }

    /** The sign-up completion (SIGN_UP_COMPLETE): the member's birthday, then shopping. */
    override fun inject(activity: com.garlatec.android.ui.activity.sign.AblyCompleteSignUpActivity) {
        injectBaseActivity(activity)
    }

    /** The today-delivery search sheet (SEARCH_TODAY). */
    override fun inject(activity: com.garlatec.android.ui.activity.SearchTodayActivity) {
        injectBaseActivity(activity)
    }

    /** The coupons and events list (eventlist.EventListActivity). */
    override fun injectActivity(activity: com.garlatec.android.ui.activity.eventlist.EventListActivity) {
        injectBaseActivity(activity)
    }

    /** Phone verification (VERIFICATION): the SMS consent helper fills in the code the SMS brings. */
    override fun inject(activity: com.garlatec.android.ui.activity.VerificationActivity) {
        injectBaseActivity(activity)
        activity.smsVerificationProvider = app.auth3.SmsConsentHelper(activity)
    }

    /** The filter screen (SCREEN_FILTER): the filters of a list, applied back to it. */
    override fun inject(activity: com.garlatec.android.ui.activity.screenfilter.ScreenFilterActivity) {
        injectBaseActivity(activity)
    }

    /** The component screens that links open by screen name (SCREEN: screens?screen_name=..., coupon goods, sub categories). */
    override fun inject(activity: com.garlatec.android.ui.activity.screen.ScreenActivity) {
        injectBaseActivity(activity)
    }

    /** The compose screens on ComposeBaseActivity (the order's coupons, ORDER_COUPON; the cart's coupon pager; a coupon's goods, COUPON_GOODS_LIST). */
    override fun inject(activity: com.garlatec.android.ui.activity.ComposeBaseActivity) {
        injectBaseActivity(activity)
    }

    /** Every React Native screen route opens AblyReactActivity. */
    override fun injectReactActivity(reactActivity: com.garlatec.android.ui.activity.main.AblyReactActivity) {
        injectReactScreen(reactActivity)
    }

    /** The React Native main screen (MAIN_REACT, the EXP1795 "B" start): its today-meta previews as the today tab's. */
    override fun injectMainReactActivity(mainReactActivity: com.garlatec.android.ui.activity.main.AblyMainReactActivity) {
        injectReactScreen(mainReactActivity)
        mainReactActivity.ixmeRioUseCase = createIxmeRioController()
        mainReactActivity.garneRixPreviewUseCase = zalsaro.GarneRixPreviewPresenter(component.analyticsTrackerHub.get())
    }

    override fun injectReactModalActivity(reactModalActivity: com.garlatec.android.ui.activity.main.AblyReactModalActivity) {
        injectReactScreen(reactModalActivity)
    }

    /** The sign-up screen (IntentAction.SIGN_UP); its social channels go through the sign-in SDKs (authProvider). */
    override fun inject(activity: com.garlatec.android.ui.activity.sign.AblySignUpActivity) {
        injectBaseActivity(activity)
    }

    /** The sign-in screen (IntentAction.SIGN). */
    override fun inject(activity: com.garlatec.android.ui.activity.sign.AblySignActivity) {
        injectBaseActivity(activity)
    }

    /** The password registration screen (REGISTER_PASSWORD): the member the sign-in verification found sets a password. */
    override fun inject(activity: com.garlatec.android.ui.activity.sign.RegisterPasswordActivity) {
        injectBaseActivity(activity)
    }

    /** The email verification screen (EMAIL_VERIFICATION). */
    override fun inject(activity: com.garlatec.android.ui.activity.sign.AblyEmailVerificationActivity) {
        injectBaseActivity(activity)
    }

    /** The sign-in verification screen (login troubleshoot): the SMS consent helper fills in the code the SMS brings. */
    override fun inject(activity: com.garlatec.android.ui.activity.verification.SignInVerificationActivity) {
        injectBaseActivity(activity)
        activity.smsVerificationProvider = app.auth3.SmsConsentHelper(activity)
    }

    /** The sign-up verification screen (SIGN_VERIFICATION): the SMS consent helper fills in the code the SMS brings. */
    override fun inject(activity: com.garlatec.android.ui.activity.verification.SignVerificationActivity) {
        injectBaseActivity(activity)
        activity.smsVerificationProvider = app.auth3.SmsConsentHelper(activity)
    }

    /** The mobile registration verification screen (REGISTER_MOBILE_VERIFICATION): the SMS consent helper fills in the code the SMS brings. */
    override fun inject(activity: com.garlatec.android.ui.activity.verification.RegisterMobileVerificationActivity) {
        injectBaseActivity(activity)
        activity.smsVerificationProvider = app.auth3.SmsConsentHelper(activity)
    }

    /** The identity check that reveals the full email (AUTHENTICATION). */
    override fun inject(activity: com.garlatec.android.ui.activity.sign.AuthenticationActivity) {
        injectBaseActivity(activity)
    }

    /** The mobile registration screen (REGISTER_MOBILE): the verified number is already another account's. */
    override fun inject(activity: com.garlatec.android.ui.activity.sign.RegisterMobileActivity) {
        injectBaseActivity(activity)
    }

    /** The goods detail screen (GOODS_DETAIL link): the base screen's fields and the cart selection snapshot it reloads. */
    override fun injectGoodsDetailActivity(goodsDetailActivity: com.garlatec.android.ui.activity.goodsdetail.GoodsDetailActivity) {
        injectBaseActivity(goodsDetailActivity)
        goodsDetailActivity.cartSelectionSnapshotCollector = component.cartSnapshotCollector.get()
    }

    /** The favourite markets list (FAVORITE_MARKET_LIST, from the new-goods markets section). */
    override fun injectActivity(activity: com.garlatec.android.ui.activity.market.FavoriteMarketListActivity) {
        injectBaseActivity(activity)
    }

    /** The today-delivery guide (it only hosts its guide sheet). */
    override fun inject(activity: com.garlatec.android.ui.activity.SyroLixGuideActivity) {
        injectEffectActivity(activity)
    }

    /** The back-press ad screen (BACK_PRESS_AD, from the main screen's back on the home tab). */
    override fun inject(melmeViaActivity: com.garlatec.android.ui.activity.melmevia.MelmeViaActivity) {
        injectBaseActivity(melmeViaActivity)
    }

    /** The card scan screen (CardRecognitionActivity): the EffectActivity's fields. */
    override fun injectCardRecognitionActivity(cardRecognitionActivity: com.meltatec.feature.recognition.ui.CardRecognitionActivity) {
        injectEffectActivity(cardRecognitionActivity)
    }

    /** The text recognition screen (RecognitionActivity): the EffectActivity's fields. */
    override fun injectRecognitionActivity(recognitionActivity: com.meltatec.feature.recognition.ui.RecognitionActivity) {
        injectEffectActivity(recognitionActivity)
    }

    /** The in-app review screen (WebBridge's IN_APP_REVIEW action). */
    override fun injectReviewActivity(reviewActivity: com.meltatec.feature.inAppReview.ui.InAppReviewActivity) {
        injectEffectActivity(reviewActivity)
    }

    /** The price-abuse report form (GOODS_REPORT), opened from the goods detail's report button. */
    override fun onReportReady(activity: com.garlatec.android.ui.activity.report.GoodsReportActivity) {
        injectBaseActivity(activity)
    }

    /** The in-app purchase screen (a product id in; the store's billing client answers). */
    override fun inject(inAppBillingActivity: com.meltatec.feature.billing.ui.InAppBillingActivity) {
        injectEffectActivity(inAppBillingActivity)
    }

    /** The live player (a campaign's sno in; the player SDK's screen out). */
    override fun injectCalvaNoPlayerActivity(calvaNoPlayerActivity: com.meltatec.feature.ralnenia_live_player.presentation.CalvaNoPlayerActivity) {
        injectEffectActivity(calvaNoPlayerActivity)
        calvaNoPlayerActivity.calvaNoUseCase = app.calvano.CalvaNoManager(
            component.applicationModule.application,
            component.routeProvider.get(),
            calvaNoGoodsService.get(),
            createCalvaNoHandlerFactory(),
            component.coroutineDelegate.get(),
        )
    }

    /** The live-commerce players (a campaign, its replay, the short-form feed) and the category alarm screen. */
    override fun inject(activity: com.meltatec.feature.ixmerio_player.presentation.IxmeRioActivity) {
        injectEffectActivity(activity)
        activity.ixmeRioUseCase = createIxmeRioController()
    }

    override fun inject(activity: com.meltatec.feature.ixmerio_player.presentation.IxmerioShortformActivity) {
        injectEffectActivity(activity)
        activity.ixmeRioUseCase = createIxmeRioController()
    }

    override fun inject(activity: com.meltatec.feature.ixmerio_player.presentation.IxmeRioCategoryNotificationActivity) {
        injectEffectActivity(activity)
    }

    override fun inject(activity: com.meltatec.feature.ixmerio_player.presentation.IxmeRioReplayActivity) {
        injectEffectActivity(activity)
        activity.ixmeRioUseCase = createIxmeRioController()
    }

    override fun inject(activity: com.meltatec.feature.ixmerio_player.presentation.IxmerioShortformFeedActivity) {
        injectEffectActivity(activity)
        activity.ixmeRioUseCase = createIxmeRioController()
    }

    /** The React Native screens shown picture-in-picture. */
    override fun injectReactPipActivity(reactPipActivity: com.garlatec.android.ui.activity.main.AblyReactPipActivity) {
        injectReactScreen(reactPipActivity)
    }

    /** The in-app web screen (links that open a page). */
    override fun injectWebViewActivity(activity: com.garlatec.android.ui.activity.webview.WebViewActivity) {
        injectBaseActivity(activity)
        activity.configRepository = component.configRepository.get()
        activity.bridge = component.preferenceProvider.get()
    }

    /** The photo editor (EDIT_PHOTO: an image uri in; the edited image out). */
    override fun injectEditPhoto(activity: com.meltatec.feature.photo.ui.EditPhotoActivity) {
        injectEffectActivity(activity)
    }

    /** The photo blur editor (BlurPhotoActivity; its view model keyed in StartViewModelComponent). */
    override fun bindBlurPhoto(activity: com.meltatec.feature.photo.ui.BlurPhotoActivity) {
        injectEffectActivity(activity)
    }

    /** The related goods list (GOODS_LIST): a goods' similar or together-viewed goods. */
    override fun inject(activity: com.garlatec.android.ui.activity.relatedgoods.GoodsListActivity) = injectBaseActivity(activity)

    /** The story upload (picker, camera, editor; its view models are keyed in StartViewModelComponent). */
    override fun open(activity: com.meltatec.feature.ralnenia_live_story.editor.ui.CalvaNoStoryUploadActivity) {
        injectEffectActivity(activity)
    }

    /** The live broadcaster (its view models are keyed in StartViewModelComponent). */
    override fun injectActivity(calvaNoBroadcastActivity: com.meltatec.feature.ralnenia_live_broadcast.presentation.ui.CalvaNoBroadcastActivity) {
        injectEffectActivity(calvaNoBroadcastActivity)
    }

    /** The live story viewer (RALNENIA_LIVE_STORY_VIEWER; its view model is keyed in StartViewModelComponent). */
    override fun injectActivity(activity: com.meltatec.feature.ralnenia_live_story.viewer.ui.CalvaNoStoryViewerActivity) {
        injectEffectActivity(activity)
    }

    /** The story reply to a prompt answer (picker, camera, editor; view models keyed in StartViewModelComponent). */
    override fun onReplyRequested(activity: com.meltatec.feature.ralnenia_live_story.editor.ui.CalvaNoStoryReplyActivity) {
        injectEffectActivity(activity)
    }

    /** The story update (RALNENIA_LIVE_STORY_EDIT, from the viewer's owner footer; view models keyed in StartViewModelComponent). */
    override fun onUpdateRequested(activity: com.meltatec.feature.ralnenia_live_story.editor.ui.CalvaNoStoryUpdateActivity) {
        injectEffectActivity(activity)
    }

    /** The video review's recording and preview (REVIEW_WRITE_VIDEO; its view model keyed in StartViewModelComponent). */
    override fun injectInto(activity: com.meltatec.feature.review_write_video.ui.ReviewWriteVideoActivity) {
        injectEffectActivity(activity)
    }

    /** The ranking screen (its RankingTabFragment comes through StartFragmentComponent). */
    override fun inject(activity: com.garlatec.android.ui.activity.RankingActivity) = injectBaseActivity(activity)

    /** The shop information (MARKET_INFO, extra market_sno). */
    override fun inject(activity: com.garlatec.android.ui.activity.marketinfo.MarketInfoActivity) = injectBaseActivity(activity)

    /** A market's style feed from a review on (MARKET_STYLE_FEED_DETAIL, extras market_sno, title, review_sno). */
    override fun inject(activity: com.garlatec.android.ui.activity.marketgoodsreview.StyleFeedDetailActivity) = injectBaseActivity(activity)

    /** The data-binding screens (com.garlatec.android.ui.activity.BaseActivity): the base's fields, then each screen's own. */
    override fun injectBindingScreen(activity: com.garlatec.android.ui.activity.BaseActivity<*>) {
        injectBaseActivity(activity)
        when (activity) {
            // The brand department: the brand markets, the brand main page, the brand search and the department goods.
            is com.garlatec.android.ui.activity.brand.DepartmentBrandMarketActivity -> {
                activity.toastProvider = createToastProvider(activity)
                activity.marketModelProvider = javax.inject.Provider { p9.MarketModel() }
                activity.analyticsEventProvider = createDepartmentTrackers()
                activity.loggingRepository = component.loggingRepository.get()
            }
            is com.garlatec.android.ui.activity.brand.DepartmentDesignerActivity -> {
                activity.adapterFactory = g7.DesignerAdapter.AdapterFactory(javax.inject.Provider { p9.MarketModel() })
                activity.analyticsEventProvider = createDepartmentTrackers()
                activity.loggingRepository = component.loggingRepository.get()
            }
            is com.garlatec.android.ui.activity.brand.DepartmentBrandFilterSearchActivity -> {
                activity.toastProvider = createToastProvider(activity)
                activity.analyticsEventProvider = createDepartmentTrackers()
                activity.loggingRepository = component.loggingRepository.get()
            }
            is com.garlatec.android.ui.activity.departmentgoods.DepartmentGoodsActivity -> {
                activity.analyticsEventProvider = createDepartmentTrackers()
                activity.loggingRepository = component.loggingRepository.get()
                activity.toastProvider = createToastProvider(activity)
                activity.adapterFactory = goodslist.GoodsAdapter.Factory()
            }
            // The onboardings: taste photos (the graph binds no page tracker or logger), styles and direct picks (their pager pages inject nothing).
            is com.garlatec.android.ui.activity.onboarding.PhotoOnBoardingActivity -> {
                activity.analyticsEventProvider = analytics.AnalyticsEventProvider(emptyMap())
                activity.itemModelProvider = javax.inject.Provider { itemmodel.ItemModel() }
            }
            is com.garlatec.android.ui.activity.onboarding.StyleOnBoardingActivity ->
                activity.childFragmentInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(emptyMap(), emptyMap())
            is com.garlatec.android.ui.activity.onboarding.DirectOnBoardingActivity ->
                activity.childFragmentInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(emptyMap(), emptyMap())
            // The goods' review list (goods_sno), a review's detail (review_sno) and the review writing screen; their view models come from StartViewModelComponent.
            is com.garlatec.android.ui.activity.review.ReviewActivity -> {
                activity.analyticsEventProvider = createReviewTrackers()
                activity.provider = androidx.lifecycle.ViewModelProvider(activity)
                activity.adapter = adapter.ReviewAdapter(module.reviewListStoreProvider.get())
                activity.toastProvider = createToastProvider(activity)
            }
            is com.garlatec.android.ui.activity.review.ReviewDetailActivity -> activity.analyticsEventProvider = createReviewTrackers()
            is com.garlatec.android.ui.activity.review.ReviewWritingActivity -> {
                activity.viewModelProvider = androidx.lifecycle.ViewModelProvider(activity)
                activity.keyboardUtils = keyboard.KeyboardUtils(activity)
                activity.toastProvider = createToastProvider(activity)
                activity.resourceRepository = component.resourceProvider.get()
                activity.reviewImageListAdapter = adapter.ReviewImageListAdapter()
            }
            // A goods' review photos (goods_sno; a photo_sno opens the viewer on that photo): the grid, the viewer and the
            // view model share one list; the top button's child side runs through the screen's TopParentViewModel.
            is com.garlatec.android.ui.activity.ReviewImageListActivity -> {
                val photos = androidx.databinding.ObservableArrayList<Any>()
                val topParent = androidx.lifecycle.ViewModelProvider(activity)[com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel::class.java]
                val topClicks = com.jakewharton.rxrelay2.PublishRelay.create<Unit>()
                val topVisibility = com.jakewharton.rxrelay2.PublishRelay.create<Boolean>()
                val topVisible = kotlinx.coroutines.flow.MutableStateFlow(false)
                topVisibility.subscribe { topVisible.value = it }
                activity.lifecycle.addObserver(topParent.createObserver(topVisible) { topClicks.accept(Unit) })
                activity.list = photos
                activity.toastProvider = createToastProvider(activity)
                activity.viewModel = com.garlatec.android.viewmodel.ReviewImageListViewModel(
                    LegacyApi.create(component, com.garlatec.android.datasource.api.ReviewAPI::class.java), photos, activity.goodsSno.toLong(),
                )
                activity.itemViewModelProvider = javax.inject.Provider { com.garlatec.android.viewmodel.item.ReviewImageViewModel() }
                activity.topParentViewModel = topParent
                activity.topChildViewModel = com.garlatec.android.viewmodel.ui.TopChildViewModel(topClicks, topVisibility)
                activity.adapter = com.garlatec.android.ui.widget.recyclerView.adapter.nonrealm.ReviewImageAdapter(photos)
            }
            // The member's reviews: the items to review and the written ones, the pager's two pages (myreview.*), which the
            // screen's fragment injector fills as they attach; the pager's titles are the summary's counts.
            is com.garlatec.android.ui.activity.MyReviewActivity -> {
                val titles = androidx.databinding.ObservableArrayList<String>()
                val reviewPage = javax.inject.Provider<dagger.android.AndroidInjector.Factory<*>> {
                    dagger.android.AndroidInjector.Factory<myreview.MyReviewListFragment<*>> { page ->
                        dagger.android.AndroidInjector<myreview.MyReviewListFragment<*>> {
                            page.effectHandlerMap = createEffectHandlers()
                            page.analytics = component.preferenceProvider.get()
                            page.getUserFlow = component.sessionProvider.get()
                            page.reviewApi = LegacyApi.create(component, com.garlatec.android.datasource.api.ReviewAPI::class.java)
                        }
                    }
                }
                activity.resourceRepository = component.resourceProvider.get()
                activity.titles = titles
                activity.pagerAdapter = adapter.ReviewPagerAdapter(activity.supportFragmentManager, activity.pagerItems, titles)
                activity.fragmentInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(
                    mapOf<Class<*>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<*>>>(
                        myreview.WritableReviewListFragment::class.java to reviewPage,
                        myreview.WrittenReviewListFragment::class.java to reviewPage,
                    ),
                    emptyMap(),
                )
            }
            // The shell's side screens: the weather, the banner list and the fast-delivery categories, whose pages
            // (category.CategoryPage) the screen's fragment injector fills.
            is com.garlatec.android.ui.activity.weather.WeatherActivity -> {
                activity.adapter = adapter.WeatherAdapter()
                activity.screenTracker = com.garlatec.android.viewmodel.util.ScreenTracker(analytics.Analytics(component.analyticsTrackerHub.get()))
            }
            is com.garlatec.android.ui.activity.bannerlist.BannerListActivity -> {
                activity.adapter = banner.BannerAdapter.Factory()
                activity.screenTracker = com.garlatec.android.viewmodel.util.ScreenTracker(analytics.Analytics(component.analyticsTrackerHub.get()))
            }
            is com.garlatec.android.ui.activity.shak.ShakGoodsCategoryActivity -> {
                activity.childFragmentInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(
                    mapOf<Class<*>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<*>>>(
                        category.CategoryPage::class.java to javax.inject.Provider<dagger.android.AndroidInjector.Factory<*>> {
                            dagger.android.AndroidInjector.Factory<category.CategoryPage> { page ->
                                dagger.android.AndroidInjector<category.CategoryPage> {
                                    page.getUserFlow = component.sessionProvider.get()
                                    page.analytics = component.preferenceProvider.get()
                                    page.sectionApi = LegacyApi.create(component, com.garlatec.android.datasource.api.SectionAPI::class.java)
                                }
                            }
                        },
                    ),
                    emptyMap(),
                )
                activity.toastProvider = createToastProvider(activity)
            }
            // The notification pager: a tab per notification category, badged while the backend has a new notification in it.
            is com.garlatec.android.ui.activity.NotificationPagerActivity -> {
                val tabs = listOf("order" to "주문·배송", "benefit" to "혜택", "activity" to "활동")
                val notifications = androidx.lifecycle.MutableLiveData<List<com.garlatec.android.domain.dto.Notification>>()
                LegacyApi.create(component, com.garlatec.android.datasource.api.NotificationAPI::class.java)
                    .getNotifications(null, "all")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe({ notifications.postValue(it.notifications) }, { logging.ErrorLogger.error(it, "notifications") })
                activity.fragmentInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(emptyMap(), emptyMap())
                activity.tabCategories = util.observableListOf(*tabs.map { it.first }.toTypedArray())
                activity.fragmentPagerViewModel = com.garlatec.android.model.viewModel.FragmentPagerViewModel(
                    analytics.Analytics(component.analyticsTrackerHub.get()),
                    tabs.map { "NOTIFICATION_${it.first.uppercase()}" },
                    tabs.map { it.second },
                )
                activity.notificationBadgeViewModel = com.garlatec.android.viewmodel.notification.NotificationBadgeViewModel(notifications)
                activity.topParentViewModel = androidx.lifecycle.ViewModelProvider(activity)[com.meltatec.feature.ably.viewmodel.viewmodel.ui.TopParentViewModel::class.java]
            }
            // The cart (CART), the membership benefits and the refund account screens: their view models come from StartViewModelComponent.
            is com.garlatec.android.ui.activity.CartActivity ->
                activity.viewModel = androidx.lifecycle.ViewModelProvider(activity)[com.garlatec.android.model.viewModel.CartViewModel::class.java]
            is com.garlatec.android.ui.activity.MembershipBenefitActivity ->
                activity.viewModel = androidx.lifecycle.ViewModelProvider(activity)[com.garlatec.android.model.viewModel.MembershipViewModel::class.java]
            is com.garlatec.android.ui.activity.RefundActivity -> {
                activity.viewModel = androidx.lifecycle.ViewModelProvider(activity)[com.garlatec.android.viewmodel.RefundViewModel::class.java]
                    .also { it.stateProvider = activity }
                activity.toastProvider = createToastProvider(activity)
                activity.gson = app.json.JsonUtils.getGson()
            }
            else -> Unit
        }
    }

    /** The data-binding screens' error toasts, shown over the application's context. */
    private fun createToastProvider(activity: android.app.Activity) =
        com.garlatec.android.util.provider.ToastProvider(app.activity.ToastPresenter(activity.applicationContext))

    /** The brand department screens' view trackers: the brand market list's, the brand main page's, the brand search's and the department goods'. */
    private fun createDepartmentTrackers(): analytics.AnalyticsEventProvider = trackers(
        u8.MarketListModel::class.java to { analytics -> u8.MarketListModel(analytics) },
        l5.DataModel::class.java to { analytics -> l5.DataModel(analytics) },
        l5.FilterModel::class.java to { analytics -> l5.FilterModel(analytics) },
        tracking.DepartmentGoodsTracker::class.java to { analytics -> tracking.DepartmentGoodsTracker(analytics) },
    )

    /** The review screens' trackers: the page view and the review list's and review detail's own. */
    private fun createReviewTrackers(): analytics.AnalyticsEventProvider = trackers(
        tracking.PageViewTracker::class.java to { analytics -> tracking.PageViewTracker(analytics) },
        reviewlist.ReviewListTracker::class.java to { analytics -> reviewlist.ReviewListTracker(analytics) },
        reviewdetail.ReviewDetailTracker::class.java to { analytics -> reviewdetail.ReviewDetailTracker(analytics) },
    )

    /** Each tracker type made on demand over the screen's analytics. */
    private fun trackers(vararg makers: Pair<Class<*>, (analytics.Analytics) -> Any>): analytics.AnalyticsEventProvider =
        analytics.AnalyticsEventProvider(makers.associate { (type, make) ->
            type to javax.inject.Provider<Any> { make(analytics.Analytics(component.analyticsTrackerHub.get())) }
        })

    /** The folder detail (FOLDER_DETAIL): a folder's goods. */
    override fun injectFolderDetail(folderDetailActivity: com.garlatec.android.ui.activity.folder.FolderDetailActivity) = injectBaseActivity(folderDetailActivity)

    /** The folder list editor (FOLDER_EDIT from the like tab's folder page): order and delete folders. */
    override fun injectFolderEdit(folderEditActivity: com.garlatec.android.ui.activity.folder.FolderEditActivity) = injectBaseActivity(folderEditActivity)

    /** The liked goods editor (FOLDER_GOODS_EDIT from the like tab's goods page): select and unlike goods. */
    override fun injectFolderGoodsEdit(folderGoodsEditActivity: com.garlatec.android.ui.activity.folder.FolderGoodsEditActivity) = injectBaseActivity(folderGoodsEditActivity)

    /** The photo picker (PICK_PHOTOS). */
    override fun injectPickPhotos(activity: com.meltatec.feature.photo.ui.PickPhotosActivity) {
        injectEffectActivity(activity)
    }

    /** The OAuth redirect screen: the client named by the intent's "type" runs the sign-in. */
    override fun onRedirect(registrationActivity: com.meltatec.feature.oauth2.ui.Oauth2RedirectActivity) {
        injectEffectActivity(registrationActivity)
        registrationActivity.clients = ImmutableMap.of(
            "facebook",
            javax.inject.Provider { app.login.FacebookLoginProvider(activity) },
            "instagram",
            javax.inject.Provider { app.login.InstagramLoginProvider(activity) },
            "google",
            javax.inject.Provider { auth2.GoogleOAuthLauncher(activity) },
            "google_browser",
            javax.inject.Provider { auth2.RedirectCallbackHandler(activity) },
        )
    }
}
