/*
 * Runs the sign-in troubleshoot verification against the test backend. verify builds an explicit
 * intent for the activity with the SIGN_IN auth context, and verifyByCode sends and enters the
 * issued code for the given number. A member's number must lead to password registration, with
 * that member and the number in the parcelled parameters. An unknown number must show a dialog,
 * start nothing, and finish the screen once OK is tapped. Unlike the registration test, no member
 * is signed in first.
 */
package com.garlatec.android.ui.activity.verification

import androidx.appcompat.app.AlertDialog
import app.navigation.NavigationRequest
import app.signup2.RegisterPasswordNavigationParams
import auth.AuthContext
import backend.BackendStore
import com.garlatec.android.R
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
import org.robolectric.shadows.ShadowDialog

/**
 * The login troubleshoot's phone verification, opened as the sign-in form's "can't sign in with a social
 * account?" link opens it: a verified number of a member goes on to that member's password registration
 * (REGISTER_PASSWORD); a number no member has gets the "no account" dialog, whose OK closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class SignInVerificationJobTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun verify(number: String): SignInVerificationActivity {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        // Names the class directly with no action, so no manifest resolution is checked for this
        // screen.
        val intent = NavigationRequest(action = null, className = SignInVerificationActivity::class.java.name, extras = mapOf("auth_context" to AuthContext.SIGN_IN)).toIntent(app)
        val screen = Robolectric.buildActivity(SignInVerificationActivity::class.java, intent).setup().get()
        // The title is the text verifyByCode waits for before it types anything.
        verifyByCode(screen, app.getString(R.string.sign_in_verification_title), number, store)
        return screen
    }

    @Test
    fun aMembersNumberGoesOnToItsPasswordRegistration() {
        val screen = verify("01012345678")
        val next = settle { shadowOf(screen).nextStartedActivity } ?: throw AssertionError("nothing started")
        assertEquals("com.meltatec.intent.action.REGISTER_PASSWORD", next.action)
        val params = next.getParcelableExtra<RegisterPasswordNavigationParams>("REGISTER_PASSWORD_PARAMS")!!
        assertEquals("mina@example.com", params.registeredMember.email)
        assertEquals("01012345678", params.verifiedPhoneNumber)
        assertEquals(AuthContext.SIGN_IN, params.authContext)
    }

    @Test
    fun aNumberOfNoMemberSaysSoAndClosesOnOk() {
        val screen = verify("01099990000")
        // as? AlertDialog yields null until a dialog of that type is the latest shown, which keeps
        // settle waiting.
        val dialog = settle { ShadowDialog.getLatestDialog() as? AlertDialog } ?: throw AssertionError("no dialog shown")
        // The message is looked for among all texts in the dialog's window; the first argument
        // prints those texts when it is missing.
        assertTrue(texts(dialog.window!!.decorView).toString(), app.getString(R.string.sign_in_verification_not_exist_social_account) in texts(dialog.window!!.decorView))
        // Checked before OK is tapped: an unknown number must not have started any next screen.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The OK click's finish may land on a later loop turn, hence the settle.
        assertTrue(settle { screen.isFinishing } == true)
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
