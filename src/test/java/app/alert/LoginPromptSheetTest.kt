/*
 * Opens LoginPromptFragment over a started main screen, with the arguments that carry the view and
 * click analytics events and the description line. It then reads the dialog window's texts and
 * clicks the sign-up button through its Compose semantics. Finally it checks that the intent the
 * main activity started is the sign-in action and that it resolves to AblySignActivity.
 */
package app.alert

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import analytics.AnalyticsEvent
import app.auth4.AnonymousParams
import app.intent.action.IntentAction
import com.garlatec.android.ui.activity.sign.AblySignActivity
import com.garlatec.android.all
import com.garlatec.android.openSheet
import com.garlatec.android.settle
import com.garlatec.android.sheetFactory
import com.garlatec.android.sheetRoot
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import target.ActionGroup

/**
 * The sign-up prompt an anonymous user gets (ActionGroup.ANONYMOUS), opened with the arguments
 * the like limit sends (app/cart/recommend/ShowLikePopupFunction).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class LoginPromptSheetTest {
    @Test
    fun thePromptTellsWhyAndItsButtonOpensSignIn() {
        val main = startMainScreen()
        // The block never yields a result, so this call only gives the main screen time to settle
        // before the sheet opens.
        settle(3) { false }
        // The sheet is built by the factory for the ANONYMOUS group, gets its AnonymousParams
        // under the "ANONYMOUS_PARAM" key and is shown with the tag "anonymous".
        val sheet = openSheet<LoginPromptFragment>(main, sheetFactory(ActionGroup.ANONYMOUS) { LoginPromptFragment() }, ActionGroup.ANONYMOUS, mapOf(
            "ANONYMOUS_PARAM" to AnonymousParams(
                eventView = AnalyticsEvent.VIEW_POPUP_LIKE_GOODS_LIMIT,
                eventClick = AnalyticsEvent.CLICK_LIKE_POPUP_SIGN_UP,
                description = "상품 5개 찜 완료!"
            )
        ), "anonymous")

        // The texts come from the dialog's own window, because a bottom sheet draws outside the
        // activity's decor view.
        val shown = texts(sheet.dialog!!.window!!.decorView)
        assertTrue(shown.toString(), "상품 5개 찜 완료!" in shown)
        assertTrue(shown.toString(), "지금 가입하고\n더 많은 상품을 만나보세요" in shown)

        // A Text semantics value is a list, so the node matches when any of its strings equals the
        // button label exactly.
        val button = all(sheetRoot(sheet)).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "5초 만에 회원가입 / 로그인" }
        }
        // The label's node may not be the clickable one, so the walk goes up through parents to
        // the first node with an OnClick action and invokes it.
        generateSequence(button) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val next = settle { shadowOf(main).nextStartedActivity } ?: throw AssertionError("the button opened nothing")
        // The sign-in request (IntentAction.Sign), and the sign-in screen answers it.
        assertEquals(IntentAction.Sign.toString(), next.action)
        // The action is resolved through the manifest, which proves the sign-in screen is the
        // activity that answers the request.
        assertEquals(AblySignActivity::class.java.name, main.packageManager.resolveActivity(next, 0)?.activityInfo?.name)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
