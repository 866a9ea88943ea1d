/*
 * Checks the IME actions of the email sign-in form in AblySignActivity. The test starts the
 * androidx.startup provider, opens the sign screen with highlight off and waits for the
 * login_by_email_title text. It then finds the email and password fields by test tag. Focus moves
 * only through semantics actions, so each focus state is read back after a few settle rounds.
 */
package app.signup

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.input.ImeAction
import app.intent.action.IntentAction
import app.navigation.NavigationRequest
import com.garlatec.android.R
import com.garlatec.android.node
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.sign.AblySignActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The email sign-in form's keyboard (IntentAction.SIGN opened on the form): Next on the email moves to the password, Done on the password closes the keyboard. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class SignInFormKeyboardTest {
    @Test
    fun nextMovesFromTheEmailToThePasswordAndDoneLeavesTheForm() {
        val app = RuntimeEnvironment.getApplication()
        // The startup InitializationProvider is set up by hand under its authority, so the app's
        // start-up steps run before the activity is built.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        val intent = NavigationRequest(IntentAction.Sign, extras = mapOf("highlight" to false)).toIntent(app)
        val decor = Robolectric.buildActivity(AblySignActivity::class.java, intent).setup().get().window.decorView
        // The decor's texts go into the failure message. Comparing settle's result with true turns
        // a null, from the title never showing, into a failure.
        assertTrue(texts(decor).toString(), settle { app.getString(R.string.login_by_email_title) in texts(decor) } == true)
        // The fields are lambdas so each assertion finds the field anew and reads its current
        // focus state.
        val email = { field(decor, "이메일입력") }
        val password = { field(decor, "비밀번호입력") }
        // Both IME actions are checked before any focus change: Next on the email and Done on the
        // password.
        assertEquals(ImeAction.Next, email().config[SemanticsProperties.ImeAction])
        assertEquals(ImeAction.Done, password().config[SemanticsProperties.ImeAction])

        // Focus must start on the email field. The IME action on it should then hand focus to the
        // password field.
        email().config[SemanticsActions.RequestFocus].action!!()
        settle(5) { null }
        assertTrue(email().config[SemanticsProperties.Focused])
        email().config[SemanticsActions.OnImeAction].action!!()
        settle(5) { null }
        assertTrue(password().config[SemanticsProperties.Focused])
        assertFalse(email().config[SemanticsProperties.Focused])

        // After Done on the password, neither field may hold focus.
        password().config[SemanticsActions.OnImeAction].action!!()
        settle(5) { null }
        assertFalse(password().config[SemanticsProperties.Focused])
        assertFalse(email().config[SemanticsProperties.Focused])
    }

    /** The text field tagged [tag] (the node that takes the text). */
    private fun field(decor: android.view.View, tag: String): SemanticsNode =
        node(decor) { it.config.getOrNull(SemanticsProperties.TestTag) == tag && SemanticsActions.OnImeAction in it.config }
            ?: throw AssertionError("no '$tag' field on the screen")

    /**
     * The backend starts once before the class's test.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
