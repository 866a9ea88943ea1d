/*
 * Sets the popup indicator's text on the first global layout pass, then stops listening.
 */
package co.vellezo.offerwall.base.ui

import android.text.SpannableString
import android.view.ViewTreeObserver

internal class TextSetOnLayoutListener(private val fragment: AOPopupDialogFragment, private val text: SpannableString) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        fragment.binding!!.aoPopupIndicator.text = text
        // Removing itself here means the text is set once, not on every later layout pass.
        fragment.binding!!.aoPopupIndicator.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }


}
