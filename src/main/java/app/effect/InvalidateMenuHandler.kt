package app.effect

import android.app.Activity
import app.effect3.Effect
import app.effect3.EffectHandler
import app.navigation.InvalidateMenuEvent

class InvalidateMenuHandler<T: Effect>(
    val activity: Activity,
) : EffectHandler {
    override suspend fun handle(effect: Effect) {
        val effectVal = effect as InvalidateMenuEvent.Invalidate
        // Makes the system rebuild the options menu the next time it is shown.
        activity.invalidateOptionsMenu()
    }
}
