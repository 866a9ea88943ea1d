/*
 * Handles a failed coupon download for one list item: a known server error with detail code 10
 * marks the item as downloaded and issued, and an error dialog follows for any failure.
 */
package app.main

import app.navigation.UiEvent
import com.garlatec.android.util.exception.ResponseKnownException
import com.garlatec.android.R

// Lambda functions
internal class CouponErrorHandler(
    private val parentPresenter: DownloadCouponViewModel,
    private val item: DownloadCouponViewModel.ListItem.DownloadableItem,
) : (Throwable) -> Unit {

    override fun invoke(
        e: Throwable,
    ) {

        val presenter = parentPresenter
        val listData = presenter.items
        if (e is ResponseKnownException) {
            e.detail?.also { detail ->
                when (detail.code?.toInt()) {
                    10 -> {
                        // indexOf finds the item only while the list still holds an equal copy. A
                        // negative index, such as after a refresh, skips the update.
                        listData.indexOf(item)
                            .let { index ->
                                if (index >= 0) {
                                    // The entry is swapped for a copy rather than changed in
                                    // place. The list is then published and the download button
                                    // refreshed, so the change shows on screen.
                                    listData[index] = item.copy(
                                        downloaded = true,
                                        coupon = item.coupon.copy(
                                            isIssued = true,
                                        ),
                                    )
                                    listData.publish()
                                    presenter.updateDownloadButton()
                                }
                            }
                    }
                    else -> {}
                }
            }
        }
        // This runs for every throwable, including code 10 after the list update.
        presenter.emit(
            UiEvent.ErrorDialogEvent(e, R.string.fail_to_get_coupon),
        )
    }
}
