/*
 * Passes a ShareSticker effect and the activity to UiEffectHandler.shareToInstagramStory; the
 * handler does nothing else, so all sharing behaviour lives in that call.
 */
package app.effect

import android.app.Activity
import app.dialog.actions.UiEffectHandler
import app.effect3.Effect2
import app.effect3.EffectHandler
import app.navigation.CopyText

class ShareHandler(
    val activity: Activity,
) : EffectHandler<CopyText.ShareSticker> {
    override suspend fun handle(effect: Effect2) {
        // Throws ClassCastException unless given a CopyText.ShareSticker.
        val effectVal = effect as CopyText.ShareSticker
        UiEffectHandler.shareToInstagramStory(activity, effectVal)
    }

}
