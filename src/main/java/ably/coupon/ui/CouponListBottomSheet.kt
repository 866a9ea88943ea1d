/*
 * Shows issued coupons in a bottom sheet that opens fully expanded. The sheet has a centered-title
 * app bar whose close action dismisses it, and its content is built from the view model's
 * issuedCoupons, with the fragment itself passed as the callbacks.
 */
package ably.coupon.ui

import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.constants2.IssuedCouponListViewModel
import app.effect3.NoOpStateCallback
import app.ui2.AppBarState
import app.ui2.ContentBlock
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CouponListBottomSheet : HiltComponentFragment7() {

    internal val viewModel: IssuedCouponListViewModel by bindViewModel(
        viewModels<IssuedCouponListViewModel>(),
        NoOpStateCallback(),
    )

    override fun setBottomSheetBehavior(behavior: BottomSheetBehavior<FrameLayout>) {
        super.setBottomSheetBehavior(behavior)
        // Set after the super call, so this expanded state is the last one applied to the
        // behavior.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    @Composable
    override fun RenderContent() {
        val coupons = viewModel.issuedCoupons
        val appBarState = AppBarState.CenterTitle(
            title = "쿠폰",
            onClose = ::dismiss,
        )
        ContentBlock(
            modifier = Modifier
                .fillMaxWidth(0.9f),
            appBarState = appBarState,
            content = CouponListContent(
                coupons = coupons,
                callbacks = this,
            ),
        )
    }
}
