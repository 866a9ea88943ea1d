package overview

import ads.AdDisplayTracker
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

/**
 * Resume block of the overview screen: notifies the ad tracker on every resume.
 */
internal class LifecycleResumeEffect(
    private val adDisplayTracker: AdDisplayTracker
) : (LifecycleResumePauseEffectScope) -> LifecyclePauseOrDisposeEffectResult {
    /**
     * Runs on every resume of the lifecycle, not only the first one.
     */
    override fun invoke(scope: LifecycleResumePauseEffectScope): LifecyclePauseOrDisposeEffectResult {
        adDisplayTracker.load()
        return scope.onPauseOrDispose(EmptyCallback())
    }
}
