/*
 * Parent screen state that video children notify on release, detach and playback requests.
 */
package app.playback

import screen.ScreenState

interface VideoChildParent : ScreenState {
    fun onChildReleased(child: VideoChildStateImpl)
    fun onChildDetached(child: VideoChildStateImpl)
    fun onResumeRequested()
    fun onPauseRequested()
}
