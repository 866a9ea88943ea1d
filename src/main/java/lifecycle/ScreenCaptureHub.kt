package lifecycle

import android.app.Activity
import app.flow2.debounced
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Central hub for screen capture detection.
 *
 * Provides:
 * - [signalChannel], to which capture signals are emitted.
 * - [signalFlow], the rate-limited stream of those signals.
 * - The active [ScreenCaptureListener] ([captureListener]).
 */
object ScreenCaptureHub {
    /**
     * No replay, so new collectors never see old captures. Three extra slots let tryEmit succeed
     * during a burst instead of failing.
     */
    val signalChannel = MutableSharedFlow<Boolean>(replay = 0, extraBufferCapacity = 3)

    /**
     * Debounced with a 1000 ms window.
     */
    val signalFlow = signalChannel.asSharedFlow().debounced(1000L)

    /**
     * Written when the guard is constructed and read from lifecycle callbacks. While null,
     * setCaptureBlocked does nothing.
     */
    @Volatile
    var captureListener: ScreenCaptureListener? = null

    /**
     * Forwards to [captureListener], if one is set.
     *
     * @param activity The activity to register or unregister.
     * @param isBlocked `true` to register, `false` to unregister.
     */
    fun setCaptureBlocked(activity: Activity, isBlocked: Boolean) {
        captureListener?.setCaptureBlocked(activity, isBlocked)
    }
}
