/*
 * Passes a section title's description to the click callback and skips the call when the
 * description is null.
 */
package coupon2

import app.main.DownloadCouponViewModel.ListItem

class LinkClickAction(
    private val link: ListItem.SectionTitle,
    private val onLinkClick: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val description = link.description
        if (description != null) {
            onLinkClick(description)
        }
    }
}
