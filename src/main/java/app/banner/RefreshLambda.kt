package app.banner

import app.coupon.state2.ClickableItem

// Suspend block that calls onDisplay on the captured target.
internal class RefreshLambda(private val target: ClickableItem) {
    /**
     * Calls onDisplay on every run; the caller decides how often this runs.
     */
    suspend operator fun invoke() {
        target.onDisplay()
    }
}
