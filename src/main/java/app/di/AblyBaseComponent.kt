/*
 * Describes the activity-level component as an abstract class. A concrete subclass supplies
 * viewModelFactories, newSubcomponent and the abstract inject methods; this class writes once the
 * parts that need no generated code. Hilt's view-model machinery reaches viewModelFactories
 * through getHiltInternalFactoryFactory. Hilt's fragment manager gets a new builder from
 * fragmentComponentBuilder, which pairs one fragment with the dependencies from a newSubcomponent
 * call. The inject methods are overloads chosen by the activity's static type, and the concrete
 * overrides at the end route injector interfaces with other method names onto them.
 */
package app.di

import com.garlatec.android.ui.activity.AblyBridgeActivity
import com.garlatec.android.ui.activity.DeepLinkActivity
import com.garlatec.android.ui.activity.PrimaryAlertActivity
import com.garlatec.android.ui.activity.RankingActivity
import com.garlatec.android.ui.activity.SearchTodayActivity
import com.garlatec.android.ui.activity.SplashActivity
import com.garlatec.android.ui.activity.SyroLixGuideActivity
import com.garlatec.android.ui.activity.VerificationActivity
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
import com.garlatec.android.ui.activity.melmevia.MelmeViaActivity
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
import com.garlatec.android.ui.activity.vellezo.VellezoOfferwallActivity
import com.garlatec.android.ui.activity.verification.RegisterMobileVerificationActivity
import com.garlatec.android.ui.activity.verification.SignInVerificationActivity
import com.garlatec.android.ui.activity.verification.SignVerificationActivity
import com.garlatec.android.ui.activity.webview.WebViewActivity
import com.garlatec.android.ui.activity.webview.WebViewBottomSheetActivity
import com.garlatec.android.widget.action.center.WidgetSplashActivity
import com.meltatec.feature.billing.ui.InAppBillingActivity
import com.meltatec.feature.inAppReview.ui.InAppReviewActivity
import com.meltatec.feature.ixmerio_player.presentation.IxmeRioActivity
import com.meltatec.feature.ixmerio_player.presentation.IxmeRioCategoryNotificationActivity
import com.meltatec.feature.ixmerio_player.presentation.IxmeRioReplayActivity
import com.meltatec.feature.ixmerio_player.presentation.IxmerioShortformActivity
import com.meltatec.feature.ixmerio_player.presentation.IxmerioShortformFeedActivity
import com.meltatec.feature.oauth2.ui.Oauth2RedirectActivity
import com.meltatec.feature.photo.ui.BlurPhotoActivity
import com.meltatec.feature.photo.ui.EditPhotoActivity
import com.meltatec.feature.photo.ui.PickPhotosActivity
import com.meltatec.feature.ralnenia_live_broadcast.presentation.ui.CalvaNoBroadcastActivity
import com.meltatec.feature.ralnenia_live_player.presentation.CalvaNoPlayerActivity
import com.meltatec.feature.ralnenia_live_story.editor.ui.CalvaNoStoryReplyActivity
import com.meltatec.feature.ralnenia_live_story.editor.ui.CalvaNoStoryUpdateActivity
import com.meltatec.feature.ralnenia_live_story.editor.ui.CalvaNoStoryUploadActivity
import com.meltatec.feature.ralnenia_live_story.viewer.ui.CalvaNoStoryViewerActivity
import com.meltatec.feature.recognition.ui.CardRecognitionActivity
import com.meltatec.feature.recognition.ui.RecognitionActivity
import com.meltatec.feature.review_write_video.ui.ReviewWriteVideoActivity
import app.componentholder.ComponentMarker
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * Base of the activity component: the injector interfaces that the activities' bases cast their
 * component to, the entry points Hilt's view-model factories and the fragment components read,
 * and the inject method of each activity that ActivityComponent fills. Where an injector
 * interface names its method differently from ActivityComponent, the interface method passes on.
 */
abstract class AblyBaseComponent :
    app.camera.ui.ReplyActivityListener,
    app.camera.ui.UpdateActivityListener,
    app.camera.ui.UploadScreenOpener,
    app.injection.DeepLinkActivityInjector,
    errorbase.ErrorActivityInjector,
    app.injection.AblyBridgeInjector,
    app.injection.PrimaryAlertInjector,
    app.widget.action.WidgetSplashInjector,
    app.injection.SearchTodayInjector,
    app.injection.SplashInjector,
    app.injection.SyroLixGuideInjector,
    app.injection.VerificationInjector,
    app.ixmerio.presentation.IxmeRioActivityInjector,
    app.ixmerio.presentation.IxmeRioCategoryNotificationInjector,
    app.ixmerio.presentation.IxmeRioReplayInjector,
    app.ixmerio.presentation.IxmerioShortformFeedInjector,
    app.ixmerio.presentation.IxmerioShortformInjector,
    app.main.callbacks.MainActivityInjector,
    app.main.callbacks.MainReactActivityInjector,
    app.main.callbacks.ReactActivityInjector,
    app.main.callbacks.ReactModalActivityInjector,
    app.main.callbacks.ReactPipActivityInjector,
    app.melmevia.MelmeViaInjector,
    app.review.ReviewActivityInjector,
    app.ui.favorite.FavoriteMarketInjector,
    app.ui.report.ReportCallback,
    goodsdetail.ui.GoodsDetailInjector,
    live.ui.ActivityInjector,
    pellatra.AuthenticationInjector,
    pellatra.EmailVerificationInjector,
    pellatra.RegisterMobileInjector,
    pellatra.RegisterPasswordInjector,
    pellatra.SignInjector,
    pellatra.SignUpInjector,
    DefaultViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    dagger.hilt.android.components.ActivityComponent,
    ComponentMarker {

    // Supplied by the concrete subclass and handed to Hilt through getHiltInternalFactoryFactory
    // below.
    abstract fun viewModelFactories(): DefaultViewModelFactories.InternalFactoryFactory

    // Called once per fragment build. The graph, module and scope it returns go into that
    // fragment's FragmentInjectors.
    abstract fun newSubcomponent(): ComponentDependencies

    // The method name DefaultViewModelFactories.ActivityEntryPoint requires, passing straight
    // through to viewModelFactories.
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory = viewModelFactories()

    /**
     * Hilt's FragmentComponentManager asks the host activity's component for this: each fragment
     * gets its own FragmentInjectors over this activity's graph, module and component.
     */
    override fun fragmentComponentBuilder(): dagger.hilt.android.internal.builders.FragmentComponentBuilder =
        object : dagger.hilt.android.internal.builders.FragmentComponentBuilder {
            // Null until fragment() is called. Each fragmentComponentBuilder call creates a new
            // object, so builders for different fragments never share this field.
            private var fragment: androidx.fragment.app.Fragment? = null

            // Takes the fragment the component will serve; Hilt calls this before build.
            override fun fragment(fragment: androidx.fragment.app.Fragment): dagger.hilt.android.internal.builders.FragmentComponentBuilder {
                // A second call replaces the fragment stored by the first.
                this.fragment = fragment
                // Returning this lets the call be chained straight into build().
                return this
            }

            // Each call returns a new FragmentInjectors over this activity's graph; nothing built
            // here is cached.
            override fun build(): dagger.hilt.android.components.FragmentComponent {
                // This runs before the fragment is checked, so a build without a prior fragment()
                // call still calls newSubcomponent before it fails.
                val dependencies = newSubcomponent()
                // checkNotNull throws IllegalStateException when fragment() was never called. The
                // fragment is evaluated last, after the three dependency parts are read.
                return FragmentInjectors(dependencies.graph, dependencies.module, dependencies.scope, checkNotNull(fragment))
            }
        }

    // These overloads share the name inject and differ only by activity type. Kotlin picks one by
    // the argument's static type, so a caller must pass the activity under its own class for the
    // matching overload to run. The concrete subclass implements each of them.
    abstract fun inject(activity: RegisterMobileVerificationActivity)
    abstract fun inject(activity: SignInVerificationActivity)
    abstract fun inject(activity: SignVerificationActivity)
    abstract fun inject(activity: AblyAccountInfoActivity)
    abstract fun inject(activity: AblyCompleteSignUpActivity)
    abstract fun inject(activity: AblyMainReactActivity)
    // abstract override: an implemented injector interface already declares this inject. The
    // subclass fills it directly, so no pass-through is written here.
    abstract override fun inject(activity: PrimaryAlertActivity)
    abstract fun inject(activity: MainActivity)
    // Also declared by an implemented interface under the same name, so the subclass's
    // implementation serves that interface directly.
    abstract override fun inject(activity: AblyBridgeActivity)
    abstract fun inject(activity: CalvaNoStoryUploadActivity)
    // Named injectActivity, not inject, so callers for this activity type must use this name; the
    // same holds for the other injectActivity methods below.
    abstract fun injectActivity(activity: CalvaNoStoryViewerActivity)
    abstract fun inject(activity: CalvaNoPlayerActivity)
    abstract fun injectActivity(activity: FolderEditActivity)
    abstract fun injectActivity(activity: FolderDetailActivity)
    // Named bindBlurPhoto. No inject overload here takes BlurPhotoActivity, so this is the only
    // entry for that type.
    abstract fun bindBlurPhoto(activity: BlurPhotoActivity)
    abstract fun inject(activity: EditPhotoActivity)
    abstract fun injectScreenFilterActivity(activity: ScreenFilterActivity)
    abstract fun inject(activity: ScreenActivity)
    abstract fun inject(activity: GoodsDetailActivity)
    abstract fun injectActivity(activity: EventListActivity)
    abstract fun injectWebViewActivity(activity: WebViewActivity)
    abstract fun injectPickPhotosActivity(activity: PickPhotosActivity)
    abstract fun injectSyroLixGuideActivity(activity: SyroLixGuideActivity)
    abstract fun injectCardRecognitionActivity(activity: CardRecognitionActivity)
    abstract fun injectRecognitionActivity(activity: RecognitionActivity)
    abstract fun injectWebViewBottomSheetActivity(activity: WebViewBottomSheetActivity)
    abstract fun injectRankingActivity(activity: RankingActivity)
    abstract fun injectFolderGoodsEdit(activity: FolderGoodsEditActivity)
    abstract fun inject(activity: SearchActivity)
    abstract fun injectInto(reviewWriteVideoActivity: ReviewWriteVideoActivity)
    abstract fun injectInAppBillingActivity(inAppBillingActivity: InAppBillingActivity)
    // Declared under this same name by an implemented interface, so it needs no pass-through
    // below.
    abstract override fun injectWidgetSplashActivity(splashActivity: WidgetSplashActivity)
    abstract fun injectOauth2RedirectActivity(oauth2RedirectActivity: Oauth2RedirectActivity)
    // Same as above: an interface declares injectErrorActivity, and the subclass implements it
    // directly.
    abstract override fun injectErrorActivity(errorActivity: ErrorActivity)
    abstract fun injectGoodsListActivity(goodsListActivity: GoodsListActivity)
    abstract fun injectVellezoOfferwallActivity(vellezoOfferwallActivity: VellezoOfferwallActivity)
    abstract fun injectMelmeViaActivity(melmeViaActivity: MelmeViaActivity)

    // The methods below are pass-throughs: each injector interface method calls the abstract
    // method the subclass implements. For example, injectMainReactActivity(activity) runs
    // inject(activity) with the AblyMainReactActivity overload.
    override fun injectMainReactActivity(activity: AblyMainReactActivity) = inject(activity)
    // Forwards to the inject overload taking MainActivity.
    override fun injectMainActivity(activity: MainActivity) = inject(activity)
    // The interface method named open, given the story upload activity, goes to the inject
    // overload for that type.
    override fun open(activity: CalvaNoStoryUploadActivity) = inject(activity)
    // Forwards to the inject overload taking GoodsDetailActivity.
    override fun injectGoodsDetailActivity(activity: GoodsDetailActivity) = inject(activity)
    // Here inject is the concrete method. An interface's inject for this activity type calls the
    // abstract injectSyroLixGuideActivity, the reverse direction of the pass-throughs above.
    override fun inject(activity: SyroLixGuideActivity) = injectSyroLixGuideActivity(activity)
    // Same direction as the one above: an interface's inject for this activity calls the abstract
    // injectMelmeViaActivity.
    override fun inject(melmeViaActivity: MelmeViaActivity) = injectMelmeViaActivity(melmeViaActivity)
}
