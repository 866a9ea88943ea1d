/*
 * When the lifecycle resumes, it sets the shared visibility flag to true and returns a
 * ResetFlagOnDispose built from the effect scope and that same flag.
 */
package app.banner

import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

internal class BannerVisibilityEffect(
    private val visibleState: MutableState<Boolean>
) : Function1<LifecycleResumePauseEffectScope, ResetFlagOnDispose> {
    override fun invoke(p1: LifecycleResumePauseEffectScope): ResetFlagOnDispose {
        visibleState.value = true
        return ResetFlagOnDispose(p1, visibleState)
    }
}
