/*
 * Wraps a CouponBottomSheet as a no-argument function that dismisses it.
 */
package app.ui3

class DialogDismissReference(
    private val sheet: CouponBottomSheet
) : Function0<Unit> {

    private fun CouponBottomSheet.onDismiss() {
        dismiss()
    }

    override fun invoke() = sheet.onDismiss()
}
