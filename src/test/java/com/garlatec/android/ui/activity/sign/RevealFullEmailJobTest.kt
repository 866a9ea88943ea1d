/*
 * Drives the full-email reveal across three activities: a sign-up phone verification by code
 * against the local backend, the account info screen it starts, and the identity check that screen
 * starts. openCheck builds that chain and returns the account info screen, the intent that started
 * the check, and the check itself. Each test then works the check's Compose semantics tree. The
 * first test hands the check's result back to the account info screen with receiveResult, because
 * Robolectric does not route results between activities it builds one by one. The backend store is
 * started once and shared by both tests.
 */
package com.garlatec.android.ui.activity.sign

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.navigation.NavigationRequest
import auth.AuthContext
import auth.verification.VerificationParams
import backend.BackendStore
import com.garlatec.android.R
import com.garlatec.android.all
import com.garlatec.android.clickText
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.verification.SignVerificationActivity
import com.garlatec.android.ui.activity.verification.verifyByCode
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
import org.robolectric.shadows.ShadowDialog

/**
 * Revealing a member's full email: the sign-up's phone verification finds the member of the number and opens its
 * account info, whose "내 이메일 전체 확인" opens the identity check (AUTHENTICATION) on the member's latest order;
 * the order's receiver name, then its delivery address among the backend's choices, hand the full email back to the
 * account info screen. A wrong name is refused with the backend's message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class RevealFullEmailJobTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Resolves the request through the package manager as the system would and asserts that the
     * manifest maps it to [type]. It then makes the intent explicit and builds the activity
     * through setup. Copying into a new Intent keeps setClassName from changing the caller's
     * request.
     */
    private fun <A : Activity> open(request: Intent, type: Class<A>): A {
        val intent = Intent(request)
        val resolved = app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        assertEquals(type.name, resolved?.activityInfo?.name)
        intent.setClassName(app, resolved!!.activityInfo.name)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The account info of mina's number (its latest order 1001), then the identity check it opens. */
    private fun openCheck(): Triple<AblyAccountInfoActivity, Intent, AuthenticationActivity> {
        // Sets up the androidx startup provider first, so its initializers have run before the
        // first activity is created.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        val verification = open(NavigationRequest("com.meltatec.intent.action.SIGN_VERIFICATION",
            extras = mapOf("SIGN_VERIFICATION_PARAMS" to VerificationParams.Email, "auth_context" to AuthContext.SIGN_UP)).toIntent(app),
            SignVerificationActivity::class.java)
        // Completes the code verification for the number on the sign-up screen, using the shared
        // store.
        verifyByCode(verification, app.getString(R.string.sign_up_title), "01012345678", store)
        // nextStartedActivity removes the intent it returns, so each started screen is read once.
        // A null after settling fails with a named error.
        val toInfo = settle { shadowOf(verification).nextStartedActivity } ?: throw AssertionError("no account info")
        val info = open(toInfo, AblyAccountInfoActivity::class.java)
        settle { "내 이메일 전체 확인" in texts(info.window.decorView) }
        clickText(roots(info.window.decorView).first(), "내 이메일 전체 확인")
        val toCheck = settle { shadowOf(info).nextStartedActivity } ?: throw AssertionError("no identity check")
        // The default of -1 makes a missing extra fail the check instead of passing silently.
        assertEquals(1001L, toCheck.getLongExtra("latest_order_sno", -1))
        return Triple(info, toCheck, open(toCheck, AuthenticationActivity::class.java))
    }

    /**
     * Types into the first node that accepts SetText. It waits until a node with the next label is
     * clickable and carries no Disabled property, which means the screen has accepted the input,
     * and then clicks it.
     */
    private fun typeAndNext(screen: Activity, text: String) {
        val root = roots(screen.window.decorView).first()
        all(root).first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        val next = app.getString(R.string.next)
        settle { all(root).any { next in texts(it) && it.config.contains(SemanticsActions.OnClick) && it.config.getOrNull(SemanticsProperties.Disabled) == null } }
        clickText(root, next)
    }

    @Test
    fun theOrdersNameAndAddressRevealTheFullEmail() {
        val (info, toCheck, check) = openCheck()
        val decor = check.window.decorView
        settle { app.getString(R.string.authentication_enter_name_description) in texts(decor) }
        typeAndNext(check, "김미나")
        val address = "서울특별시 마포구 월드컵북로 396"
        // Both delivery addresses must be offered before one is picked. Comparing the result with
        // true fails on null as well as false, and the message lists the screen's texts.
        assertTrue(texts(decor).toString(), settle { address in texts(decor) && "부산광역시 해운대구 센텀중앙로 79" in texts(decor) } == true)
        clickText(roots(decor).first(), address)
        val complete = app.getString(R.string.complete)
        // Waits for the complete button to turn enabled after the address pick, in the same way
        // typeAndNext waits for next.
        settle { all(roots(decor).first()).any { complete in texts(it) && it.config.contains(SemanticsActions.OnClick) && it.config.getOrNull(SemanticsProperties.Disabled) == null } }
        clickText(roots(decor).first(), complete)
        assertTrue(settle { check.isFinishing } == true)
        val result = shadowOf(check)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("mina@example.com", result.resultIntent.getStringExtra("authentication_result_email"))

        // Delivers the recorded result to the account info screen under the same intent that
        // started the check, as the system does on return.
        shadowOf(info).receiveResult(toCheck, result.resultCode, result.resultIntent)
        assertTrue(texts(info.window.decorView).toString(), settle { "전체 아이디를 찾았어요!" in texts(info.window.decorView) } == true)
    }

    @Test
    fun aWrongNameIsRefused() {
        val (_, _, check) = openCheck()
        settle { app.getString(R.string.authentication_enter_name_description) in texts(check.window.decorView) }
        typeAndNext(check, "홍길동")
        // Accepts the latest dialog only while it is showing, so an earlier dismissed dialog
        // cannot pass.
        val dialog = settle { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } ?: throw AssertionError("no dialog shown")
        assertTrue(texts(dialog.window!!.decorView).toString(), "주문자 이름이 일치하지 않아요" in texts(dialog.window!!.decorView))
        // The refusal shows in two places: the backend's message in the dialog, and the
        // invalid-name text on the form itself.
        assertTrue(app.getString(R.string.authentication_invalid_name) in texts(check.window.decorView))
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
