/*
 * Shows a guide dialog fragment for a guide event, passing its URL and enabled flag as arguments,
 * and registers SimpleDialogResultListener under the same key used as the fragment tag.
 */
package app.effect2

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.alert.GuideDialogFragment
import app.effect3.Effect2
import app.effect3.EffectHandler
import fenberia.event.UiEvent

class SimpleDialogEffect(private val activity: Activity) : EffectHandler<UiEvent.GuideEvent> {
    override suspend fun handle(effect: Effect2) {
        val dialogState = effect as UiEvent.GuideEvent
        val fragmentManager = (activity as AppCompatActivity).supportFragmentManager
        val dialog = GuideDialogFragment()
        fragmentManager.setFragmentResultListener("SimpleDialog", activity, SimpleDialogResultListener(dialogState))
        // The event's enabled flag travels under the is_outline_button key.
        dialog.arguments = bundleOf(
            "guide_url" to dialogState.guideUrl,
            "is_outline_button" to dialogState.enabled
        )
        dialog.show(fragmentManager, "SimpleDialog")
    }
}
