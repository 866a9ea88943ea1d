/*
 * Declares the sealed set of discount section items. Each contract interface exposes its UI state
 * as a StateFlow together with the user actions its implementation handles, and two plain classes
 * carry point history and point limit rows. Because the hierarchy is sealed, a when over
 * DiscountSection can cover every case without an else branch.
 */
package goodsdetail.discount

import com.meltatec.feature.ably.domain.dto.cart.AblyPayBenefit
import java.util.Date
import kotlinx.coroutines.flow.StateFlow

sealed interface DiscountSection {
    interface PayBenefitContract : DiscountSection {
        val uiState: StateFlow<UiState>
        fun onCheckChanged()
        fun openDeeplink()

        /**
         * PayBenefitPresenter formats ablyPayPoint into its payback dialog title and starts
         * showBanner as true only for an unregistered account.
         */
        data class UiState(
            val ablyPayBenefit: AblyPayBenefit,
            val isChecked: Boolean,
            val showBanner: Boolean,
            val ablyPayPoint: Long,
        )
    }

    interface PointContract : DiscountSection {
        val state: StateFlow<PointUiState>
        fun onSavePoint()

        data class PointUiState(val title: String, val amount: Long, val isChecked: Boolean)
    }

    interface CouponContract : DiscountSection {
        val state: StateFlow<CouponUiState>
        fun onCouponClick()
        fun onIssue()

        data class CouponUiState(
            val title: String,
            val discountAmount: Long,
            val isAppliedCoupon: Boolean,
            val isIssued: Boolean,
        )
    }

    interface ResultContract : DiscountSection {
        val state: StateFlow<RefundUiState>

        data class RefundUiState(val title: String, val amount: Long)
    }

    /**
     * The date may be null, so anything showing it must handle a missing date.
     */
    class PointHistoryItem(val title: String, val date: Date?) : DiscountSection

    // The passed value is ignored; the limit is always 12.
    class PointLimitItem(@Suppress("UNUSED_PARAMETER") limit: Int) : DiscountSection {
        val limit: Int = 12
    }
}
