/*
 * Puts the activity into picture-in-picture with the aspect ratio from a ShowLoadingAction, after
 * calling ActivityRegistry.prepare with the activity.
 */
package app.effect

import android.app.Activity
import android.app.PictureInPictureParams
import android.os.Build
import android.util.Rational
import app.dialog.actions.PipLauncher
import app.effect3.Effect2
import app.effect3.EffectHandler
import app.navigation.ShowLoadingAction
import app.registry.ActivityRegistry

class PictureInPictureHandler(
    val activity: Activity,
) : EffectHandler<ShowLoadingAction> {
    override suspend fun handle(effect: Effect2) {
        val effectVal = effect as ShowLoadingAction
        // PictureInPictureParams exists only from API 26 (O), so on older devices the effect is
        // ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // For example, a width of 16 and a height of 9 give a 16:9 window.
            val ratio = Rational(
                effectVal.ratioWidth,
                effectVal.ratioHeight
            )
            val pictureInPictureParams = PictureInPictureParams.Builder().setAspectRatio(ratio).build()
            ActivityRegistry.prepare(activity, 2)
            PipLauncher.enterPictureInPicture(activity, pictureInPictureParams)
        }
    }
}
