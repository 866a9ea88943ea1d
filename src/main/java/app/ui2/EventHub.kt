package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.compose.BalloonWindow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Balloon state shared by a screen (LocalBalloonState): the balloons shown on it, the keys of
 * those the user closed, and an event stream that asks every open balloon to close.
 */
class EventHub {
    /**
     * Keeps insertion order, and adding a listener that is already present changes nothing.
     */
    @JvmField
    val listeners = LinkedHashSet<Any?>()

    @JvmField
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    @JvmField
    val eventFlow = events.asSharedFlow()

    private val windows = LinkedHashSet<BalloonWindow>()

    /** Records a balloon shown on the screen while it is composed. */
    fun register(window: BalloonWindow) {
        windows.add(window)
    }

    fun unregister(window: BalloonWindow) {
        windows.remove(window)
    }

    /** Applies the screen's balloon style, with [margin] around it, to [builder]. */
    fun configure(builder: Balloon.Builder, margin: PaddingValues, key: Int) {
        BalloonStyleBlock(margin, this, key).invoke(builder)
    }

    /** Asks every balloon collecting [eventFlow] to close. */
    fun dismiss() {
        events.tryEmit(Unit)
    }
}
