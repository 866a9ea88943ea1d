package com.meltatec.feature.ably.viewmodel.viewmodel.order

import androidx.lifecycle.SavedStateHandle
import app.di.AppComponent
import app.di.AppScopeComponent
import app.di.ComponentApplication
import app.di.StartViewModelComponent
import app.effect3.Effect2
import backend.BackendStore
import backend.CartLine
import backend.long
import com.garlatec.android.settle
import com.garlatec.android.signInMember
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.meltatec.arch.presentation.effect.global.PhotoPickerEffect
import com.meltatec.feature.ably.data.api.OrderAPI
import com.meltatec.feature.ably.domain.dto.order.OrderInfoRequest
import com.meltatec.feature.ably.viewmodel.viewmodel.navigation.target.OrderCouponTarget
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The order coupon screen's view model (ChoiceCouponForOrderActivity's), as the program's view-model graph makes it for
 * the screen's TARGET: the order's coupons split into usable and unusable, the preselected coupon applied at the backend,
 * the remaining price after the chosen coupon, and the result handed back.
 */
@RunWith(RobolectricTestRunner::class)
class ChoiceCouponForOrderTest {
    @Test
    fun theChosenCouponsDiscountComesFromTheBackendAndIsHandedBack() {
        val member = store.members.first().long("sno")
        signInMember(member)
        // The program as it starts (the graph reads the backend's address then).
        startMainScreen()
        val user = store.userState("m$member")
        val goods = store.goods.first()
        val line = CartLine(store.nextId(), goods.long("sno"), goods.getAsJsonArray("options")[0].asJsonObject.long("sno"), 3, "normal")
        user.cart.add(line)
        user.downloadedCoupons.addAll(listOf(PRICE_COUPON, PERCENT_COUPON))
        val total = goods.long("price") * 3

        // The order's coupons as the app reads them from the backend's order information.
        val component = (RuntimeEnvironment.getApplication() as ComponentApplication).component() as AppComponent
        val api = component.apiProvider.get().createApi(OrderAPI::class.java)
        val offered = runBlocking { api.getOrderInfo(OrderInfoRequest.Builder(cartSnoArray = listOf(line.cartSno)).build().toRequestMap()) }.coupons
        val price = offered.first { it.sno == PRICE_COUPON }.copy(isAvailable = true)
        val percent = offered.first { it.sno == PERCENT_COUPON }.copy(isAvailable = true)
        val unusable = price.copy(sno = 1L, isAvailable = false)
        val target = OrderCouponTarget("order-key", listOf(line.cartSno), total, listOf(unusable, price, percent), PRICE_COUPON.toInt())

        val viewModel = StartViewModelComponent(component, AppScopeComponent(component), SavedStateHandle(mapOf("TARGET" to target)))
            .getHiltViewModelMap().getValue(ChoiceCouponForOrderViewModel::class.java).get() as ChoiceCouponForOrderViewModel

        // The unusable coupon is listed apart; the preselected one is chosen and its discount comes from the backend.
        assertEquals(listOf(price, percent), viewModel.couponListFlow.value.availableCoupons)
        assertEquals(listOf(unusable), viewModel.couponListFlow.value.unavailableCoupons)
        assertEquals(3000L, settle(60) { viewModel.couponSummaryFlow.value.couponDiscount.takeIf { it != 0L } })
        assertEquals(total - 3000L, viewModel.couponSummaryFlow.value.remainingPrice)

        // Another coupon replaces the first: the remaining price is the total less its discount only.
        viewModel.onClickCoupon(percent)
        assertEquals(total / 10, settle(60) { viewModel.couponSummaryFlow.value.couponDiscount.takeIf { it != 3000L } })
        assertEquals(total - total / 10, viewModel.couponSummaryFlow.value.remainingPrice)

        // Applying hands the chosen coupon back; clearing hands back -1 and unselects.
        viewModel.onApplyCoupon()
        assertEquals(mapOf("coupon_sno" to PERCENT_COUPON), (lastEffect(viewModel) as PhotoPickerEffect.SelectResult).couponData)
        viewModel.clearCoupon()
        assertEquals(mapOf("coupon_sno" to -1L), (lastEffect(viewModel) as PhotoPickerEffect.SelectResult).couponData)
        assertNull(viewModel.couponListFlow.value.selectedCoupon)
    }

    @Suppress("UNCHECKED_CAST")
    private fun lastEffect(viewModel: ChoiceCouponForOrderViewModel): Effect2 =
        (viewModel.action as SharedFlow<Effect2>).replayCache.last()

    companion object {
        const val PRICE_COUPON = 9001L
        const val PERCENT_COUPON = 9002L
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
