/*
 * Robolectric tests for the refund account screen, opened by an explicit component intent against
 * the backend started once per class. Each test reads the bank list from the backend's
 * refund_banks.json data file and waits, through settle, for the screen to show it. The second
 * test then taps a bank, types an account number and holder name, presses OK and checks the JSON
 * account the finishing screen returns.
 */
package com.garlatec.android.ui.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.widget.EditText
import backend.BackendStore
import com.garlatec.android.R
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.tapText
import com.garlatec.android.texts
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The refund account screen, started by its manifest entry (nothing in the program opens it): it lists the backend's refund
 * banks, and a bank picked with an account typed comes back as the screen's result.
 */
@RunWith(RobolectricTestRunner::class)
class RefundActivityTest {
    @Test
    fun theScreenListsTheRefundBanks() {
        val app = RuntimeEnvironment.getApplication()
        // The names the screen must show; containsAll checks that each one is present, in any
        // order and alongside other texts.
        val banks = (JsonParser.parseString(BackendStore.readDataFile("refund_banks.json")) as JsonArray).map { (it as JsonObject).get("name").asString }
        val intent = Intent().setComponent(ComponentName(app, RefundActivity::class.java))
        val screen = Robolectric.buildActivity(RefundActivity::class.java, intent).setup().get()
        assertNotNull(settle { texts(screen.window.decorView).containsAll(banks) })
    }

    @Test
    fun aPickedBankAndTypedAccountComeBackAsTheResult() {
        val app = RuntimeEnvironment.getApplication()
        // Index 1 takes the second bank, so the data file must list at least two banks or this
        // line throws.
        val bank = (JsonParser.parseString(BackendStore.readDataFile("refund_banks.json")) as JsonArray)[1] as JsonObject
        val intent = Intent().setComponent(ComponentName(app, RefundActivity::class.java))
        val screen = Robolectric.buildActivity(RefundActivity::class.java, intent).setup().get()
        val root = screen.window.decorView
        // The list loads asynchronously, so the bank's name has to be on screen before tapText can
        // find it.
        assertNotNull(settle { bank.get("name").asString in texts(root) })
        tapText(root, bank.get("name").asString)
        screen.findViewById<EditText>(R.id.accountNumber)!!.setText("110123456789")
        screen.findViewById<EditText>(R.id.accountUserName)!!.setText("Kim Minji")
        tapText(root, app.getString(R.string.ok))
        // takeIf turns false into null, so the wait ends only once OK has made the screen finish.
        assertNotNull(settle { screen.isFinishing.takeIf { it } })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The result carries the account as a JSON string under refund_account; bank_code has to
        // be the picked bank's code, not its displayed name.
        val account = JsonParser.parseString(shadowOf(screen).resultIntent.getStringExtra("refund_account")) as JsonObject
        assertEquals(bank.get("code").asString, account.get("bank_code").asString)
        assertEquals("110123456789", account.get("account_number").asString)
        assertEquals("Kim Minji", account.get("account_user_name").asString)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
