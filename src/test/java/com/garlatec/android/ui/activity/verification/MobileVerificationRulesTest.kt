package com.garlatec.android.ui.activity.verification

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.navigation.NavigationRequest
import app.signup2.RegisterPasswordNavigationParams
import auth.AuthContext
import backend.BackendStore
import com.garlatec.android.R
import com.garlatec.android.all
import com.garlatec.android.clickable
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.alert.PrimaryAlertDialog
import com.garlatec.android.draw
import com.garlatec.android.find

/**
 * The rules of the phone verification by SMS code the verification screens share (here on the login
 * troubleshoot's screen): a code is checked at most five times before a new one is needed, and a code is
 * checked for the number it was sent to, after asking, when the number was changed since.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class MobileVerificationRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var root: SemanticsNode

    private fun fields() = all(root).filter { it.config.contains(SemanticsActions.SetText) }

    private fun type(field: Int, text: String) {
        fields()[field].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle { fields()[field].config.getOrNull(SemanticsProperties.EditableText)?.text == text }
    }

    /** The shown PrimaryAlertDialog's texts and its semantics root, once one shows. */
    private fun alert(screen: SignInVerificationActivity): SemanticsNode? {
        val dialog = screen.supportFragmentManager.findFragmentByTag("PrimaryAlertDialog_KEY") as? PrimaryAlertDialog ?: return null
        val decor = dialog.dialog?.window?.decorView ?: return null
        draw(decor)
        return find(decor)?.semanticsOwner?.unmergedRootSemanticsNode
    }

    private fun verifyButton() = clickable(root).last().config[SemanticsActions.OnClick].action!!.invoke()

    /** Opens the screen, sends a code to [number] and gives the code the backend issued. */
    private fun sendCode(number: String): Pair<SignInVerificationActivity, String> {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        val intent = NavigationRequest(action = null, className = SignInVerificationActivity::class.java.name, extras = mapOf("auth_context" to AuthContext.SIGN_IN)).toIntent(app)
        val screen = Robolectric.buildActivity(SignInVerificationActivity::class.java, intent).setup().get()
        settle { app.getString(R.string.sign_in_verification_title) in texts(screen.window.decorView) }
        root = roots(screen.window.decorView).first()
        type(0, number)
        val send = app.getString(R.string.send_verification_code)
        clickable(root).first { send in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        val issued = settle { store.verificationCodes.values.firstOrNull { it.first == number } } ?: throw AssertionError("no code issued")
        assertTrue(texts(screen.window.decorView).toString(), settle(rounds = 200) { fields().size == 2 } == true)
        return screen to issued.second
    }

    @Test
    fun afterFiveWrongCodesANewCodeIsNeeded() {
        val (screen, code) = sendCode("01011112222")
        val wrong = if (code == "000000") "111111" else "000000"
        type(1, wrong)
        repeat(5) { verifyButton(); settle(rounds = 20) { null } }
        // The code is still the backend's to check, but the sixth try is refused on the phone.
        assertTrue(store.verificationCodes.values.any { it.first == "01011112222" })
        verifyButton()
        val limit = "인증 요청 횟수를 초과했습니다.\n인증번호를 다시 받아주세요."
        val dialog = settle { alert(screen)?.takeIf { d -> texts(d).any { it.replace('\u00A0', ' ') == limit } } }
        assertTrue(alert(screen)?.let { texts(it) }.toString(), dialog != null)
    }

    @Test
    fun aChangedNumberIsVerifiedAsTheOneTheCodeWasSentToAfterAsking() {
        val (screen, code) = sendCode("01012345678")
        type(0, "01099998888")
        type(1, code)
        verifyButton()
        val ask = settle { alert(screen)?.takeIf { d -> texts(d).any { "01012345678" in it } } } ?: throw AssertionError("no number dialog")
        clickable(ask).first { node -> texts(node).any { it.replace('\u00A0', ' ') == "인증하기" } }.config[SemanticsActions.OnClick].action!!.invoke()
        // Verified for the first number: its member goes on to the password registration.
        val next = settle { shadowOf(screen).nextStartedActivity } ?: throw AssertionError("nothing started")
        assertEquals("01012345678", next.getParcelableExtra<RegisterPasswordNavigationParams>("REGISTER_PASSWORD_PARAMS")!!.verifiedPhoneNumber)
        assertEquals("01012345678", fields()[0].config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
