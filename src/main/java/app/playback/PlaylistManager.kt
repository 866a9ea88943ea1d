package app.playback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.flow2.DebouncedSender
import kotlinx.coroutines.CoroutineScope

@Composable
fun rememberPlaylistManager(): VideoChildParent {
    val scope = rememberCoroutineScope()
    val playType = PlayType.SEQUENTIAL
    // The key is always SEQUENTIAL, so one manager is kept for the life of this composition, bound
    // to the first scope.
    return remember(playType) { PlaylistManager(scope, playType) }
}

/** A screen's list of video players outside composition (the screen's state, in its ScreenStateHolder), on [scope]. */
fun playlistManager(scope: CoroutineScope): VideoChildParent = PlaylistManager(scope, PlayType.SEQUENTIAL)

private class PlaylistManager(scope: CoroutineScope, private val playType: PlayType) : VideoChildParent {
    private val versionState = mutableIntStateOf(0)
    private val children = LinkedHashSet<VideoChildStateImpl>()
    /**
     * A burst of resume requests within 100 ms triggers a single refresh.
     */
    private val updateDebouncer = DebouncedSender<Unit>(scope, 100) { refreshPlaylist() }

    override fun onChildDetached(child: VideoChildStateImpl) {
        // LinkedHashSet ignores a child that is already present and keeps insertion order.
        children.add(child)
    }

    override fun onChildReleased(child: VideoChildStateImpl) {
        children.remove(child)
    }

    override fun onResumeRequested() {
        updateDebouncer.schedule(Unit)
    }

    override fun onPauseRequested() {
        // Dropping the queued refresh first stops a resume from firing after this pause.
        updateDebouncer.cancelPending()
        refreshPlaylist()
    }

    override val version: Int get() = versionState.intValue

    private fun refreshPlaylist() {
        val items = children
            // keep only controllers whose mediaItem is set
            .mapNotNull { (it as PlaybackController).takeIf { controller -> controller.mediaItem != null } }
            .sortedWith(PositionComparator()).let {
                when (playType) {
                    PlayType.SEQUENTIAL -> it
                    PlayType.SINGLE -> it.take(1)
                }
            }

        val manager = PlayerManager
        // List equality compares the items one by one, in order.
        if (items == manager.playlist) {
            // Playlist is the same.
            if (!manager.player.isPlaying) {
                // Not playing: start the current item again even though the playlist is unchanged
                manager.startPlayback(
                    manager.currentItem?.takeIf { it.mediaItem != null } ?: manager.playlist.getOrNull(
                        manager.currentIndex
                    )
                )
            }
        } else {
            // Playlist is changing.
            // Try to find the item in the new playlist so currentIndex
            // points to the currently active track.

            manager.playlist = items
            // -1 when currentItem is null or no longer listed.
            val newIndexOfCurrent = items.indexOf(manager.currentItem)
            if (newIndexOfCurrent != -1) {
                // The current item is still in the playlist; it only needs starting if nothing is playing.
                manager.currentIndex = newIndexOfCurrent
                // The current item is already playing, so it is left running rather than
                // restarted.
                if (manager.player.isPlaying) return
            } else {
                // The current item is gone.
                // Start the playlist over.
                manager.currentIndex = 0
            }

            manager.startPlayback(items.getOrNull(manager.currentIndex))
        }

    }

    private class PositionComparator : Comparator<PlaybackController> {
        override fun compare(a: PlaybackController, b: PlaybackController): Int {
            fun key(c: PlaybackController) =
                c.mediaItem?.let { it.top * 1000 + it.left } ?: Float.MAX_VALUE // items without a mediaItem sort last
            return compareValues(key(a), key(b))
        }
    }
}
