/*
 * Adapts impl.updatePlayer into a suspend Boolean callback, passing each value through unchanged.
 */
package app.playback

class BooleanSuspendAction(private val impl: VideoChildStateImpl) : suspend (Boolean) -> Unit {
    override suspend fun invoke(p1: Boolean) {
        impl.updatePlayer(p1)
    }
}
