/*
 * Seeks the player, with negative positions clamped to 0, then suspends until the store's handle
 * completes.
 */
package ixmerio.ui

import feed.FeedStore
import app.playback.PlaybackController

class SeekSuspendLambda(
    val player: PlaybackController,
    val position: Long,
    val store: FeedStore,
) {
    suspend operator fun invoke() {
        val target = position.coerceAtLeast(0L)
        player.seekTo(target)
        store.handle.await()
    }
}
