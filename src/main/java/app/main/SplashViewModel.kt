package app.main

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import app.auth2.ConfigSyncJob
import app.auth2.SyncDependencies
import app.model.SplashImageState
import app.navigation.NavigationRequest
import com.meltatec.feature.ably.data.impl.SplashImageFetcher
import com.meltatec.feature.ably.domain.dto.config.SyncConfig
import com.meltatec.feature.ably.domain.entity.SplashDisplayType
import com.meltatec.feature.ably.domain.entity.SplashImageInfo
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withTimeoutOrNull
import screen.ScreenContext
import screen.ScreenViewModel

/**
 * The launcher screen's state: syncs config and the user with the backend (ConfigSyncJob), shows
 * the splash image scheduled for now (or the default logo sequence), then opens the main screen.
 */
class SplashViewModel(
    val delegate: ScreenContext,
    private val syncDependencies: SyncDependencies,
    private val splashImageFetcher: SplashImageFetcher,
) : ScreenViewModel(delegate) {

    val savedStateHandle: SavedStateHandle
        get() = delegate.handle

    private val _state = MutableStateFlow<SplashImageState?>(null)

    /** Null while the default logo sequence runs. */
    val state: StateFlow<SplashImageState?> = _state.asStateFlow()

    /** Completed once the current splash (sequence or image) has been on screen, or failed. */
    private var splashShown = CompletableDeferred<Unit>()

    private var routed = false

    val lifecycleObserver = LifecycleObserver()

    /** Routing waits while the screen is in the background, and runs when it is resumed. */
    inner class LifecycleObserver {
        var resumed = false
            private set
        private var pendingRoute: NavigationRequest? = null

        fun onResume() {
            resumed = true
            pendingRoute?.let {
                pendingRoute = null
                emit(it)
            }
        }

        fun onPause() {
            resumed = false
        }

        internal fun route(request: NavigationRequest) {
            if (resumed) emit(request) else pendingRoute = request
        }
    }

    suspend fun initialize(afterSync: suspend (SyncConfig) -> Unit) {
        val config = coroutineScope {
            ConfigSyncJob(this, syncDependencies, null) { user -> delegate.retainedState.setUser(user) }.run()
        }
        // The activity's steps that need the synced config (popup prefetch, tab icons, permission).
        afterSync(config)
        // A timeout after 5 seconds counts as no splash image, so the default sequence alone runs.
        val splashImages = withTimeoutOrNull(5000) { splashImageFetcher.fetch() }.orEmpty()
        // Motion and logo splashes animate only when exactly one image is scheduled.
        val isSingleImage = splashImages.size == 1
        splashShown.await()
        // Every scheduled image is shown in turn, each for its own delay once on screen.
        for (info in splashImages) {
            splashShown = CompletableDeferred()
            val image = info.toState(isSingleImage)
            _state.value = image
            splashShown.await()
            if (_state.value == image) delay(info.delayMilliseconds)
        }
        startRouting()
    }

    fun onDefaultSequenceStart(state: SplashImageState?) {
        // The sequence only runs for the null state; the plain logo after a failure was counted
        // already.
        if (state == null) splashShown.complete(Unit)
    }

    fun onSplashImageDisplayed(state: SplashImageState) {
        if (state == _state.value) splashShown.complete(Unit)
    }

    fun onSplashImageFailed(state: SplashImageState) {
        if (state != _state.value) return
        _state.value = SplashImageState.Default
        splashShown.complete(Unit)
    }

    /** Opens the main screen in a fresh task, which closes the splash. */
    fun startRouting() {
        if (routed) return
        routed = true
        lifecycleObserver.route(
            NavigationRequest(
                action = null,
                className = MAIN_ACTIVITY,
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            ),
        )
    }

    private fun SplashImageInfo.toState(isSingleImage: Boolean): SplashImageState = when (displayType) {
        SplashDisplayType.FULL_IMAGE, SplashDisplayType.BOTTOM_CARD ->
            SplashImageState.Advertisement(render.imageUrl, render.topSubTitle, render.bottomSubText)
        SplashDisplayType.BRANDED_LOGO ->
            SplashImageState.BrandedLogo(
                render.imageUrl, render.logoImageUrl, render.topSubTitle, render.bottomSubText,
                render.backgroundColor, render.textColor,
            )
        SplashDisplayType.BRANDED_MOTION ->
            SplashImageState.BrandedMotion(
                render.imageUrl, render.topSubTitle, render.bottomSubText,
                render.backgroundColor, render.textColor, animate = isSingleImage,
            )
    }

    companion object {
        const val MAIN_ACTIVITY = "com.garlatec.android.ui.activity.main.MainActivity"
    }
}
