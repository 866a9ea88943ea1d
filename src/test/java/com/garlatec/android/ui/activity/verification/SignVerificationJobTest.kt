/*
 * Checks the two outcomes of the sign-up verification against the test backend. verify builds the
 * same SIGN_VERIFICATION intent an email sign-up uses, carrying VerificationParams.Email and the
 * SIGN_UP auth context. It asserts that the manifest resolves this intent to
 * SignVerificationActivity, then hands the built screen to verifyByCode. A number no member has
 * must lead to SIGN_UP with the number, the EMAIL sign channel and a success toast. A member's
 * number must lead to ACCOUNT_INFO with that member and the number.
 */
package com.garlatec.android.ui.activity.verification

import android.content.pm.PackageManager
import app.navigation.NavigationRequest
import app.signup2.AccountInfoNavigationParams
import auth.AuthContext
import auth.verification.VerificationParams
import backend.BackendStore
import channel.SignChannel
import com.garlatec.android.R
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The sign-up's phone verification (SIGN_VERIFICATION), as the sign-in screen's email sign-up opens it: a new
 * number goes on to the sign-up form (SIGN_UP) with the verified number; a member's number goes to that
 * member's account info (ACCOUNT_INFO) instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class SignVerificationJobTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun verify(number: String): SignVerificationActivity {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        // The intent SignInFlowPresenter.openSignVerification builds for an email sign-up.
        val intent = NavigationRequest("com.meltatec.intent.action.SIGN_VERIFICATION",
            extras = mapOf("SIGN_VERIFICATION_PARAMS" to VerificationParams.Email, "auth_context" to AuthContext.SIGN_UP)).toIntent(app)
        val resolved = app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        // Fails here, before any UI work, if the action maps to another activity or to none.
        assertEquals(SignVerificationActivity::class.java.name, resolved?.activityInfo?.name)
        intent.setClassName(app, resolved!!.activityInfo.name)
        val screen = Robolectric.buildActivity(SignVerificationActivity::class.java, intent).setup().get()
        // The sign-up title is the text verifyByCode waits for before typing.
        verifyByCode(screen, app.getString(R.string.sign_up_title), number, store)
        return screen
    }

    @Test
    fun aNewNumberGoesOnToTheSignUpForm() {
        val screen = verify("01055556666")
        val next = settle { shadowOf(screen).nextStartedActivity } ?: throw AssertionError("nothing started")
        assertEquals("com.meltatec.intent.action.SIGN_UP", next.action)
        assertEquals("01055556666", next.getStringExtra("verified_phone_number"))
        // The sign channel travels as a Serializable extra and is compared with the enum constant
        // after it is read back.
        assertEquals(SignChannel.EMAIL, next.getSerializableExtra("signChannel"))
        // A toast may carry plain text or a custom view; the text is taken from whichever is set,
        // and a view's texts are joined with ", ".
        val toast = ShadowToast.getTextOfLatestToast()?.toString() ?: ShadowToast.getLatestToast()?.view?.let { texts(it) }?.joinToString()
        assertEquals(app.getString(R.string.success_verify), toast)
    }

    @Test
    fun aMembersNumberGoesToItsAccountInfo() {
        val screen = verify("01023456789")
        val next = settle { shadowOf(screen).nextStartedActivity } ?: throw AssertionError("nothing started")
        assertEquals("com.meltatec.intent.action.ACCOUNT_INFO", next.action)
        val params = next.getParcelableExtra<AccountInfoNavigationParams>("ACCOUNT_INFO_PARAMS")!!
        assertEquals("jiwoo@example.com", params.registeredMember.email)
        // This target's params name the number verifiedPhone, not verifiedPhoneNumber as the other
        // targets do.
        assertEquals("01023456789", params.verifiedPhone)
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
