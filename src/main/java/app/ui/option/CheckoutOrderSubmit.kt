/*
 * Submits an order from the chosen options. It waits until the coupon filter is no longer
 * changeable, takes a coupon snapshot, requires login, and fetches a checkout for the options. It
 * then emits a ResultEvent with the checkout key, deeplink, options and coupon details.
 */
package app.ui.option

import com.meltatec.feature.ably.domain.dto.OrderItem
import com.meltatec.feature.ably.domain.dto.coupon.CouponApplicableType
import com.meltatec.feature.ably.domain.dto.coupon.CouponIssuerType
import java.util.EmptyStackException
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import app.navigation.ResultEvent
import com.meltatec.feature.ably.viewmodel.viewmodel.option.GoodsOptionViewModel.ScreenResult

class CheckoutOrderSubmit(
    private val viewModel: FilterViewModel
) {
    /**
     * 주문서를 생성하고 주문 정보를 결과 이벤트로 전달
     */
    suspend fun submit() {
        // An empty selection fails with EmptyStackException before any waiting, login or fetch.
        if (viewModel.chosenOptionState.value.isEmpty()) {
            throw EmptyStackException()
        }

        // 값이 false가 될 때까지 대기
        viewModel.couponFilter.changeable
            .filter { !it }
            .first()

        // A missing applicable result counts as an empty coupon list.
        val couponList = viewModel.couponFilter.applicable.value?.couponList.orEmpty()
        // Coupon numbers are sent only when every coupon is issued. For example, three coupons
        // with one unissued give null, so no coupons are sent.
        val couponSnoList = if (couponList.isEmpty() || !couponList.all { it.item.isIssued }) {
            null
        } else {
            ArrayList(couponList.map { it.item.sno })
        }

        viewModel.loginGuard.requireLogin(viewModel::getSignInStatus)

        // couponSnoList may be null here, meaning an order without coupons.
        val checkout = viewModel.orderSelectionSource.fetchItems(
            ArrayList(viewModel.chosenOptionState.value.map { it.chosenOption.toCheckoutOption() }),
            OrderItem.Type.Standard,
            couponSnoList,
            viewModel.isPreOrder,
        )

        // The issuer and applicable type lists are filled only when couponSnoList is non-null, so
        // they stay aligned index by index with the serial numbers. An unrecognized applicable
        // type gives a null entry.
        viewModel.emit(
            ResultEvent(
                mapOf(
                    "type" to ScreenResult.SUCCESS_ORDER,
                    "CHOSEN_OPTIONS" to ArrayList(viewModel.chosenOptionState.value.map { it.chosenOption }),
                    "coupon_sno[]" to couponSnoList,
                    "COUPON_ISSUER_TYPE_LIST" to if (couponSnoList != null) ArrayList(
                        couponList.map { CouponIssuerType.fromValue(it.item.issuerType).name }
                    ) else null,
                    "COUPON_APPLICABLE_TYPE_LIST" to if (couponSnoList != null) ArrayList(
                        couponList.map { CouponApplicableType.fromValue(it.item.applicableType)?.name }
                    ) else null,
                    "CHECKOUT_KEY" to checkout.checkoutKey,
                    "CHECKOUT_DEEPLINK" to checkout.deeplink
                )
            )
        )
    }
}
