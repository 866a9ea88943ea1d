/*
 * Drives RegisterPasswordActivity under Robolectric. The activity is launched with the intent
 * NavigationRequest builds for the REGISTER_PASSWORD action, which carries a RegisteredMember and
 * a phone number in its REGISTER_PASSWORD_PARAMS extra. The first test taps the account card and
 * the help row through Compose semantics actions, then checks the dialog and the intents the
 * screen starts. The other two fill the screen's view model directly, then check its dialog and
 * the password the backend keeps. The backend starts once per class and the tests read its
 * BackendStore, so each test that saves uses its own member sno and phone number.
 */
package app.signup2

import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import app.navigation.NavigationRequest
import auth.AuthContext
import com.garlatec.android.R
import com.garlatec.android.clickable
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import androidx.lifecycle.ViewModelProvider
import backend.BackendStore
import com.garlatec.android.ui.activity.sign.AblySignActivity
import com.garlatec.android.ui.activity.sign.RegisterPasswordActivity
import com.meltatec.feature.auth.domain.dto.RegisteredMember
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The login troubleshoot screen (REGISTER_PASSWORD) as the sign-in verification opens it for the member
 * its phone verification found: the account's sign-in methods, going on to sign in with it, and the help link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class RegisterPasswordJobTest {
    @Test
    fun theFoundAccountIsShownAndLeadsToTheEmailSignIn() {
        val app = RuntimeEnvironment.getApplication()
        // The androidx startup provider is set up by hand under this authority before any activity
        // is built, so the initializers it runs are in place for the screen.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        val member = RegisteredMember(7L, "mi***@example.com", listOf("kakao", "email"), 31L)
        val intent = NavigationRequest(
            "com.meltatec.intent.action.REGISTER_PASSWORD",
            extras = mapOf("REGISTER_PASSWORD_PARAMS" to RegisterPasswordNavigationParams(member, "01012345678", AuthContext.SIGN_UP)),
        ).toIntent(app)
        // Resolving through the package manager shows the manifest maps this action to
        // RegisterPasswordActivity, so building that class directly below stands for a real
        // navigation.
        assertEquals(RegisterPasswordActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)

        val activity = Robolectric.buildActivity(RegisterPasswordActivity::class.java, intent).setup().get()
        val decor = activity.window.decorView
        // Comparing with true turns a wait that never sees the masked email into a failure whose
        // message lists the screen's texts.
        assertTrue(texts(decor).toString(), settle { "mi***@example.com" in texts(decor) } == true)
        val shown = texts(decor)
        assertTrue(shown.toString(), app.getString(R.string.register_password_screen_title) in shown)
        assertTrue(app.getString(R.string.auth_signup_sns_login_account) in shown)
        assertTrue("내 이메일 전체 확인" in shown)

        // The account card asks first; confirming opens the email sign-in form.
        val root = roots(decor).first()
        // The card is the first clickable semantics node whose texts include the masked email; its
        // OnClick action is invoked directly rather than through touch events.
        clickable(root).first { "mi***@example.com" in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        // The safe cast leaves the result null while the latest dialog is missing or is not an
        // AlertDialog, so only an AlertDialog is taken.
        val ask = settle { ShadowDialog.getLatestDialog() as? AlertDialog } ?: throw AssertionError("no dialog shown")
        assertTrue(texts(ask.window!!.decorView).toString(), app.getString(R.string.account_info_go_to_login) in texts(ask.window!!.decorView))
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // nextStartedActivity takes the intent off the shadow's queue, so the FAQ check below sees
        // only what is started after this.
        val signIn = settle { shadowOf(activity).nextStartedActivity }
        assertEquals("com.meltatec.intent.action.SIGN", signIn?.action)
        // The extra must be present and false; a missing key gives null and fails this check.
        assertEquals(false, signIn!!.extras!!.get("highlight"))

        // "Couldn't sign in." opens the sign-in trouble FAQ.
        clickable(root).first { app.getString(R.string.sign_fail_unable_to_sign_in) in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        val faq = settle { shadowOf(activity).nextStartedActivity }
        assertEquals("com.meltatec.intent.action.WEB", faq?.action)
        assertEquals("help/faq/5?title=FAQ&inquiry=true", faq!!.getStringExtra("url"))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aRegisteredPasswordLeadsToTheEmailSignIn() {
        val (app, activity) = openForFoundMember(7002L, "01023456789", "ji***@example.com")
        // The screen draws no email form or save button (showEmailForm/showButton false): the view model's save is called.
        val model = ViewModelProvider(activity)[RegisterPasswordViewModel::class.java]
        // The confirmation matches the password, so the email is the only input this test changes
        // against the refusal test.
        model.emailPasswordModel.validateEmail("jiwoo@example.com")
        model.emailPasswordModel.validatePassword("newpass12")
        model.emailPasswordModel.onConfirmPasswordChanged("newpass12")
        model.onClickChange()

        // Saved at the backend for the member the number found, then the success dialog; its confirm opens sign-in on the email form.
        val saved = settle { ShadowDialog.getLatestDialog() as? AlertDialog } ?: throw AssertionError("no dialog shown")
        assertTrue(texts(saved.window!!.decorView).toString(), app.getString(R.string.register_password_success) in texts(saved.window!!.decorView))
        // The backend member is found by the phone number the screen was opened with, and its
        // password must now hold the new value.
        assertEquals("newpass12", store.members.first { it.get("mobile")?.asString == "01023456789" }.get("password")?.asString)
        saved.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val signIn = settle { shadowOf(activity).nextStartedActivity } ?: throw AssertionError("sign-in not opened")
        assertEquals("com.meltatec.intent.action.SIGN", signIn.action)
        assertEquals(AblySignActivity::class.java.name, app.packageManager.resolveActivity(signIn, 0)?.activityInfo?.name)
        // Robolectric starts no activity on its own, so the started intent is fed to
        // AblySignActivity by hand, and its email sign-in title must appear.
        val screen = Robolectric.buildActivity(AblySignActivity::class.java, signIn).setup().get()
        assertTrue(texts(screen.window.decorView).toString(), settle { app.getString(R.string.login_by_email_title) in texts(screen.window.decorView) } == true)

        // SIGN_IN (sent by the left-out copies of these view models) opens the same sign screen.
        val signInAction = NavigationRequest("com.meltatec.intent.action.SIGN_IN").toIntent(app)
        assertEquals(AblySignActivity::class.java.name, app.packageManager.resolveActivity(signInAction, 0)?.activityInfo?.name)
    }

    @Test
    fun aRefusedPasswordShowsTheErrorAndStays() {
        // A third member and number keep this refused save apart from the member another test
        // changes in the shared store.
        val (app, activity) = openForFoundMember(7003L, "01034567890", "se***@example.com")
        val model = ViewModelProvider(activity)[RegisterPasswordViewModel::class.java]
        // Another email than the found member's is refused (code 22): the field says so and the server's message is shown.
        model.emailPasswordModel.validateEmail("other@example.com")
        model.emailPasswordModel.validatePassword("newpass12")
        model.emailPasswordModel.onConfirmPasswordChanged("newpass12")
        model.onClickChange()

        val error = settle { ShadowDialog.getLatestDialog() as? AlertDialog } ?: throw AssertionError("no dialog shown")
        val shown = texts(error.window!!.decorView)
        assertTrue(shown.toString(), "가입할 때 쓴 이메일과 달라요" in shown)
        // The mismatch message must also reach the email field's state, not only the dialog.
        assertEquals(app.getString(R.string.register_password_not_match_email_address), model.emailPasswordModel.emailStateFlow.value.errorMessage)
        // The refusal leaves the member's stored password at its earlier value.
        assertEquals("test1234", store.members.first { it.get("mobile")?.asString == "01034567890" }.get("password")?.asString)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }

    /**
     * Builds the REGISTER_PASSWORD intent for a member with only the kakao method, launches the
     * activity and waits until the masked email is drawn.
     */
    private fun openForFoundMember(sno: Long, phone: String, maskedEmail: String): Pair<android.app.Application, RegisterPasswordActivity> {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        val member = RegisteredMember(sno, maskedEmail, listOf("kakao"), 31L)
        val intent = NavigationRequest(
            "com.meltatec.intent.action.REGISTER_PASSWORD",
            extras = mapOf("REGISTER_PASSWORD_PARAMS" to RegisterPasswordNavigationParams(member, phone, AuthContext.SIGN_UP)),
        ).toIntent(app)
        val activity = Robolectric.buildActivity(RegisterPasswordActivity::class.java, intent).setup().get()
        assertTrue(texts(activity.window.decorView).toString(), settle { maskedEmail in texts(activity.window.decorView) } == true)
        return app to activity
    }

    companion object {
        /**
         * Filled once by the class setup and read by the tests to look members up after a save.
         */
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            // Runs once before any test of the class, so all three tests share one backend and its
            // data.
            store = startBackend()
        }
    }
}
