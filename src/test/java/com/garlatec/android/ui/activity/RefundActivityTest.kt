package com.garlatec.android.ui.activity

import android.content.ComponentName
import android.content.Intent
import backend.BackendStore
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The refund account screen, started by its manifest entry (nothing in the program opens it): it lists the backend's refund banks. */
@RunWith(RobolectricTestRunner::class)
class RefundActivityTest {
    @Test
    fun theScreenListsTheRefundBanks() {
        val app = RuntimeEnvironment.getApplication()
        val banks = (JsonParser.parseString(BackendStore.readDataFile("refund_banks.json")) as JsonArray).map { (it as JsonObject).get("name").asString }
        val intent = Intent().setComponent(ComponentName(app, RefundActivity::class.java))
        val screen = Robolectric.buildActivity(RefundActivity::class.java, intent).setup().get()
        assertNotNull(settle { texts(screen.window.decorView).containsAll(banks) })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
