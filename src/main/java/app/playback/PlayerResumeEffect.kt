/*
 * Given a resume/pause effect scope, it resumes the child first, then returns a
 * PauseOnLeaveCallback built from that scope, the debounced sender, the activity and the child.
 */
package app.playback

import android.app.Activity
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import app.flow2.DebouncedSender

class PlayerResumeEffect(
    private val child: PlaybackController,
    private val callbacks: DebouncedSender<*>,
    private val activity: Activity
) : (LifecycleResumePauseEffectScope) -> PauseOnLeaveCallback {
    override fun invoke(owner: LifecycleResumePauseEffectScope): PauseOnLeaveCallback {
        child.resume()

        return PauseOnLeaveCallback(owner, callbacks, activity, child)
    }
}
