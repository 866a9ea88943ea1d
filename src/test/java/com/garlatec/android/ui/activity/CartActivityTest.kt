package com.garlatec.android.ui.activity

import android.content.Intent
import app.di.AppComponent
import app.di.ComponentApplication
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import com.meltatec.feature.ably.data.dao.cart.RequestAddCart
import com.meltatec.feature.ably.data.dao.cart.RequestAddCartOption
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The data-binding cart screen (its manifest entry takes the CART action; the program turns its own CART requests into
 * the web cart, so nothing opens it): what the app's add-to-cart call put in the backend's cart is listed, with its
 * option and count.
 */
@RunWith(RobolectricTestRunner::class)
class CartActivityTest {
    @Test
    fun theCartListsWhatWasAdded() {
        val app = RuntimeEnvironment.getApplication()
        val carts = ((app as ComponentApplication).component() as AppComponent).cartRepository.get()
        runBlocking { carts.cartApi.postCart(RequestAddCart(50001, listOf(RequestAddCartOption(5000101, 2)))) }
        val intent = Intent("com.meltatec.intent.action.CART").setPackage(app.packageName)
        assertEquals(CartActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val screen = Robolectric.buildActivity(CartActivity::class.java, intent).setup().get()
        assertNotNull(settle { texts(screen.window.decorView).any { "블랙 오버핏 자켓" in it && "블랙 / S × 2" in it } })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
