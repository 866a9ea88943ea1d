package app.telnera

import androidx.activity.OnBackPressedCallback

/**
 * Callback that dismisses the gift option sheet.
 */
internal class DismissCallback(private val dialog: TelneRaSheet) : Function1<OnBackPressedCallback, Unit> {
    /**
     * The argument is ignored, so every call dismisses the sheet.
     */
    override fun invoke(callback: OnBackPressedCallback) {
        dialog.dismiss()
    }
}
