package app.effect

import android.app.Activity
import app.dialog.actions.UiEffectHandler
import app.effect3.Effect
import app.effect3.EffectHandler
import app.navigation.CopyText

class ShareHandler<T: Effect>(
    val activity: Activity,
) : EffectHandler {
    override suspend fun handle(effect: Effect) {
        // Throws ClassCastException unless given a CopyText.ShareRequest.
        val effectVal = effect as CopyText.ShareRequest
        UiEffectHandler.instance.shareToInstagramStory(activity, effectVal)
    }

}
