package overview

import ads.AdDisplayTracker
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

/**
 * Resume block of the overview screen: notifies the ad tracker on every resume.
 */
internal class LifecycleResumeEffect(
    private val adDisplayTracker: AdDisplayTracker
) : (LifecycleResumePauseEffectScope) -> ContextHost {
    /**
     * Runs on every resume of the lifecycle, not only the first one.
     */
    override fun invoke(scope: LifecycleResumePauseEffectScope): ContextHost {
        adDisplayTracker.onResume()
        return ContextHost()
    }
}
