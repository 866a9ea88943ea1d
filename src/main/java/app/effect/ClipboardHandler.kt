/*
 * Copies a CopyTextMessage to the system clipboard as a plain-text clip built from its label and
 * data, replacing the current primary clip.
 */
package app.effect

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import androidx.appcompat.app.AppCompatActivity
import app.effect3.Effect2
import app.effect3.EffectHandler
import app.navigation.CopyText

class ClipboardHandler(
    val activity: Activity,
) : EffectHandler<CopyText.CopyTextMessage> {
    override suspend fun handle(effect: Effect2) {
        val effectVal = effect as CopyText.CopyTextMessage
        // The service returned by the activity is cast to ClipboardManager.
        val clipboard = activity.getSystemService(AppCompatActivity.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(effectVal.label, effectVal.data)
        clipboard.setPrimaryClip(clip)
    }
}
