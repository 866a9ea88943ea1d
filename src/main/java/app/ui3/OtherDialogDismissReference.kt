/*
 * Wraps a FeedbackGuideSheet as a no-argument function that dismisses it.
 */
package app.ui3

class OtherDialogDismissReference(
    private val sheet: FeedbackGuideSheet
) : Function0<Unit> {

    private fun FeedbackGuideSheet.onDismiss() {
        dismiss()
    }

    override fun invoke() = sheet.onDismiss()
}
