package com.garlatec.android.ui.activity.sign

import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.navigation.NavigationRequest
import app.signup2.AccountInfoNavigationParams
import backend.BackendStore
import channel.SignChannel
import com.garlatec.android.all
import com.garlatec.android.clickText
import com.garlatec.android.resumeComposeDispatcher
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import com.meltatec.feature.auth.domain.dto.RegisteredMember
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Email verification as the account info screen opens it (EMAIL_VERIFICATION, from the row of a
 * member registered with a social channel): the member's full email id gets a code from the
 * backend, the code verifies the email, and the password change step that follows sets the
 * member's new password at the backend.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class EmailVerificationJobTest {
    // The code step's countdowns may leave work queued on Compose's dispatcher.
    @Before
    fun resume() = resumeComposeDispatcher()

    /** The account info screen of jiwoo, registered with Kakao; its row opens the email verification through the manifest. */
    private fun openFromAccountInfo(): AblyEmailVerificationActivity {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        val member = RegisteredMember(7002L, "jiwoo@example.com", listOf("kakao"), null)
        val info = NavigationRequest(
            "com.meltatec.intent.action.ACCOUNT_INFO",
            extras = mapOf("ACCOUNT_INFO_PARAMS" to AccountInfoNavigationParams(member, SignChannel.KAKAO)),
        ).toIntent(app).setClassName(app, AblyAccountInfoActivity::class.java.name)
        val account = Robolectric.buildActivity(AblyAccountInfoActivity::class.java, info).setup().get()
        settle { "소셜 로그인이 되지 않아요" in texts(account.window.decorView) }
        clickText(roots(account.window.decorView).first(), "소셜 로그인이 되지 않아요")

        val request = settle { shadowOf(account).nextStartedActivity } ?: throw AssertionError("no screen opened")
        assertEquals("com.meltatec.intent.action.EMAIL_VERIFICATION", request.action)
        val resolved = app.packageManager.resolveActivity(Intent(request).setComponent(null), PackageManager.MATCH_DEFAULT_ONLY)
        assertEquals(AblyEmailVerificationActivity::class.java.name, resolved?.activityInfo?.name)
        request.setClassName(app, resolved!!.activityInfo.name)
        val screen = Robolectric.buildActivity(AblyEmailVerificationActivity::class.java, request).setup().get()
        settle { "인증 번호 발송" in texts(screen.window.decorView) }
        return screen
    }

    private fun root(screen: AblyEmailVerificationActivity) = roots(screen.window.decorView).first()

    private fun fields(screen: AblyEmailVerificationActivity) = all(root(screen)).filter { it.config.contains(SemanticsActions.SetText) }

    private fun type(screen: AblyEmailVerificationActivity, index: Int, text: String) {
        fields(screen)[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle { fields(screen).getOrNull(index)?.config?.getOrNull(SemanticsProperties.EditableText)?.text == text }
    }

    private fun latestToast() =
        ShadowToast.getTextOfLatestToast()?.toString() ?: ShadowToast.getLatestToast()?.view?.let { texts(it) }?.joinToString()

    @Test
    fun theSentCodeVerifiesTheEmailAndSetsANewPassword() {
        val screen = openFromAccountInfo()
        assertTrue(texts(screen.window.decorView).toString(), "이메일 인증" in texts(screen.window.decorView))

        type(screen, 0, "jiwoo")
        clickText(root(screen), "인증 번호 발송")
        val issued = settle { store.verificationCodes.values.firstOrNull { it.first == "jiwoo@example.com" } }
            ?: throw AssertionError("no code issued")
        settle { "인증 메일이 발송되었습니다" in texts(screen.window.decorView) }

        type(screen, 0, issued.second)
        clickText(root(screen), "인증 완료")
        // The verified email leads to the password change step, for that email.
        settle { "새 비밀번호를 입력해주세요" in texts(screen.window.decorView) }
        assertTrue(texts(screen.window.decorView).toString(), texts(screen.window.decorView).any { it.startsWith("jiwoo@example.com") })

        type(screen, 0, "newpass99")
        type(screen, 1, "newpass99")
        clickText(root(screen), "비밀번호 변경")
        settle { store.member(7002L)!!.get("password").asString == "newpass99" }
        assertEquals("newpass99", store.member(7002L)!!.get("password").asString)

        // The confirmation (its words kept together by no-break spaces) signs in with the new password and opens sign-in.
        val dialog = settle { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } ?: throw AssertionError("no dialog shown")
        assertTrue(texts(dialog.window!!.decorView).toString(), "이메일 비밀번호 변경이 완료되었어요" in texts(dialog.window!!.decorView).toString().replace('\u00A0', ' '))
        clickText(roots(dialog.window!!.decorView).first(), "확인")
        val sign = settle { shadowOf(screen).nextStartedActivity } ?: throw AssertionError("no screen opened")
        assertEquals("com.meltatec.intent.action.SIGN", sign.action)
        assertTrue(sign.getBooleanExtra("from_email_validation", false))
    }

    @Test
    fun anotherEmailOrAWrongCodeIsRefused() {
        val screen = openFromAccountInfo()

        // An id that is not the member's gets no code: the backend's message, and the step stays.
        type(screen, 0, "someone")
        clickText(root(screen), "인증 번호 발송")
        settle { latestToast() == "가입된 이메일과 일치하지 않아요" }
        assertEquals("가입된 이메일과 일치하지 않아요", latestToast())
        assertTrue(store.verificationCodes.values.none { it.first == "someone@example.com" })
        assertTrue("인증 번호 발송" in texts(screen.window.decorView))

        type(screen, 0, "jiwoo")
        clickText(root(screen), "인증 번호 발송")
        val issued = settle { store.verificationCodes.values.lastOrNull { it.first == "jiwoo@example.com" } }
            ?: throw AssertionError("no code issued")
        settle { "인증 메일이 발송되었습니다" in texts(screen.window.decorView) }

        // A wrong code: the backend's message, the code step stays and the code is still valid.
        val wrong = if (issued.second == "000000") "111111" else "000000"
        type(screen, 0, wrong)
        clickText(root(screen), "인증 완료")
        settle { latestToast() == "인증번호가 맞지 않아요" }
        assertEquals("인증번호가 맞지 않아요", latestToast())
        assertTrue("인증 메일이 발송되었습니다" in texts(screen.window.decorView))
        assertFalse("새 비밀번호를 입력해주세요" in texts(screen.window.decorView))
        assertTrue(store.verificationCodes.values.any { it == issued })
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
