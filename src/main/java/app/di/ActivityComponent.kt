/*
 * Builds and hands out the objects that activities need, taking shared services from the app-wide
 * AppComponent and binding activity-level objects to the given Activity. Most fields are providers
 * that keep their first result for the life of this component. The login providers are the
 * exception and build a new object on every get(). Factories chain into one another:
 * createIxmeRioController passes in campaignHandlerFactory, which uses the campaign tracker,
 * coupon download and category notifier factories, and CalvaNoManager gets a handler factory built
 * on the same tracker and coupon factories. Most inject methods set a shared span provider and a
 * fresh map from event classes to effect handlers, and many also add session, auth and tracking
 * services.
 */
package app.di

import analytics3.CompositeTracker
import android.app.Activity
import app.activity.FragmentFactory
import app.activity.SnackbarHelper
import app.analytics8.CampaignEventTracker
import app.auth2.SessionCacheCleaner
import app.auth2.SyncDependencies
import app.auth3.SmsConsentHelper
import app.common.callback.SentryPerformanceProvider
import app.deeplink2.BottomSheetFactory
import app.deeplink3.DeeplinkHolder
import app.deeplink6.PermissionRequester
import app.effect.ActionHandler
import app.effect.ActivityEffectHandler
import app.effect.ActivityLaunchHandler
import app.effect.AppSettingsHandler
import app.effect.CameraCaptureHandler
import app.effect.ClipboardHandler
import app.effect.DatePickerHandler
import app.effect.DialogFragmentHandler
import app.effect3.EffectHandler
import app.effect.ExternalIntentHandler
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
import app.effect2.RestartAppEffect
import app.effect2.ShowDialogEffect
import app.effect2.SimpleDialogEffect
import app.factory.MessageDialog
import app.login.FacebookLoginProvider
import app.login.InstagramLoginProvider
import app.login.tiktok.TiktokLoginProvider
import app.calvano.CalvaNoHandler
import app.calvano.CalvaNoManager
import app.calvano.CalvaNoPlayerCancelAction
import app.calvano.data.CalvaNoGoodsService
import app.navigation.CameraEvent
import app.navigation.CopyText
import app.navigation.DialogEffect
import app.navigation.DialogEvent
import app.navigation.DialogRoute
import app.navigation.MenuEvent
import app.navigation.MessageEvent
import app.navigation.NavigationEvent
import app.navigation.NavigationRequest
import app.navigation.OpenStore
import app.navigation.RestartAppEvent
import app.navigation.ShowLoadingAction
import device.PermissionChecker
import app.push.PushOperations
import app.push.PushRepository
import app.repository.PaymentRepository
import app.ixmerio.PlayerType
import app.ixmerio.config.IxmeRioCategoryNotifier
import app.ixmerio.presentation.IxmeRioCampaignHandler
import app.ixmerio.presentation.IxmeRioPreviewController
import app.tracing.SpanProvider
import auth2.GoogleOAuthLauncher
import auth2.RedirectCallbackHandler
import com.google.common.collect.ImmutableMap
import zalsaro.GarneRixPreviewPresenter
import coupon.download.CouponDownloadHandler
import coupon.download3.CouponBulkDownloadController
import coupon.download3.CouponBulkDownloadHolder
import fenberia.event.FolderEvent
import fenberia.event.PhoneChannel
import fenberia.event.ShareTemplateEvent
import fenberia.event.UiEvent
import ralnenia.live.repository.CalvaNoRepositoryImpl
import com.meltatec.feature.ably.data.impl.DeepLinkDataSource
import com.meltatec.feature.billing.ui.InAppBillingActivity
import com.meltatec.feature.inAppReview.ui.InAppReviewActivity
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoCampaign
import com.meltatec.feature.ralnenia_live_broadcast.presentation.ui.CalvaNoBroadcastActivity
import com.meltatec.feature.ralnenia_live_player.presentation.CalvaNoPlayerActivity
import com.meltatec.feature.ralnenia_live_story.editor.ui.CalvaNoStoryReplyActivity
import com.meltatec.feature.ralnenia_live_story.editor.ui.CalvaNoStoryUpdateActivity
import com.meltatec.feature.ralnenia_live_story.editor.ui.CalvaNoStoryUploadActivity
import com.meltatec.feature.ralnenia_live_story.viewer.ui.CalvaNoStoryViewerActivity
import com.meltatec.feature.oauth2.ui.Oauth2RedirectActivity
import com.meltatec.feature.photo.ui.BlurPhotoActivity
import com.meltatec.feature.photo.ui.EditPhotoActivity
import com.meltatec.feature.photo.ui.PickPhotosActivity
import com.meltatec.feature.recognition.ui.CardRecognitionActivity
import com.meltatec.feature.recognition.ui.RecognitionActivity
import com.meltatec.feature.review_write_video.ui.ReviewWriteVideoActivity
import com.meltatec.feature.ixmerio_player.presentation.IxmeRioActivity
import com.meltatec.feature.ixmerio_player.presentation.IxmeRioCategoryNotificationActivity
import com.meltatec.feature.ixmerio_player.presentation.IxmeRioReplayActivity
import com.meltatec.feature.ixmerio_player.presentation.IxmerioShortformActivity
import com.meltatec.feature.ixmerio_player.presentation.IxmerioShortformFeedActivity
import com.garlatec.android.ui.activity.AblyBridgeActivity
import com.garlatec.android.ui.activity.DeepLinkActivity
import com.garlatec.android.ui.activity.PrimaryAlertActivity
import com.garlatec.android.ui.activity.RankingActivity
import com.garlatec.android.ui.activity.SearchTodayActivity
import com.garlatec.android.ui.activity.SplashActivity
import com.garlatec.android.ui.activity.SyroLixGuideActivity
import com.garlatec.android.ui.activity.VerificationActivity
import com.garlatec.android.ui.activity.vellezo.VellezoOfferwallActivity
import com.garlatec.android.ui.activity.melmevia.MelmeViaActivity
import com.garlatec.android.ui.activity.error.ErrorActivity
import com.garlatec.android.ui.activity.eventlist.EventListActivity
import com.garlatec.android.ui.activity.folder.FolderDetailActivity
import com.garlatec.android.ui.activity.folder.FolderEditActivity
import com.garlatec.android.ui.activity.folder.FolderGoodsEditActivity
import com.garlatec.android.ui.activity.goodsdetail.GoodsDetailActivity
import com.garlatec.android.ui.activity.main.AblyMainReactActivity
import com.garlatec.android.ui.activity.main.AblyReactActivity
import com.garlatec.android.ui.activity.main.AblyReactModalActivity
import com.garlatec.android.ui.activity.main.AblyReactPipActivity
import com.garlatec.android.ui.activity.main.MainActivity
import com.garlatec.android.ui.activity.market.FavoriteMarketListActivity
import com.garlatec.android.ui.activity.relatedgoods.GoodsListActivity
import com.garlatec.android.ui.activity.report.GoodsReportActivity
import com.garlatec.android.ui.activity.screen.ScreenActivity
import com.garlatec.android.ui.activity.screenfilter.ScreenFilterActivity
import com.garlatec.android.ui.activity.search.SearchActivity
import com.garlatec.android.ui.activity.sign.AblyAccountInfoActivity
import com.garlatec.android.ui.activity.sign.AblyCompleteSignUpActivity
import com.garlatec.android.ui.activity.sign.AblyEmailVerificationActivity
import com.garlatec.android.ui.activity.sign.AblySignActivity
import com.garlatec.android.ui.activity.sign.AblySignUpActivity
import com.garlatec.android.ui.activity.sign.AuthenticationActivity
import com.garlatec.android.ui.activity.sign.RegisterMobileActivity
import com.garlatec.android.ui.activity.sign.RegisterPasswordActivity
import com.garlatec.android.ui.activity.verification.RegisterMobileVerificationActivity
import com.garlatec.android.ui.activity.verification.SignInVerificationActivity
import com.garlatec.android.ui.activity.verification.SignVerificationActivity
import com.garlatec.android.ui.activity.webview.WebViewActivity
import com.garlatec.android.ui.activity.webview.WebViewBottomSheetActivity
import com.garlatec.android.widget.action.center.WidgetSplashActivity

/**
 * Holds the object graph for one activity. component supplies the app-wide services through its
 * provider properties. module is only passed on to AppComponentHolder and ComponentDependencies.
 * activity is captured by the effect handlers, login providers and SmsConsentHelper built here, so
 * those objects keep a reference to it.
 */
class ActivityComponent(
    val component: AppComponent,
    val module: AppScopeComponent,
    val activity: Activity
) : AblyBaseComponent() {

    /**
     * Same reference as this. It is kept as a field so that newSubcomponent can pass this
     * activity-level graph to ComponentDependencies.
     */
    val self: ActivityComponent = this

    /**
     * SingleCheck.provider keeps the first object the lambda builds and does so without locking.
     * One SentryPerformanceProvider is therefore shared by every activity injected through this
     * component instance, and the coroutine delegate and Sentry bridge are fetched only on that
     * first get().
     */
    val performanceProvider: javax.inject.Provider<SpanProvider> = dagger.internal.SingleCheck.provider(javax.inject.Provider<SpanProvider> {
        SentryPerformanceProvider(component.coroutineDelegate.get(), component.sentryBridge.get())
    })

    /**
     * A memoized PermissionRequester built from the application object rather than the activity.
     * createViewModelProviders calls get() twice and SplashActivity injection once more, and all
     * of these calls receive this same instance.
     */
    val permissionProvider: javax.inject.Provider<PermissionChecker> = dagger.internal.SingleCheck.provider(javax.inject.Provider<PermissionChecker> {
        PermissionRequester(component.applicationModule.application)
    })
    /**
     * Returns the MessageDialog object itself rather than building a new one. The Preconditions
     * call runs only on the first get(), because later calls return the cached value.
     * SnackBarHandler receives the result for DialogRoute.ToastEvent.
     */
    val snackBarProvider: javax.inject.Provider<SnackbarHelper> = dagger.internal.SingleCheck.provider(javax.inject.Provider<SnackbarHelper> {
        val snackBar = MessageDialog
        dagger.internal.Preconditions.a(snackBar)
        snackBar
    })

    /**
     * Returns the BottomSheetFactory object as the FragmentFactory, so after the first get() the
     * lambda is simply skipped. DialogFragmentHandler in createViewModelProviders is the only
     * reader in this class.
     */
    val dialogGenerator: javax.inject.Provider<FragmentFactory> = dagger.internal.SingleCheck.provider(javax.inject.Provider<FragmentFactory> {
        BottomSheetFactory
    })

    /**
     * One CalvaNoRepositoryImpl per component, built over the app's API provider on first use.
     * Only CalvaNoPlayerActivity injection reads it, and it passes it on to CalvaNoManager.
     */
    val calvaNoGoodsService: javax.inject.Provider<CalvaNoGoodsService> = dagger.internal.SingleCheck.provider(javax.inject.Provider<CalvaNoGoodsService> {
        CalvaNoRepositoryImpl(component.apiProvider.get())
    })

    /**
     * The factory object is memoized, but each create call builds a new CampaignEventTracker for
     * the given campaign key and player type. Both the CalvaNo and the IxmeRio campaign handler
     * factories receive this same factory instance.
     */
    val campaignTrackerFactory: javax.inject.Provider<CampaignEventTracker.TrackerFactory> =
        dagger.internal.SingleCheck.provider(javax.inject.Provider<CampaignEventTracker.TrackerFactory> {
            object : CampaignEventTracker.TrackerFactory {
                override fun create(
                    campaignKey: String,
                    playerType: PlayerType
                ): CampaignEventTracker {
                    // analyticsTrackerHub and coroutineDelegate are read on every create call, not
                    // when the factory is first built. The cast requires the hub's object to be a
                    // CompositeTracker and throws ClassCastException otherwise. The same cast
                    // appears wherever a CompositeTracker is injected below.
                    return CampaignEventTracker(
                        campaignKey, playerType,
                        this@ActivityComponent.component.analyticsTrackerHub.get() as CompositeTracker,
                        this@ActivityComponent.component.coroutineDelegate.get()
                    )
                }
            }
        })
    /**
     * The factory's create method takes the caller's coroutine scope. Each CouponDownloadHandler
     * is therefore handed a scope owned by whoever asked for it, not one held by this component.
     */
    val couponDownloadHandlerFactory: javax.inject.Provider<CouponDownloadHandler.Factory> =
        dagger.internal.SingleCheck.provider(javax.inject.Provider<CouponDownloadHandler.Factory> {
            object : CouponDownloadHandler.Factory {
                override fun create(scope: kotlinx.coroutines.CoroutineScope): CouponDownloadHandler {
                    // Each handler gets its own CouponBulkDownloadHolder, which wraps the widget
                    // repository, and its own CouponBulkDownloadController. Two handlers made by
                    // this factory share neither object, only the tracker source.
                    return CouponDownloadHandler(
                        CouponBulkDownloadHolder(this@ActivityComponent.component.widgetRepository.get()),
                        CouponBulkDownloadController(),
                        this@ActivityComponent.component.analyticsTrackerHub.get() as CompositeTracker, scope
                    )
                }
            }
        })
    /**
     * Builds one CalvaNoHandler per call. It combines the caller's campaign, scope and cancel
     * action with the memoized tracker factory, the memoized coupon factory and the app's route
     * provider.
     */
    val calvaNoCampaignFactory: javax.inject.Provider<CalvaNoHandler.CalvaNoHandlerFactory> =
        dagger.internal.SingleCheck.provider(javax.inject.Provider<CalvaNoHandler.CalvaNoHandlerFactory> {
            object : CalvaNoHandler.CalvaNoHandlerFactory {
                override fun create(
                    campaign: CalvaNoCampaign, coroutineScope: kotlinx.coroutines.CoroutineScope,
                    cancelAction: CalvaNoPlayerCancelAction
                ): CalvaNoHandler {
                    // The handler receives factories rather than ready-made trackers or coupon
                    // handlers. Whatever trackers or coupon handlers it needs are created through
                    // those factories by the handler itself.
                    return CalvaNoHandler(
                        campaign, coroutineScope, cancelAction,
                        this@ActivityComponent.campaignTrackerFactory.get(),
                        this@ActivityComponent.couponDownloadHandlerFactory.get(),
                        this@ActivityComponent.component.routeProvider.get()
                    )
                }
            }
        })
    /**
     * A plain Provider with no memoizing: each get() builds a new FacebookLoginProvider bound to
     * the activity. Oauth2RedirectActivity receives this provider rather than an instance, so
     * nothing is built until get() is called.
     */
    val facebookLogin = object : javax.inject.Provider<FacebookLoginProvider> {
        override fun get(): FacebookLoginProvider {
            return FacebookLoginProvider(activity)
        }
    }
    /**
     * Same unmemoized pattern as facebookLogin. It is registered under the key "instagram" in the
     * OAuth client map.
     */
    val instagramLogin = object : javax.inject.Provider<InstagramLoginProvider> {
        override fun get(): InstagramLoginProvider {
            return InstagramLoginProvider(activity)
        }
    }

    /**
     * Registered under the key "google". Each get() builds a new GoogleOAuthLauncher bound to the
     * activity.
     */
    val googleLogin = object : javax.inject.Provider<GoogleOAuthLauncher> {
        override fun get(): GoogleOAuthLauncher {
            return GoogleOAuthLauncher(activity)
        }
    }
    /**
     * Registered under the separate key "google_browser". The two Google entries therefore resolve
     * to different classes: RedirectCallbackHandler here and GoogleOAuthLauncher under "google".
     */
    val googleBrowserLogin = object : javax.inject.Provider<RedirectCallbackHandler> {
        override fun get(): RedirectCallbackHandler {
            return RedirectCallbackHandler(activity)
        }
    }
    /**
     * The fifth and last login provider, registered under "tiktok". Like the others, it is rebuilt
     * on each get().
     */
    val tiktokLogin = object : javax.inject.Provider<TiktokLoginProvider> {
        override fun get(): TiktokLoginProvider {
            return TiktokLoginProvider(activity)
        }
    }
    /**
     * Memoized factory for IxmeRioCategoryNotifier. The caller's scope is the only per-call input,
     * and the search, preference and route providers are read from the app component on each
     * create. campaignHandlerFactory passes this factory to every IxmeRioCampaignHandler it
     * builds.
     */
    val categoryNotifierFactory: javax.inject.Provider<IxmeRioCategoryNotifier.Factory> =
        dagger.internal.SingleCheck.provider(javax.inject.Provider<IxmeRioCategoryNotifier.Factory> {
            object : IxmeRioCategoryNotifier.Factory {
                override fun create(scope: kotlinx.coroutines.CoroutineScope) =
                    IxmeRioCategoryNotifier(
                        this@ActivityComponent.component.searchProvider.get(),
                        this@ActivityComponent.component.preferenceProvider.get(),
                        this@ActivityComponent.component.routeProvider.get(),
                        scope
                    )
            }
        })
    /**
     * Top of the IxmeRio factory chain: each create call builds an IxmeRioCampaignHandler for one
     * campaign key. For example, two calls with keys A and B give two handlers, yet both hold the
     * same campaignTrackerFactory, couponDownloadHandlerFactory and categoryNotifierFactory
     * instances.
     */
    val campaignHandlerFactory: javax.inject.Provider<IxmeRioCampaignHandler.CampaignHandlerFactory> =
        dagger.internal.SingleCheck.provider(javax.inject.Provider<IxmeRioCampaignHandler.CampaignHandlerFactory> {
            object : IxmeRioCampaignHandler.CampaignHandlerFactory {
                override fun create(campaignKey: String): IxmeRioCampaignHandler {
                    // The campaign key is the only per-call argument. The route provider, search
                    // provider and coroutine delegate are read from the app component at creation
                    // time.
                    return IxmeRioCampaignHandler(
                        campaignKey,
                        this@ActivityComponent.component.routeProvider.get(),
                        this@ActivityComponent.component.searchProvider.get(),
                        this@ActivityComponent.campaignTrackerFactory.get(),
                        this@ActivityComponent.couponDownloadHandlerFactory.get(),
                        this@ActivityComponent.categoryNotifierFactory.get(),
                        this@ActivityComponent.component.coroutineDelegate.get()
                    )
                }
            }
        })
    /**
     * Memoized PushRepository over the API, preferences and coroutine delegate. SplashActivity and
     * DeepLinkActivity both read it as pushRepository, so within one component they get the same
     * object.
     */
    val pushOperations: javax.inject.Provider<PushOperations> = dagger.internal.SingleCheck.provider(javax.inject.Provider<PushOperations> {
        PushRepository(
            this@ActivityComponent.component.apiProvider.get(),
            this@ActivityComponent.component.preferenceProvider.get(),
            this@ActivityComponent.component.coroutineDelegate.get()
        )
    })
    /**
     * Declared as PaymentRepository but builds a DeepLinkDataSource, which DeepLinkActivity
     * receives as deepLinkRepository. createInterceptors() on the app component runs once, on the
     * first get(), because the result is memoized.
     */
    val paymentRepository: javax.inject.Provider<PaymentRepository> = dagger.internal.SingleCheck.provider(javax.inject.Provider<PaymentRepository> {
        DeepLinkDataSource(
            this@ActivityComponent.component.apiProvider.get(),
            this@ActivityComponent.component.createInterceptors()
        )
    })
    /**
     * Builds SessionCacheCleaner from the token repository and product list provider. Only
     * SplashActivity injection reads it, and it assigns the object to the field named tracker.
     */
    val sessionCacheCleaner: javax.inject.Provider<SessionCacheCleaner> = dagger.internal.SingleCheck.provider(javax.inject.Provider<SessionCacheCleaner> {
        SessionCacheCleaner(
            this@ActivityComponent.component.tokenRepository.get(),
            this@ActivityComponent.component.productListProvider.get()
        )
    })
    /**
     * Gathers six app-level services (config, token, route, user, recommend and coroutine
     * delegate) into one SyncDependencies object. Only SplashActivity injection reads it, as
     * navigator.
     */
    val syncDependencies: javax.inject.Provider<SyncDependencies> = dagger.internal.SingleCheck.provider(javax.inject.Provider<SyncDependencies> {
        SyncDependencies(
            this@ActivityComponent.component.configRepository.get(),
            this@ActivityComponent.component.tokenRepository.get(),
            this@ActivityComponent.component.routeProvider.get(),
            this@ActivityComponent.component.userProvider.get(),
            this@ActivityComponent.component.recommendRepository.get(),
            this@ActivityComponent.component.coroutineDelegate.get(),
        )
    })
    /**
     * DoubleCheck.provider memoizes with double-checked locking, unlike the SingleCheck fields
     * above, so concurrent get() calls still produce one SmsConsentHelper. The helper is bound to
     * the activity and stored as smsVerificationProvider by four verification-related injections.
     */
    val eventTracker: javax.inject.Provider<SmsConsentHelper> = dagger.internal.DoubleCheck.provider(javax.inject.Provider<SmsConsentHelper> {
        SmsConsentHelper(activity)
    })
    /**
     * Also DoubleCheck-memoized. It wraps the app's giftProvider in a DeeplinkHolder, which
     * MainActivity injection stores as popupWebViewPreloader; the unwrapped giftProvider goes to
     * popupWebViewReservation.
     */
    val mainTabsProvider: javax.inject.Provider<DeeplinkHolder> = dagger.internal.DoubleCheck.provider(javax.inject.Provider<DeeplinkHolder> {
        DeeplinkHolder(this@ActivityComponent.component.giftProvider.get())
    })
    /**
     * Collects the view model class names known to this graph and returns Hilt's internal
     * factory-factory built from them plus an AppComponentHolder. The map is rebuilt on every
     * call; nothing here caches it.
     */
    override fun viewModelFactories(): dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory {
        // The expected size of 114 matches the number of put calls below, so the builder never has
        // to grow. The size is only a hint, and a different count still works.
        val builder = ImmutableMap.builderWithExpectedSize<String, Boolean>(114)
        // Keys are binary class names and every value is true. Adding a key that is already
        // present makes build() throw IllegalArgumentException, so check for duplicates when
        // editing this list.
        builder.put("rj.i", true)

        builder.put("rj.k", true)

        builder.put("ak.c", true)

        builder.put("rj.l", true)

        builder.put("rj.b0", true)

        builder.put("rj.h0", true)

        builder.put("mi.f", true)

        builder.put("mi.j", true)

        builder.put("oi.c", true)

        builder.put("co.f", true)

        builder.put("rj.q0", true)

        builder.put("mi.l", true)

        builder.put("pi.a", true)

        // The \$ escape puts a literal dollar sign into the string. This gives the binary-name
        // form that separates a nested class from its outer class; an unescaped $ would start a
        // Kotlin string template.
        builder.put("he.f\$a", true)

        builder.put("co.j", true)

        builder.put("mi.p", true)

        builder.put("qo.a", true)

        builder.put("si.b", true)

        builder.put("ui.b", true)

        builder.put("qi.a0", true)

        builder.put("qi.m0", true)

        builder.put("si.d", true)

        builder.put("mi.v", true)

        builder.put("rj.v0", true)

        builder.put("xk.b", true)

        builder.put("mi.c0", true)

        builder.put("mi.g0", true)

        builder.put("co.o", true)

        builder.put("yk.a", true)

        builder.put("co.r", true)

        builder.put("mi.o0", true)

        builder.put("com.meltatec.feature.ably.viewmodel.viewmodel.FavoriteMarketListViewModel", true)

        builder.put("vi.a", true)

        builder.put("aj.b", true)

        builder.put("bj.j", true)

        builder.put("aj.h", true)

        builder.put("aj.p", true)

        builder.put("aj.u", true)

        builder.put("aj.x", true)

        builder.put("jj.e", true)

        builder.put("dj.d", true)

        builder.put("mi.w0", true)

        builder.put("dj.j", true)

        builder.put("mi.e1", true)

        builder.put("mi.h1", true)

        builder.put("jj.g", true)

        builder.put("nj.b", true)

        builder.put("mi.l1", true)

        builder.put("mi.v1", true)

        builder.put("fl.a", true)

        builder.put("mi.g2", true)

        builder.put("mi.k2", true)

        builder.put("mi.q2", true)

        builder.put("mi.a3", true)

        builder.put("fj.h", true)

        builder.put("io.c", true)

        builder.put("mi.f3", true)

        builder.put("mi.j3", true)

        builder.put("mi.m3", true)

        builder.put("xi.b", true)

        builder.put("mi.p3", true)

        builder.put("om.h", true)

        builder.put("om.s", true)

        builder.put("om.w", true)

        builder.put("om.a0", true)

        builder.put("om.d0", true)

        builder.put("cn.e", true)

        builder.put("cn.m", true)

        builder.put("cn.u", true)

        builder.put("cn.z", true)

        builder.put("on.j", true)

        builder.put("ij.a", true)

        builder.put("rj.y0", true)

        builder.put("kj.c", true)

        builder.put("co.x", true)

        builder.put("co.b0", true)

        builder.put("oj.c", true)

        builder.put("io.h", true)

        builder.put("mi.t3", true)

        builder.put("xi.f", true)

        builder.put("gj.b", true)

        builder.put("gj.g", true)

        builder.put("mj.a", true)

        builder.put("oj.i", true)

        builder.put("qo.l", true)

        builder.put("mi.x3", true)

        builder.put("oj.l", true)

        builder.put("ak.i", true)

        builder.put("rj.j1", true)

        builder.put("rj.x1", true)

        builder.put("com.meltatec.feature.review_write_video.viewmodel.ReviewWriteVideoViewModel", true)

        builder.put("yi.c", true)

        builder.put("oj.p", true)

        builder.put("oj.v", true)

        builder.put("mi.c4", true)

        builder.put("pj.a", true)

        builder.put(
            "com.meltatec.feature.ably.viewmodel.viewmodel.share.a",
            true
        )

        builder.put("cp.a", true)

        builder.put("cp.f", true)

        builder.put("cp.i", true)

        builder.put("cp.o", true)

        builder.put("ak.n", true)

        builder.put("ak.u", true)

        builder.put("rj.j2", true)

        builder.put("sj.a", true)

        builder.put("mi.g4", true)

        builder.put("on.p", true)

        builder.put("cn.i0", true)

        builder.put("xk.f", true)

        builder.put("wg.h", true)

        builder.put("mi.x4", true)

        builder.put("com.meltatec.feature.ably.viewmodel.viewmodel.TodayMetaViewModel", true)

        builder.put("tj.a", true)

        builder.put("gp.f", true)

        // LazyClassKeyMap.of wraps the string-keyed map so it can be looked up by class.
        // AppComponentHolder carries component and module, not this activity component, into the
        // view model factory, so view models see no activity-level provider from here.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(dagger.internal.LazyClassKeyMap.of(builder.build()), AppComponentHolder(component, module))
    }

    /**
     * Builds a new RestartAppEffect on every call from three app-level services and the activity.
     * The services are fetched in a different order from the constructor's parameters; the
     * argument list, not the fetch order, decides which value goes to which parameter.
     */
    fun createAdvertisementDelegate(): RestartAppEffect {
        val advertisementEventRepository = component.homeRepository.get()
        val loggingRepository = component.loggingRepository.get()
        val coroutineDelegate = component.coroutineDelegate.get()
        // Its only caller is createViewModelProviders, which registers the result for
        // RestartAppEvent.
        return RestartAppEffect(
            coroutineDelegate,
            advertisementEventRepository,
            loggingRepository,
            activity
        )
    }

    /**
     * Builds a fresh map from each event class to the EffectHandler that carries out that event
     * for this activity. Each call creates new handler instances. The permission checker, snackbar
     * helper and fragment factory come from memoized providers and are shared across calls.
     */
    fun createViewModelProviders(): ImmutableMap<Class<*>, EffectHandler> {
        // 31 is the exact number of put calls below. As with the view model map, a repeated key
        // makes build() throw.
        val builder = ImmutableMap.builderWithExpectedSize<Class<*>, EffectHandler>(31)
        // Keys are Class objects, so a lookup by an event's runtime class finds only the exact
        // class registered. A subclass of a listed event class has no entry of its own.
        builder.put(UiEvent.GuideEvent::class.java, SimpleDialogEffect(activity))
        builder.put(UiEvent.ValueEvent::class.java, OptionsDialogEffect(activity))
        builder.put(UiEvent.ReceiverEvent::class.java, BottomPickerEffect(activity))
        // Goes through createAdvertisementDelegate so that this handler gets the home, logging and
        // coroutine services alongside the activity.
        builder.put(RestartAppEvent::class.java, createAdvertisementDelegate())
        builder.put(DialogEvent.AlertDialogEvent::class.java, ShowDialogEffect(activity))
        builder.put(PhoneChannel::class.java, ContactPickEffect(activity))
        builder.put(ShareTemplateEvent::class.java, LaunchShareEffect(activity))
        builder.put(FolderEvent.CartEvent::class.java, AddToCartSnackbarEffect(activity))
        builder.put(FolderEvent.FolderMoveEvent::class.java, FolderMoveSnackbarAction(activity))
        builder.put(FolderEvent.FenbeRiaSlideEvent::class.java, FolderAddSnackbarAction(activity))
        builder.put(FolderEvent.CallbackEvent::class.java, OutfitBookmarkSnackbarAction(activity))
        // notificationProvider from the app component is passed to ActionHandler, which is
        // registered for NavigationRequest. DeepLinkActivity injection reads the same provider
        // directly.
        val deeplinkProvider = this@ActivityComponent.component.notificationProvider.get()
        builder.put(
            NavigationRequest::class.java,
            ActionHandler(deeplinkProvider, activity)
        )
        builder.put(
            MessageEvent.ToastEffect::class.java,
            ActivityEffectHandler(activity)
        )
        builder.put(
            MessageEvent.ErrorDialogEvent::class.java,
            MessageDialogHandler(activity)
        )
        builder.put(
            DialogEvent.DialogParams::class.java,
            ActivityLaunchHandler(activity)
        )
        builder.put(
            DialogEvent.DatePickerRequest::class.java,
            DatePickerHandler(activity)
        )
        builder.put(
            DialogEvent.TextInputDialogEvent::class.java,
            TextInputDialogHandler(activity)
        )
        builder.put(
            MenuEvent.InvalidateMenuEvent::class.java,
            InvalidateMenuHandler(activity)
        )
        builder.put(
            CameraEvent.CaptureEvent::class.java,
            CameraCaptureHandler(activity)
        )
        builder.put(NavigationEvent.HideKeyboardEvent::class.java, HideKeyboardHandler(activity))
        // Both permission handlers call permissionProvider.get(). Because that provider is
        // memoized, permissionChecker and permissionChecker2 are the same PermissionRequester, so
        // the rationale path and the plain request path check permissions through one object.
        val permissionChecker = this@ActivityComponent.permissionProvider.get()
        builder.put(
            NavigationEvent.PermissionRequest2::class.java,
            PermissionRationaleHandler(
                activity,
                permissionChecker
            )
        )
        // The second local only repeats the get(); the checker reaching PermissionHandler is the
        // one just passed to PermissionRationaleHandler.
        val permissionChecker2 = this@ActivityComponent.permissionProvider.get()
        builder.put(
            NavigationEvent.PermissionRequest::class.java,
            PermissionHandler(
                activity,
                permissionChecker2
            )
        )
        // DialogEffect.ShowLoadingEvent is handled by ExternalIntentHandler, while
        // ShowLoadingAction further down is handled by PictureInPictureHandler. They are separate
        // keys with separate handlers, so keep each pairing when moving entries.
        builder.put(
            DialogEffect.ShowLoadingEvent::class.java,
            ExternalIntentHandler(activity)
        )
        builder.put(
            DialogEffect.DismissAction::class.java,
            ProgressDialogDismissHandler(activity)
        )
        builder.put(
            CopyText.CopyTextMessage::class.java,
            ClipboardHandler(activity)
        )
        builder.put(CopyText.ShareMessage::class.java, ShareHandler(activity))
        builder.put(
            ShowLoadingAction::class.java,
            PictureInPictureHandler(activity)
        )
        // SnackBarHandler receives the memoized snackBarProvider result, the MessageDialog object,
        // alongside the activity.
        builder.put(
            DialogRoute.ToastEvent::class.java,
            SnackBarHandler(
                activity,
                snackBarProvider.get()
            )
        )
        builder.put(
            NavigationEvent.NotificationSettings.Request::class.java,
            NotificationSettingsHandler(activity)
        )
        // DialogEvent.ComponentActionSkinInfo is the only entry whose handler receives the
        // FragmentFactory from dialogGenerator.
        builder.put(
            DialogEvent.ComponentActionSkinInfo::class.java,
            DialogFragmentHandler(
                activity,
                dialogGenerator.get()
            )
        )
        // OpenStore maps to AppSettingsHandler and is the last of the 31 entries.
        builder.put(OpenStore::class.java, AppSettingsHandler(activity))
        // build() returns an immutable map, so no handler can be added after this point. A new
        // event type needs its own put above.
        return builder.build()
    }


    /**
     * Passes self, so the returned dependencies object holds this activity component together with
     * the app component and module.
     */
    override fun newSubcomponent(): ComponentDependencies {
        return ComponentDependencies(component, module, self)
    }

    /**
     * Sets the five fields that most sign-in and browsing activities share: the memoized
     * performance provider, a new effect handler map and three app-level services. Source and
     * field names differ (sessionProvider to getUserFlow, wishlistProvider to authProvider,
     * preferenceProvider to analyticsTracker), so match by provider, not by name, when adding a
     * field.
     */
    override fun inject(activity: AblySignActivity) {
        activity.performanceProvider = performanceProvider.get()
        // Inside this method, activity names the parameter. createViewModelProviders, however,
        // reads the constructor's activity property, so the handlers are bound to the activity
        // this component was created with.
        activity.effectHandlerMap = createViewModelProviders()
        activity.getUserFlow = component.sessionProvider.get()
        activity.authProvider = component.wishlistProvider.get()
        activity.analyticsTracker = component.preferenceProvider.get()
    }

    /**
     * Same five fields, in the same order, as the AblySignActivity injection.
     */
    override fun inject(activity: AblyEmailVerificationActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        activity.getUserFlow = component.sessionProvider.get()
        activity.authProvider = component.wishlistProvider.get()
        activity.analyticsTracker = component.preferenceProvider.get()
    }

    /**
     * Base five fields plus smsVerificationProvider. That value is the DoubleCheck-memoized
     * SmsConsentHelper, so repeated injections through this component share one helper.
     */
    override fun inject(activity: RegisterMobileVerificationActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        activity.getUserFlow = component.sessionProvider.get()
        activity.authProvider = component.wishlistProvider.get()
        activity.analyticsTracker = component.preferenceProvider.get()
        activity.smsVerificationProvider = eventTracker.get()
    }

    /**
     * Identical to RegisterMobileVerificationActivity injection: the base five fields plus the
     * shared SmsConsentHelper.
     */
    override fun inject(activity: SignInVerificationActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        activity.getUserFlow = component.sessionProvider.get()
        activity.authProvider = component.wishlistProvider.get()
        activity.analyticsTracker = component.preferenceProvider.get()
        activity.smsVerificationProvider = eventTracker.get()
    }

    override fun inject(activity: SignVerificationActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        activity.getUserFlow = component.sessionProvider.get()
        activity.authProvider = component.wishlistProvider.get()
        activity.analyticsTracker = component.preferenceProvider.get()
        activity.smsVerificationProvider = eventTracker.get()
    }

    /**
     * Unlike the verification screens, this mobile registration screen gets no SmsConsentHelper,
     * only the base five fields.
     */
    override fun inject(activity: RegisterMobileActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        activity.getUserFlow = component.sessionProvider.get()
        activity.authProvider = component.wishlistProvider.get()
        activity.analyticsTracker = component.preferenceProvider.get()
    }

    override fun inject(activity: AblyAccountInfoActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        activity.getUserFlow = component.sessionProvider.get()
        activity.authProvider = component.wishlistProvider.get()
        activity.analyticsTracker = component.preferenceProvider.get()
    }

    override fun inject(activity: AuthenticationActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        activity.getUserFlow = component.sessionProvider.get()
        activity.authProvider = component.wishlistProvider.get()
        activity.analyticsTracker = component.preferenceProvider.get()
    }

    override fun inject(activity: AblySignUpActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        activity.getUserFlow = component.sessionProvider.get()
        activity.authProvider = component.wishlistProvider.get()
        activity.analyticsTracker = component.preferenceProvider.get()
    }

    override fun inject(activity: AblyCompleteSignUpActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        activity.getUserFlow = component.sessionProvider.get()
        activity.authProvider = component.wishlistProvider.get()
        activity.analyticsTracker = component.preferenceProvider.get()
    }

    override fun inject(activity: RegisterPasswordActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        activity.getUserFlow = component.sessionProvider.get()
        activity.authProvider = component.wishlistProvider.get()
        activity.analyticsTracker = component.preferenceProvider.get()
    }

    /**
     * Despite the method name, this assigns fields. Only the performance provider and the effect
     * handler map are set, with no session, auth or tracking services.
     */
    override fun onUpdateRequested(activity: CalvaNoStoryUpdateActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
    }

    /**
     * Gets no session or auth services. It receives a new IxmeRioPreviewController and a new
     * GarneRixPreviewPresenter instead.
     */
    override fun inject(activity: AblyMainReactActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        activity.ixmeRioUseCase = createIxmeRioController()
        // The presenter is built inline on every injection over the composite tracker, and no
        // other method here creates one.
        activity.garneRixPreviewUseCase =
            GarneRixPreviewPresenter(this@ActivityComponent.component.analyticsTrackerHub.get() as CompositeTracker)
    }

    /**
     * Injects the largest set of fields in this class: the base five, then app-level repositories
     * and this component's memoized cleaner, sync dependencies, push operations and permission
     * requester. Field names do not follow their sources (for example, logger gets giftProvider),
     * so trace each assignment by its right-hand side.
     */
    override fun inject(activity: SplashActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        activity.getUserFlow = component.sessionProvider.get()
        activity.authProvider = component.wishlistProvider.get()
        activity.analyticsTracker = component.preferenceProvider.get()
        activity.tracker = sessionCacheCleaner.get()
        activity.navigator = syncDependencies.get()
        activity.pushRegistrar = this@ActivityComponent.component.configRepository.get()
        activity.userSession = this@ActivityComponent.component.shortcutProvider.get()
        activity.remoteConfig = this@ActivityComponent.component.loggingRepository.get()
        activity.advertisementStore = this@ActivityComponent.component.homeRepository.get()
        // The same memoized PushRepository that DeepLinkActivity injection reads, so both share it
        // within one component.
        activity.pushRepository = pushOperations.get()
        activity.deepLinkHandler = this@ActivityComponent.component.sharingProvider.get()
        activity.logger = this@ActivityComponent.component.giftProvider.get()
        activity.popupRepository = this@ActivityComponent.component.popupRepository.get()
        // analyticsBridge receives the memoized PermissionRequester, the same instance the two
        // permission effect handlers use.
        activity.analyticsBridge = this@ActivityComponent.permissionProvider.get()
        activity.storageBridge = this@ActivityComponent.component.storageBridge.get()
        // preferenceProvider is read a second time here, after analyticsTracker. Whether both
        // reads return the same object depends on that app-level provider.
        activity.networkMonitor = this@ActivityComponent.component.preferenceProvider.get()
        activity.coroutineDelegate = this@ActivityComponent.component.coroutineDelegate.get()
    }

    override fun inject(activity: VerificationActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        activity.getUserFlow = component.sessionProvider.get()
        activity.authProvider = component.wishlistProvider.get()
        activity.analyticsTracker = component.preferenceProvider.get()
        activity.smsVerificationProvider = eventTracker.get()
    }

    override fun inject(activity: PrimaryAlertActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        activity.getUserFlow = component.sessionProvider.get()
        activity.authProvider = component.wishlistProvider.get()
        activity.analyticsTracker = component.preferenceProvider.get()
    }

    /**
     * Adds three main-screen fields: the raw giftProvider, the DeeplinkHolder built around
     * giftProvider, and aboutProvider.
     */
    override fun inject(activity: MainActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        activity.getUserFlow = component.sessionProvider.get()
        activity.authProvider = component.wishlistProvider.get()
        activity.analyticsTracker = component.preferenceProvider.get()
        activity.popupWebViewReservation = this@ActivityComponent.component.giftProvider.get()
        // The DoubleCheck-memoized holder, so repeated MainActivity injections through this
        // component receive one DeeplinkHolder.
        activity.popupWebViewPreloader = mainTabsProvider.get()
        activity.todayCouponProgressSignals = this@ActivityComponent.component.aboutProvider.get()
    }

    /**
     * Besides the base five, receives navigation, push, deep link data, user, resource, session
     * and token services. The push and deep link objects come from this component's memoized
     * providers; the rest come from the app component.
     */
    override fun inject(activity: DeepLinkActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        activity.getUserFlow = component.sessionProvider.get()
        activity.authProvider = component.wishlistProvider.get()
        activity.analyticsTracker = component.preferenceProvider.get()
        // notificationProvider is the same source that feeds ActionHandler in the effect map.
        activity.provider = component.notificationProvider.get()
        activity.pushRepository = pushOperations.get()
        // The DeepLinkDataSource built by paymentRepository, whose interceptors were created on
        // its first get().
        activity.deepLinkRepository = paymentRepository.get()
        activity.userRepository = component.routeProvider.get()
        activity.resourceProvider = component.resourceProvider.get()
        activity.coroutineDelegate = this@ActivityComponent.component.coroutineDelegate.get()
        this@ActivityComponent.component.analyticsTrackerHub.get()
        activity.suspendingAuthProvider = this@ActivityComponent.component.appSessionProvider.get()
        activity.tokenRepository = component.tokenRepository.get()
    }

    /**
     * Adds the bridge use case factory and the token repository to the base five fields.
     */
    override fun inject(activity: AblyBridgeActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        activity.getUserFlow = component.sessionProvider.get()
        activity.authProvider = component.wishlistProvider.get()
        activity.analyticsTracker = component.preferenceProvider.get()
        activity.ablyBridgeUseCaseFactory = component.bridgeUseCase.get()
        activity.tokenRepository = component.tokenRepository.get()
    }

    /**
     * The IxmeRio player activities set the two base fields plus ixmeRioUseCase. Each injection
     * calls createIxmeRioController, so each activity gets its own controller while the campaign
     * handler factory inside it is shared.
     */
    override fun inject(activity: IxmeRioActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        activity.ixmeRioUseCase = createIxmeRioController()
    }

    /**
     * Builds a new IxmeRioPreviewController on each call from the application, route provider,
     * composite tracker and memoized campaignHandlerFactory. Its callers are the
     * AblyMainReactActivity injection and the four IxmeRio player injections.
     */
    fun createIxmeRioController() = IxmeRioPreviewController(
        component.applicationModule.application, component.routeProvider.get(),
        this@ActivityComponent.component.analyticsTrackerHub.get() as CompositeTracker,
        this@ActivityComponent.campaignHandlerFactory.get()
    )

    override fun inject(activity: IxmerioShortformActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        activity.ixmeRioUseCase = createIxmeRioController()
    }

    /**
     * Unlike the other IxmeRio activities, the category notification activity receives no
     * controller, only the two base fields.
     */
    override fun inject(activity: IxmeRioCategoryNotificationActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
    }

    override fun inject(activity: IxmeRioReplayActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        activity.ixmeRioUseCase = createIxmeRioController()
    }

    override fun inject(activity: IxmerioShortformFeedActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        activity.ixmeRioUseCase = createIxmeRioController()
    }

    /**
     * The story reply, upload, viewer and broadcast activities get only the performance provider
     * and a new effect handler map.
     */
    override fun onReplyRequested(activity: CalvaNoStoryReplyActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
    }

    override fun inject(activity: CalvaNoStoryUploadActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
    }

    override fun injectActivity(activity: CalvaNoStoryViewerActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
    }

    /**
     * The broadcast activity gets no CalvaNoManager; only CalvaNoPlayerActivity receives one.
     */
    override fun injectActivity(activity: CalvaNoBroadcastActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
    }

    /**
     * Player screen for CalvaNo: the two base fields plus a new CalvaNoManager.
     */
    override fun inject(activity: CalvaNoPlayerActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        // This is the only place calvaNoGoodsService and calvaNoCampaignFactory are read. The
        // manager gets the memoized repository and handler factory along with the application,
        // route provider and coroutine delegate.
        activity.calvaNoUseCase = CalvaNoManager(
            component.applicationModule.application, component.routeProvider.get(),
            calvaNoGoodsService.get(), calvaNoCampaignFactory.get(),
            this@ActivityComponent.component.coroutineDelegate.get()
        )
    }

    /**
     * Both folder screens receive the standard five fields, with nothing folder-specific supplied
     * here.
     */
    override fun injectActivity(activity: FolderEditActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        activity.getUserFlow = component.sessionProvider.get()
        activity.authProvider = component.wishlistProvider.get()
        activity.analyticsTracker = component.preferenceProvider.get()
    }

    override fun injectActivity(activity: FolderDetailActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        activity.getUserFlow = component.sessionProvider.get()
        activity.authProvider = component.wishlistProvider.get()
        activity.analyticsTracker = component.preferenceProvider.get()
    }

    /**
     * The React host activities (this one, the PiP variant and the modal variant) get only the two
     * base fields, unlike AblyMainReactActivity, which also gets IxmeRio and preview objects.
     */
    override fun injectReactActivity(activity: AblyReactActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
    }

    /**
     * The photo, recognition, guide and bottom-sheet web view screens are injected with the two
     * base fields only.
     */
    override fun bindBlurPhoto(activity: BlurPhotoActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
    }

    override fun inject(activity: EditPhotoActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
    }

    /**
     * The screen filter, favourite market, screen and ranking activities follow the standard
     * five-field pattern.
     */
    override fun injectScreenFilterActivity(activity: ScreenFilterActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        activity.getUserFlow = component.sessionProvider.get()
        activity.authProvider = component.wishlistProvider.get()
        activity.analyticsTracker = component.preferenceProvider.get()
    }

    override fun injectActivity(activity: FavoriteMarketListActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        activity.getUserFlow = component.sessionProvider.get()
        activity.authProvider = component.wishlistProvider.get()
        activity.analyticsTracker = component.preferenceProvider.get()
    }

    override fun inject(activity: ScreenActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        activity.getUserFlow = component.sessionProvider.get()
        activity.authProvider = component.wishlistProvider.get()
        activity.analyticsTracker = component.preferenceProvider.get()
    }

    /**
     * The only injection that also sets cartSelectionSnapshotCollector, taken from the app
     * component.
     */
    override fun inject(activity: GoodsDetailActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        activity.getUserFlow = component.sessionProvider.get()
        activity.authProvider = component.wishlistProvider.get()
        activity.analyticsTracker = component.preferenceProvider.get()
        activity.cartSelectionSnapshotCollector = component.cartSnapshotCollector.get()
    }

    /**
     * The event list screen uses the standard five-field set.
     */
    override fun injectActivity(activity: EventListActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        activity.getUserFlow = component.sessionProvider.get()
        activity.authProvider = component.wishlistProvider.get()
        activity.analyticsTracker = component.preferenceProvider.get()
    }

    /**
     * Adds configRepository and a bridge field to the base five.
     */
    override fun injectWebViewActivity(activity: WebViewActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        activity.getUserFlow = component.sessionProvider.get()
        activity.authProvider = component.wishlistProvider.get()
        activity.analyticsTracker = component.preferenceProvider.get()
        activity.configRepository = this@ActivityComponent.component.configRepository.get()
        // bridge comes from preferenceProvider, the same source as analyticsTracker a few lines
        // above.
        activity.bridge = this@ActivityComponent.component.preferenceProvider.get()
    }

    /**
     * The photo picker gets only the performance provider and the effect handler map.
     */
    override fun injectPickPhotosActivity(activity: PickPhotosActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
    }

    override fun injectSyroLixGuideActivity(activity: SyroLixGuideActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
    }

    override fun injectCardRecognitionActivity(activity: CardRecognitionActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
    }

    override fun injectRecognitionActivity(activity: RecognitionActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
    }

    override fun injectWebViewBottomSheetActivity(activity: WebViewBottomSheetActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
    }

    override fun injectRankingActivity(activity: RankingActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        activity.getUserFlow = component.sessionProvider.get()
        activity.authProvider = component.wishlistProvider.get()
        activity.analyticsTracker = component.preferenceProvider.get()
    }

    override fun injectFolderGoodsEdit(activity: FolderGoodsEditActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        activity.getUserFlow = component.sessionProvider.get()
        activity.authProvider = component.wishlistProvider.get()
        activity.analyticsTracker = component.preferenceProvider.get()
    }

    override fun inject(activity: SearchActivity) {
        activity.performanceProvider = performanceProvider.get()
        activity.effectHandlerMap = createViewModelProviders()
        activity.getUserFlow = component.sessionProvider.get()
        activity.authProvider = component.wishlistProvider.get()
        activity.analyticsTracker = component.preferenceProvider.get()
    }

    /**
     * The parameter names the activity here, so the assignments target reviewWriteVideoActivity
     * rather than the component's activity property; the handlers in the map are still bound to
     * the component's activity.
     */
    override fun injectInto(reviewWriteVideoActivity: ReviewWriteVideoActivity) {
        reviewWriteVideoActivity.performanceProvider = performanceProvider.get()
        reviewWriteVideoActivity.effectHandlerMap = createViewModelProviders()
    }

    /**
     * The billing and in-app review activities receive just the two base fields.
     */
    override fun injectInAppBillingActivity(inAppBillingActivity: InAppBillingActivity) {
        inAppBillingActivity.performanceProvider = performanceProvider.get()
        inAppBillingActivity.effectHandlerMap = createViewModelProviders()
    }

    /**
     * The one injection here that sets neither performanceProvider nor effectHandlerMap. It
     * receives only the composite tracker, cast from analyticsTrackerHub.
     */
    override fun injectWidgetSplashActivity(splashActivity: WidgetSplashActivity) {
        splashActivity.compositeTracker = this.component.analyticsTrackerHub.get() as CompositeTracker
    }

    /**
     * The in-app review screen, like billing, gets no session, auth or tracking services.
     */
    override fun injectReviewActivity(inAppReviewActivity: InAppReviewActivity) {
        inAppReviewActivity.performanceProvider = performanceProvider.get()
        inAppReviewActivity.effectHandlerMap = createViewModelProviders()
    }

    /**
     * Sets the two base fields, then a five-entry map from provider key to login Provider. Each
     * value is an unmemoized provider, so looking up a key and calling get() builds a new login
     * object bound to this component's activity.
     */
    override fun injectOauth2RedirectActivity(oauth2RedirectActivity: Oauth2RedirectActivity) {
        oauth2RedirectActivity.performanceProvider = performanceProvider.get()
        oauth2RedirectActivity.effectHandlerMap = createViewModelProviders()
        // ImmutableMap.of takes keys and values in alternating order, so each string must stay
        // directly before its provider. A repeated key would make of throw
        // IllegalArgumentException.
        oauth2RedirectActivity.clients = ImmutableMap.of(
            "facebook",
            facebookLogin,
            "instagram",
            instagramLogin,
            "google",
            googleLogin,
            "google_browser",
            googleBrowserLogin,
            "tiktok",
            tiktokLogin
        )
    }

    /**
     * The PiP and modal React activities share the two-field pattern of AblyReactActivity.
     */
    override fun injectReactPipActivity(reactPipActivity: AblyReactPipActivity) {
        reactPipActivity.performanceProvider = performanceProvider.get()
        reactPipActivity.effectHandlerMap = createViewModelProviders()
    }

    override fun injectReactModalActivity(reactModalActivity: AblyReactModalActivity) {
        reactModalActivity.performanceProvider = performanceProvider.get()
        reactModalActivity.effectHandlerMap = createViewModelProviders()
    }

    /**
     * The error screen gets the same five fields as the regular browsing screens.
     */
    override fun injectErrorActivity(errorActivity: ErrorActivity) {
        errorActivity.performanceProvider = performanceProvider.get()
        errorActivity.effectHandlerMap = createViewModelProviders()
        errorActivity.getUserFlow = component.sessionProvider.get()
        errorActivity.authProvider = component.wishlistProvider.get()
        errorActivity.analyticsTracker = component.preferenceProvider.get()
    }

    /**
     * The today search screen follows the five-field pattern, as does the goods report screen
     * below.
     */
    override fun inject(searchTodayActivity: SearchTodayActivity) {
        searchTodayActivity.performanceProvider = performanceProvider.get()
        searchTodayActivity.effectHandlerMap = createViewModelProviders()
        searchTodayActivity.getUserFlow = component.sessionProvider.get()
        searchTodayActivity.authProvider = component.wishlistProvider.get()
        searchTodayActivity.analyticsTracker = component.preferenceProvider.get()
    }

    /**
     * Assigns injected fields despite the method name, using the same five values as the search
     * screens.
     */
    override fun onReportReady(reportActivity: GoodsReportActivity) {
        reportActivity.performanceProvider = performanceProvider.get()
        reportActivity.effectHandlerMap = createViewModelProviders()
        reportActivity.getUserFlow = component.sessionProvider.get()
        reportActivity.authProvider = component.wishlistProvider.get()
        reportActivity.analyticsTracker = component.preferenceProvider.get()
    }

    override fun injectGoodsListActivity(goodsListActivity: GoodsListActivity) {
        goodsListActivity.performanceProvider = performanceProvider.get()
        goodsListActivity.effectHandlerMap = createViewModelProviders()
        goodsListActivity.getUserFlow = component.sessionProvider.get()
        goodsListActivity.authProvider = component.wishlistProvider.get()
        goodsListActivity.analyticsTracker = component.preferenceProvider.get()
    }

    /**
     * Receives the composite tracker and routeProvider (as userRepository) instead of the session
     * and auth services most screen activities get.
     */
    override fun injectVellezoOfferwallActivity(vellezoOfferwallActivity: VellezoOfferwallActivity) {
        vellezoOfferwallActivity.performanceProvider = performanceProvider.get()
        vellezoOfferwallActivity.effectHandlerMap = createViewModelProviders()
        // The same cast as elsewhere: the analytics hub's object must be a CompositeTracker.
        vellezoOfferwallActivity.compositeTracker =
            this@ActivityComponent.component.analyticsTrackerHub.get() as CompositeTracker
        vellezoOfferwallActivity.userRepository = this@ActivityComponent.component.routeProvider.get()
    }

    /**
     * The last injection. It follows the same five-field pattern as the sign and browsing screens.
     */
    override fun injectMelmeViaActivity(melmeViaActivity: MelmeViaActivity) {
        melmeViaActivity.performanceProvider = performanceProvider.get()
        melmeViaActivity.effectHandlerMap = createViewModelProviders()
        melmeViaActivity.getUserFlow = component.sessionProvider.get()
        melmeViaActivity.authProvider = component.wishlistProvider.get()
        melmeViaActivity.analyticsTracker = component.preferenceProvider.get()
    }
}
