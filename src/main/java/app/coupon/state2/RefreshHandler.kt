/*
 * Marks the given section as the selected headline, then navigates forward to that section's
 * index.
 */
package app.coupon.state2

class RefreshHandler(
    private val viewModel: CouponViewModel,
    private val section: CouponViewModel.Filter,
    private val sectionIndex: Int,
) {
    suspend fun handle() {
        with(viewModel) {
            selectedHeadline.value = section
            navigate(Navigation.Forward(sectionIndex))
        }
    }
}
