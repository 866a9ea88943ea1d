/*
 * Shows coupon downloads in a bottom sheet dialog that opens fully expanded and cannot be swiped
 * away. When it is dismissed, it puts the downloaded coupon snos and the first coupon that can
 * still be downloaded into a bundle. It sends that bundle back as a fragment result under the key
 * passed in its arguments. The Compose content reads the view model's current-time flow and
 * exposes it through LocalAuxState.
 */
package app.ui3

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.main.DownloadCouponViewModel
import app.effect3.NoOpStateCallback
import app.factory.LocalAuxState
import app.util2.toBundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import logging.ErrorLogger
import androidx.compose.runtime.collectAsState

class CouponBottomSheet : HiltSettingsFragment() {
    val viewModel by bindViewModel(viewModels<DownloadCouponViewModel>(), NoOpStateCallback())

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            val bottomSheetDialog = this as BottomSheetDialog
            setOnShowListener {
                // This runs in the show listener so the design_bottom_sheet view already exists.
                // Setting isHideable to false stops swipe-to-dismiss.
                BottomSheetBehavior.from(bottomSheetDialog.delegate.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!).let {
                    it.state = BottomSheetBehavior.STATE_EXPANDED
                    it.isHideable = false
                }
            }
        }

    override fun onDismiss(dialog: DialogInterface) {
        val listItems = viewModel.items

        // An empty list is only logged. The result is still sent, but without a Coupons entry.
        if (listItems.items.isEmpty()) {
            ErrorLogger.d("Before Loaded")
        }

        val result = buildMap<String, Any?> {
            put("downloaded_coupon_snos", viewModel.downloadedSnos)
            // First coupon that can still be downloaded
            listItems.items.find {
                it is DownloadCouponViewModel.ListItem.DownloadableItem && !it.downloaded && !it.coupon.isSoldOut
            }?.let { put("Coupons", (it as DownloadCouponViewModel.ListItem.DownloadableItem).coupon) }
        }.toBundleOf()

        // With no _NAVIGATION_REQUEST_KEY argument, no result is posted.
        arguments?.getString("_NAVIGATION_REQUEST_KEY")?.let {
            parentFragmentManager.setFragmentResult(it, result)
        }

        // The result is posted before super.onDismiss runs.
        super.onDismiss(dialog)
    }

    @Composable
    override fun RenderContent() {
        val now by viewModel.nowFlow.collectAsState()
        CompositionLocalProvider(LocalAuxState provides now) {
            DismissibleContent(this)()
        }
    }
}
