/*
 * Opens the create-new-account sheet with SignChannel.KAKAO under "signChannel" and checks its
 * question text. Tapping the create button must return the same channel under the same key and
 * close the dialog. The opener therefore gets back the channel it passed in.
 */
package app.account.ui

import action.ActionStyle
import channel.SignChannel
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
 * The create-new-account sheet (ActionStyle.CREATE_NEW_ACCOUNT) opened the way the program's
 * dialog handler opens it for "not my account" (pellatra/CreateNewAccountAction passes the channel).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class CreateNewAccountSheetTest {
    @Test
    fun theSheetAsksForANewAccountAndReturnsTheChannel() {
        val main = startMainScreen()
        settle(60) { false }
        var result: Map<String, Any?>? = null
        val sheet = openSheet<SignInFragment>(main, sheetFactory(ActionStyle.CREATE_NEW_ACCOUNT) { SignInFragment() },
            ActionStyle.CREATE_NEW_ACCOUNT, mapOf("signChannel" to SignChannel.KAKAO), "new-account") { result = it }
        val shown = texts(sheetRoot(sheet))
        // any with contains matches the question inside a longer text node, unlike the exact
        // matches used elsewhere.
        assertTrue(shown.toString(), shown.any { it.contains("새로 가입할까요?") })

        clickText(sheetRoot(sheet), "새 계정 만들기")
        settle(60) { result }
        // The expected map equals the input map, so the sheet answers with exactly the one key it
        // was given.
        assertEquals(mapOf("signChannel" to SignChannel.KAKAO), result)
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
