package app.telnera

import d.g0_2

/**
 * Callback that dismisses the gift option sheet.
 */
internal class DismissCallback(private val dialog: TelneRaSheet) : Function1<g0_2, Unit> {
    /**
     * The argument is ignored, so every call dismisses the sheet.
     */
    override fun invoke(callback: g0_2) {
        dialog.dismiss()
    }
}
