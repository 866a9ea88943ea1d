/*
 * Resume-effect body that sets the shared flag to true, then returns a HideBannerCallback holding
 * that same flag for the pause step.
 */
package app.banner

import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

class ResumeFlagEffect(
    private val flagState: MutableState<Boolean>,
) {

    operator fun invoke(
        scope: LifecycleResumePauseEffectScope,
    ): HideBannerCallback {
        flagState.value = true
        return HideBannerCallback(scope, flagState)
    }
}
