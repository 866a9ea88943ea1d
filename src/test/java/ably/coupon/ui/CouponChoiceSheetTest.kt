/*
 * Robolectric tests that start the main screen against a backend started once per class. Each test
 * opens the coupon choice sheet with an argument map, clicks texts on it, and checks the map the
 * sheet hands back through openSheet's callback. settle is called with a block of false where
 * nothing is awaited. Elsewhere its block returns the result or a dialog, and its return value can
 * be null when nothing turned up, as the AssertionError fallbacks rely on.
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
import com.meltatec.feature.ably.domain.dto.Coupon
import com.meltatec.feature.ably.domain.dto.CouponDiscountType
import com.meltatec.feature.ably.domain.dto.CouponPayMethod
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import com.garlatec.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Coupon choice for an order: the sheet (ActionStyle.CHOICE_COUPON) opened the way the program's
 * dialog handler opens it, with the order's coupons under "KEY_COUPON_LIST".
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class CouponChoiceSheetTest {
    /**
     * Only the sno, the name and availability vary. An unavailable coupon also gets a non-null
     * text in the slot after the availability flag, while an available one gets null there.
     */
    private fun coupon(sno: Long, name: String, available: Boolean) = Coupon(
        sno, name, CouponDiscountType.PRICE, 3000L, null, "20,000원 이상 구매 시", available,
        if (available) null else "5,000원 더 담으면 사용 가능", null, null, null, 1, 1, null,
    )

    @Test
    fun applyingReturnsTheChosenCouponOnceOneIsChosen() {
        val main = startMainScreen()
        settle(60) { false }
        // Two coupons are available and one is not, so the header counts checked below are "2" and
        // "1".
        val coupons = arrayListOf(coupon(1, "장바구니 3,000원 할인", true), coupon(2, "첫 구매 2,000원 할인", true), coupon(3, "5만원 이상 5,000원 할인", false))
        var result: Map<String, Any?>? = null
        // result stays null until the sheet returns a map, which is how the asserts tell "nothing
        // returned" from "returned".
        val sheet = openSheet<DismissableSheetFragment>(main, sheetFactory(ActionStyle.CHOICE_COUPON) { DismissableSheetFragment() }, ActionStyle.CHOICE_COUPON,
            mapOf("IS_STACKABLE_COUPON_SECTION" to false, "KEY_COUPON_LIST" to coupons, "Coupons" to null), "choice-coupon") { result = it }
        val shown = texts(sheetRoot(sheet))
        (listOf("장바구니 쿠폰", "쿠폰 적용하기") + coupons.map { it.name!! }).forEach { assertTrue("$it in $shown", it in shown) }
        // Expected header texts come from the app's own format resources, filled with the counts
        // as strings.
        assertTrue(shown.toString(), main.getString(R.string.available_coupon_format, "2") in shown)
        assertTrue(shown.toString(), main.getString(R.string.disable_coupon_format, "1") in shown)

        // Applying with nothing chosen returns nothing and keeps the sheet open.
        click(sheet, "쿠폰 적용하기")
        assertNull(result)
        // The == true comparison treats a missing dialog the same as a closed one.
        assertTrue(sheet.dialog?.isShowing == true)

        // The second coupon, then apply: the order gets that coupon back and the sheet closes.
        click(sheet, coupons[1].name!!)
        click(sheet, "쿠폰 적용하기")
        settle(60) { result }
        // The map holds only the "Coupons" key with the chosen coupon; Coupon is compared by data
        // class equality.
        assertEquals(mapOf("Coupons" to coupons[1]), result)
        assertFalse(sheet.dialog?.isShowing == true)
    }

    @Test
    fun clearingTheOrdersCouponReturnsNone() {
        // The sheet opened on a stackable (market) section with the order's current coupon chosen.
        val main = startMainScreen()
        settle(60) { false }
        // "Coupons" is set to coupons[0] below, so the sheet opens with that coupon as the order's
        // current choice.
        val coupons = arrayListOf(coupon(1, "마켓 10% 할인", true), coupon(2, "마켓 1,000원 할인", true))
        var result: Map<String, Any?>? = null
        val sheet = openSheet<DismissableSheetFragment>(main, sheetFactory(ActionStyle.CHOICE_COUPON) { DismissableSheetFragment() }, ActionStyle.CHOICE_COUPON,
            mapOf("IS_STACKABLE_COUPON_SECTION" to true, "KEY_COUPON_LIST" to coupons, "Coupons" to coupons[0]), "choice-coupon") { result = it }
        // With IS_STACKABLE_COUPON_SECTION true, this section heading is expected instead of the
        // one checked in the first test.
        assertTrue("마켓 중복 쿠폰" in texts(sheetRoot(sheet)))
        // There is no apply click: choosing the no-coupon option returns at once.
        click(sheet, main.getString(R.string.no_choose_1))
        settle(60) { result }
        // The key is still present but maps to null, which differs from a null result.
        assertEquals(mapOf("Coupons" to null), result)
    }

    @Test
    fun aCouponForOtherPayMethodsAsksFirstAndIsAppliedOnlyOnYes() {
        // The order pays by NAVERPAY; the coupon is for cards only.
        val main = startMainScreen()
        settle(60) { false }
        // copy limits the coupon to the CARD pay method, while PAYMENT_KEY below names a different
        // one; that mismatch is what brings up the question.
        val cardOnly = coupon(7, "카드 결제 5% 할인", true).copy(payMethods = listOf(CouponPayMethod("CARD", "신용카드")))
        var result: Map<String, Any?>? = null
        val sheet = openSheet<DismissableSheetFragment>(main, sheetFactory(ActionStyle.CHOICE_COUPON) { DismissableSheetFragment() }, ActionStyle.CHOICE_COUPON,
            mapOf("IS_STACKABLE_COUPON_SECTION" to false, "KEY_COUPON_LIST" to arrayListOf(cardOnly), "Coupons" to null, "PAYMENT_KEY" to "NAVERPAY"), "choice-coupon") { result = it }

        // "No": nothing is chosen, so applying still returns nothing.
        clickText(sheetRoot(sheet), cardOnly.name!!)
        // takeIf keeps settle looking until the latest dialog is showing; if none appears within
        // the wait, the test fails with this message.
        val asked = settle(60) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } } ?: throw AssertionError("no pay method question")
        assertTrue(texts(asked.window!!.decorView).toString(), texts(asked.window!!.decorView).any { "로만 결제할 수 있어요" in it })
        // The negative button leaves the coupon unchosen, which the apply click below confirms by
        // returning nothing.
        asked.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        settle(60) { false }
        click(sheet, "쿠폰 적용하기")
        assertNull(result)

        // "Yes": the coupon is chosen and applied at once.
        clickText(sheetRoot(sheet), cardOnly.name!!)
        // The !== check ensures a fresh question is found, not the dismissed first one still
        // recorded as the latest.
        val again = settle(60) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it !== asked } } ?: throw AssertionError("no second question")
        // A yes applies at once: the result arrives without an apply click.
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle(60) { result }
        assertEquals(mapOf("Coupons" to cardOnly), result)
    }

    /**
     * Every click is followed by settling, so the next assertion sees the sheet after the click
     * has been handled.
     */
    private fun click(sheet: DismissableSheetFragment, text: String) {
        clickText(sheetRoot(sheet), text)
        settle(60) { false }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
