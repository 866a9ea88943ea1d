package co.vellezo.offerwall.base.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Copies each text to the clipboard under the "vellezo" label.
 */
internal class ForwardTextLambda(private val activity: WebBaseActivity) : (String) -> Unit {

    override fun invoke(text: String) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("vellezo", text))
    }
}
