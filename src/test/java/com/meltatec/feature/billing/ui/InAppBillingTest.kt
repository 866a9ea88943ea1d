/*
 * Opens InAppBillingActivity twice, once with a product id and once with none, against a backend
 * started once for the class. Each time the screen must finish on its own within settle's rounds
 * and return no "data" string in its result.
 */
package com.meltatec.feature.billing.ui

import android.content.Intent
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The in-app purchase screen, injected by the program's graph: with no store on the device the purchase is not made and no purchase is returned. */
@RunWith(RobolectricTestRunner::class)
class InAppBillingTest {
    @Test
    fun withoutTheStoreOrAProductNoPurchaseIsReturned() {
        // With null, putExtra stores a null string, so the screen finds no product id.
        for (productId in listOf("premium_pass", null)) {
            val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), InAppBillingActivity::class.java.name)
                .putExtra("productId", productId)
            val billing = Robolectric.buildActivity(InAppBillingActivity::class.java, intent).setup().get()
            // settle stops early as soon as the screen is finishing.
            settle(60) { billing.isFinishing }
            assertTrue(billing.isFinishing)
            // The safe call lets a screen that set no result intent pass as well as one whose
            // result lacks data.
            assertNull(shadowOf(billing).resultIntent?.getStringExtra("data"))
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
