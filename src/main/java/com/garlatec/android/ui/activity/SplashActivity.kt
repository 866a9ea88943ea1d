/*
 * Runs app startup behind a splash screen. It registers the push token, then in a handled
 * coroutine asks for notification permission on API 33+ and calls viewModel.initialize. The
 * initialize callback receives a config, starts popup observation, preloads tabs, awaits the
 * permission and only then runs SplashInitializer. Any failure in that sequence goes to
 * handleInitializationError. That method logs each failure with a running count, unwraps causes
 * from IllegalRequestException and shows the error on the main thread. The companion helper sends
 * font scale and debug settings as one analytics event.
 */
package com.garlatec.android.ui.activity

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.lifecycleScope
import app.injection.SplashBaseActivity
import app.injection.SplashPopupHandler
import app.injection.SplashTabPreloader
import app.injection.SplashInitializer
import app.popup.flow.PopupDataSource
import coil3.ImageLoader
import coil3.SingletonImageLoader
import com.meltatec.feature.popup.entity.Popup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.injection.showInitializationError
import app.repository.GoodsAdvertisementStore
import com.garlatec.android.util.exception.IllegalRequestException
import com.garlatec.android.react.ReactNativeBridge
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import app.auth2.SessionCacheCleaner
import user.UserSession
import logging.ErrorLogger
import app.auth2.SyncDependencies
import javax.inject.Inject
import app.retry.source.PurchaseRetryDataSource
import storage.datastore.DataStorePreferences
import device.PermissionFlow
import app.coroutine.ErrorLogAction
import app.coroutine.launchWithHandler
import device.PermissionChecker
import app.push.PushOperations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import routing.RoadDispatcher
import app.main.SplashViewModel
import app.flow2.ContextHolder
import app.effect3.NoOpStateCallback
import app.splash.SplashScreen
import app.repository.SettingsRepository
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.deeplink3.DeeplinkReservation
import app.reactnative.bridge.toWritableMap

@AndroidEntryPoint
class SplashActivity : SplashBaseActivity() {
  @Inject
  lateinit var analyticsBridge: PermissionChecker

  @Inject
  lateinit var networkMonitor: DataStorePreferences

  @Inject
  lateinit var userSession: UserSession

  @Inject
  lateinit var pushRegistrar: SettingsRepository

  @Inject
  lateinit var advertisementStore: GoodsAdvertisementStore

  @Inject
  lateinit var tracker: SessionCacheCleaner

  @Inject
  lateinit var pushRepository: PushOperations

  @Inject
  lateinit var navigator: SyncDependencies

  @Inject
  lateinit var deepLinkHandler: PermissionFlow

  @Inject
  lateinit var logger: DeeplinkReservation

  @Inject
  lateinit var storageBridge: RoadDispatcher

  @Inject
  lateinit var remoteConfig: PurchaseRetryDataSource

  @Inject
  lateinit var coroutineDelegate: ContextHolder

  @Inject
  lateinit var popupRepository: PopupDataSource

  /**
   * A getter, so each access asks SingletonImageLoader for the shared loader instead of holding
   * one in a field.
   */
  val imageLoader: ImageLoader
    get() = SingletonImageLoader.get(this)

  /**
   * Counts every call to handleInitializationError over the activity's life, including recursive
   * calls for wrapped causes.
   */
  private var retryCount = 0

  private val viewModel: SplashViewModel by bindViewModel(
    viewModels<SplashViewModel>(),
    NoOpStateCallback(),
  )

  @Composable
  override fun renderContent(savedInstanceState: Bundle?) {
    // The lambda passed below reads state.value, so the current splash image state is read inside
    // SplashScreen's composition.
    val state = viewModel.state.collectAsState()

    SplashScreen(
      getSplashImageState = { state.value },
      onDefaultSequenceStart = viewModel::onDefaultSequenceStart,
      onSplashImageDisplayed = viewModel::onSplashImageDisplayed,
      onSplashImageFailed = viewModel::onSplashImageFailed,
    )
  }

  // Logs the error and, unless it only wraps another cause, reports it on the main thread.
  private suspend fun handleInitializationError(throwable: Throwable) {
    // Example: on the sixth error the count becomes 6, so the log line carries "retryCount=6"; the
    // first five are logged without it.
    val count = retryCount + 1
    retryCount = count
    if (count > 5) {
      ErrorLogger.log(throwable, "retryCount=$count")
    } else {
      ErrorLogger.log(throwable)
    }
    val cause = throwable.cause
    // Only the inner cause is reported, but this outer exception has already been logged and
    // counted, so one wrapped failure adds 2 to retryCount.
    if (throwable is IllegalRequestException && cause != null) {
      return handleInitializationError(cause)
    }
    return withContext(Dispatchers.Main) {
      showInitializationError(throwable)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A failed token task is ignored here. On success the token is first stored through
    // pushRepository and only then sent to listeners under the HTTP_X_FCM_TOKEN key.
    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
      if (task.isSuccessful) {
        lifecycleScope.launch {
          pushRepository.updateToken(task.result)
          storageBridge.notifyListeners("HTTP_X_FCM_TOKEN", task.result)
        }
      }
    }
    lifecycleScope.launchWithHandler(
      coroutineDelegate.primaryContext,
      {
        try {
          // Any initialization failure is routed to handleInitializationError instead of leaving
          // this coroutine.
          // On API 33+ the notification permission is asked alongside the config sync and awaited
          // before routing.
          val permissionGrant = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // async starts the permission request right away, so the dialog can be open while
            // initialize and the tab preload run.
            async { analyticsBridge.awaitPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS)) }
          } else null
          viewModel.initialize { config ->
            popupRepository.observePopup(CoroutineScope(coroutineDelegate.primaryContext)) {
              // The handler expects every emitted popup value to be a Popup.
              SplashPopupHandler(this@SplashActivity).handle(it as Popup)
            }
            // coroutineScope returns only when all work launched by preload has finished.
            coroutineScope { with(SplashTabPreloader(this@SplashActivity)) { preload() } }
            permissionGrant?.await()
            // This runs only after the preload has finished and the permission request, if any,
            // has been answered.
            with(SplashInitializer(this@SplashActivity)) { initialize(config) }
          }
        } catch (e: Throwable) {
          // Exceptions from the config callback also land here, including those from the preload
          // and the initializer.
          handleInitializationError(e)
        }
      },
      ErrorLogAction(),
      { logDeviceConfiguration(this@SplashActivity) },
    )
    // This is sent right after the startup coroutine is launched and does not wait for it to
    // finish.
    ReactNativeBridge.sendEvent("requestBundleReload", emptyMap<String, Any?>().toWritableMap())
  }

  /**
   * Returns true without adding any items.
   */
  override fun onCreateOptionsMenu(menu: Menu): Boolean = true

  override fun onResume() {
    super.onResume()
    // Passes the resume event on to the view model's lifecycle observer.
    viewModel.lifecycleObserver.onResume()
  }

  companion object {
    @JvmStatic
    fun logDeviceConfiguration(activity: SplashActivity) {
      val resources = activity.resources
      activity.viewModel.delegate.tracker.trackEvent(
        AnalyticsEvent.CHECK_ANDROID_CONFIGURATION,
        params =
          mapOf(
            AnalyticsParam.FONT_SCALE.toPair(
              resources.configuration.fontScale,
            ),
            AnalyticsParam.IS_DEVELOPER_MODE.toPair(
              Settings.Global.getInt(
                activity.contentResolver,
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                0,
              ) != 0,
            ),
            AnalyticsParam.IS_USB_DEBUGGING.toPair(
              Settings.Global.getInt(
                activity.contentResolver,
                Settings.Global.ADB_ENABLED,
                0,
              ) != 0,
            ),
            AnalyticsParam.ANIMATOR_DURATION_SCALE.toPair(
              Settings.Global.getFloat(
                activity.contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE,
                1f,
              ),
            ),
          ),
      )
    }
  }
}
