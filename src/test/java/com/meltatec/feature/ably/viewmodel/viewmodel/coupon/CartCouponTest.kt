/*
 * Drives the cart coupon view models against a backend started once for the class. The test adds
 * two coupons to the member's downloaded coupons. cartLine signs the member in, starts the main
 * screen, gives the member both coupons and puts one line of the first goods in the cart.
 * viewModel then builds the requested type through StartViewModelComponent, with the given pairs
 * as its SavedStateHandle. Backend results are awaited with settle, which stops at the first
 * non-null, non-false answer.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.coupon

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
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
import com.meltatec.feature.ably.domain.dto.DownloadableCoupon
import com.meltatec.feature.ably.viewmodel.viewmodel.navigation.CouponNavigation
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The cart's coupon screen (CouponPagerForCartActivity) as the program's view-model graph makes its view models for the
 * chosen cart lines: the member's coupons, usable by the lines' amount, and a chosen coupon's discount from the backend.
 */
@RunWith(RobolectricTestRunner::class)
class CartCouponTest {
    /**
     * Lazy, so the store is read only after backend() has set it.
     */
    private val member by lazy { store.members.first().long("sno") }
    private val goods by lazy { store.goods.first() }

    /**
     * Every test calls this before building a view model, so the member is signed in and holds the
     * coupons when the view model first reaches the backend.
     */
    private fun cartLine(count: Int): CartLine {
        signInMember(member)
        // The program as it starts (the graph reads the backend's address then).
        startMainScreen()
        val user = store.userState("m$member")
        user.downloadedCoupons.addAll(listOf(PRICE_COUPON, PERCENT_COUPON))
        // Takes a fresh cart id from the store, the goods' first option and count units of type
        // normal; the line is both added to the member's cart and returned.
        return CartLine(store.nextId(), goods.long("sno"), goods.getAsJsonArray("options")[0].asJsonObject.long("sno"), count, "normal")
            .also { user.cart.add(it) }
    }

    private fun <T : ViewModel> viewModel(type: Class<T>, vararg args: Pair<String, Any?>): T {
        val component = (RuntimeEnvironment.getApplication() as ComponentApplication).component() as AppComponent
        // getValue throws if the view-model map has no entry for the requested type.
        return type.cast(StartViewModelComponent(component, AppScopeComponent(component), SavedStateHandle(mapOf(*args)))
            .getHiltViewModelMap().getValue(type).get())
    }

    @Test
    fun theCouponsAreUsableByTheLinesAmountAndTheChosenOneIsHandedBack() {
        // One line of the goods: below the 10% coupon's minimum order amount (30,000), above the 3,000 won one's (20,000).
        val count = (20_000 / goods.long("price") + 1).toInt()
        val line = cartLine(count)
        val amount = goods.long("price") * count
        val viewModel = viewModel(ChoiceCouponForCartViewModel::class.java)
        viewModel.screenContext.launch { viewModel.getCoupons(listOf(line.cartSno)) }
        // Waits until loading has ended and at least one coupon is usable; after 60 rounds the
        // result is null and the error shows the last state.
        val state = settle(60) { viewModel.couponStateFlow.value.takeIf { !it.isLoading && it.availableCoupons.isNotEmpty() } }
            ?: throw AssertionError("no coupons: ${viewModel.couponStateFlow.value}")
        // Whether the amount reaches 30,000 depends on the price: 21,000 leaves only the price
        // coupon usable.
        val usable = if (amount >= 30_000) setOf(PRICE_COUPON, PERCENT_COUPON) else setOf(PRICE_COUPON)
        assertEquals(usable, state.availableCoupons.map { it.sno }.toSet())
        // Whichever coupons are not usable must be listed as unusable.
        assertEquals(setOf(PRICE_COUPON, PERCENT_COUPON) - usable, state.unavailableCoupons.map { it.sno }.toSet())

        val coupon = state.availableCoupons.first { it.sno == PRICE_COUPON }
        viewModel.onClickCoupon(coupon)
        viewModel.applyCoupon(3000)
        @Suppress("UNCHECKED_CAST")
        val finish = (viewModel.action as SharedFlow<Effect2>).replayCache.last() as PhotoPickerEffect.Finish
        // The last replayed action must be a Finish carrying the chosen coupon and the discount
        // passed to applyCoupon.
        assertEquals(mapOf("Coupons" to coupon, "KEY_APPLIED_COUPON_DISCOUNT" to 3000), finish.result)
    }

    @Test
    fun theTotalIsTheCartAmountLessTheChosenCouponsDiscountOnly() {
        val line = cartLine(3)
        val amount = goods.long("price") * 3
        val viewModel = viewModel(
            CouponPagerForCartViewModel::class.java, "TARGET" to CouponNavigation.CartTarget(listOf(line.cartSno), amount),
        )
        // Before any coupon is chosen, the total is the whole cart amount passed in the TARGET.
        assertEquals(amount, viewModel.uiState.value.totalAmount)
        val coupons = viewModel(ChoiceCouponForCartViewModel::class.java).let { choice ->
            choice.screenContext.launch { choice.getCoupons(listOf(line.cartSno)) }
            // Waits until both coupons are usable, which assumes three units reach the 10%
            // coupon's minimum.
            settle(60) { choice.couponStateFlow.value.availableCoupons.takeIf { it.size == 2 } } ?: throw AssertionError("coupons not loaded")
        }

        viewModel.screenContext.launch { viewModel.onClickCoupon(coupons.first { it.sno == PRICE_COUPON }) }
        // Skips the initial zero so the value checked is the backend's discount for the price
        // coupon.
        assertEquals(3000L, settle(60) { viewModel.uiState.value.takeIf { !it.isLoading }?.discountPrice?.takeIf { it != 0L } })
        assertEquals(amount - 3000, viewModel.uiState.value.totalAmount)

        // Another coupon replaces the first one's discount.
        viewModel.screenContext.launch { viewModel.onClickCoupon(coupons.first { it.sno == PERCENT_COUPON }) }
        // Integer division floors the expected discount: an amount of 45,000 gives 4,500 and a
        // total of 40,500. Any amount whose tenth is exactly 3,000 would never pass the takeIf.
        assertEquals(amount / 10, settle(60) { viewModel.uiState.value.discountPrice.takeIf { it != 3000L } })
        assertEquals(amount - amount / 10, viewModel.uiState.value.totalAmount)
        // Loading must have ended once the second discount is in place.
        assertFalse(viewModel.uiState.value.isLoading)
    }

    @Test
    fun aRefusedCouponDownloadEndsTheLoading() {
        // The member already holds the 3,000 won coupon, so the backend refuses to issue it again.
        cartLine(1)
        val viewModel = viewModel(DownloadCouponForCartViewModel::class.java)
        // Asks to download the price coupon the member already holds.
        viewModel.onClickDownloadCoupon(DownloadableCoupon(PRICE_COUPON, "3,000원", null, null, null, 3000, null, null, null, null, null, false, false, null, null))
        settle(60) { !viewModel.uiState.value.isLoading }
        // settle returns nothing on a timeout, so this repeats the check to fail the test.
        assertFalse(viewModel.uiState.value.isLoading)
    }

    companion object {
        /**
         * The serial numbers of the price and percent coupons the test adds to the member's
         * downloaded coupons.
         */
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
