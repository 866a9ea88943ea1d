/*
 * Opens the terms sheet with an email and password under "email" and "password" and checks that
 * its view link and both buttons show. It then taps the disagree button. The callback must receive
 * an empty map and the dialog must close, so declining still answers the opener, just with no
 * keys.
 */
package ably.coupon.ui

import action.ActionStyle
import com.garlatec.android.clickText
import com.garlatec.android.openSheet
import com.garlatec.android.settle
import com.garlatec.android.sheetFactory
import com.garlatec.android.sheetRoot
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The terms sheet (ActionStyle.TERMS_AGREEMENT) that sign-in opens before an account is made,
 * opened the way the program's dialog handler opens it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class TermsAgreementSheetTest {
    @Test
    fun theSheetAsksForTheTermsAndADisagreementClosesItWithNoAgreement() {
        val main = startMainScreen()
        settle(60) { false }
        var result: Map<String, Any?>? = null
        // The credentials are only the sheet's input; nothing here checks that they come back.
        val sheet = openSheet<TermsAgreementFragment>(main, sheetFactory(ActionStyle.TERMS_AGREEMENT) { TermsAgreementFragment() },
            ActionStyle.TERMS_AGREEMENT, mapOf("email" to "a@b.c", "password" to "pw123456!"), "terms") { result = it }
        val shown = texts(sheetRoot(sheet))
        listOf("개인정보 수집 및 이용 동의 보기", "동의 안함", "동의").forEach { assertTrue(it, shown.contains(it)) }

        clickText(sheetRoot(sheet), "동의 안함")
        // result is the block's value, so this wait is tied to the callback firing.
        settle(60) { result }
        // No "termsAgreed": the opener makes no account.
        assertEquals(emptyMap<String, Any?>(), result)
        assertFalse(sheet.dialog?.isShowing == true)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
