/*
 * Asks the activity to rebuild its options menu on each Invalidate effect; no data from the effect
 * is read.
 */
package app.effect

import android.app.Activity
import app.effect3.Effect2
import app.effect3.EffectHandler
import app.navigation.InvalidateMenuEvent

class InvalidateMenuHandler(
    val activity: Activity,
) : EffectHandler<InvalidateMenuEvent.Invalidate> {
    override suspend fun handle(effect: Effect2) {
        val effectVal = effect as InvalidateMenuEvent.Invalidate
        activity.invalidateOptionsMenu()
    }
}
