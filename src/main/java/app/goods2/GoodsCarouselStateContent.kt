/*
 * Draws one carousel coupon card and picks the layout by the view's subtype. A plain coupon gets
 * an information card with a click handler. An issuable coupon gets a downloadable card whose
 * expiry display follows its issued state. Both branches add the same padding and report display
 * through a tracker keyed by the state object.
 */
package app.goods2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.state.rememberDisplayTracker
import app.compose.state.trackDisplay
import app.goods.carousel.CouponCardView
import app.ui.carousel.CouponInformationCardLayout
import app.ui.carousel.DownloadableCouponInformationCardLayout

@Composable
fun renderCarouselState(state: CouponCardView, modifier: Modifier = Modifier) {
    when (state) {
        is CouponCardView.CouponView -> {
            // Keyed on state, so the bound method reference is rebuilt only when the card's state
            // object changes, not on every recomposition.
            val onClick = remember(state) {
                state::onClick
            }
            // Each branch creates its own tracker, and trackDisplay is keyed by state, so a new
            // state object is tracked separately.
            val displayTracker = rememberDisplayTracker()
            val onDisplay = remember(state) {
                state::onDisplay
            }

            CouponInformationCardLayout(
                informationCard = state.informationCard,
                onClick = onClick,
                modifier = modifier
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .trackDisplay(key = state, state = displayTracker, onDisplay = { onDisplay() }),
            )
        }
        is CouponCardView.IssuableCouponView -> {
            // Collecting issuedState recomposes this branch whenever the coupon becomes issued, so
            // the expiry line appears without a new state object.
            val isIssued by state.issuedState.collectAsState()

            val onClickDownload = remember(state) {
                state::downloadCoupon
            }
            val displayTracker = rememberDisplayTracker()
            val onDisplay = remember(state) {
                state::onDisplay
            }

            DownloadableCouponInformationCardLayout(
                showExpiry = isIssued,
                informationCard = state.informationCard,
                onClickDownload = onClickDownload,
                modifier = modifier
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .trackDisplay(key = state, state = displayTracker, onDisplay = { onDisplay() }),
            )
        }
    }
}
