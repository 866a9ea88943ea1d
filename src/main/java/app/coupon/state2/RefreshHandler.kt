package app.coupon.state2

class RefreshHandler(
    private val viewModel: CouponViewModel,
    private val section: CouponViewModel.FilterSelection,
    private val sectionIndex: Int,
) {
    suspend fun handle() {
        with(viewModel) {
            // Set before navigating, so the new section is already stored.
            analyticsTracker.value = section
            navigation.navigate(Navigation.Forward(sectionIndex))
        }
    }
}
