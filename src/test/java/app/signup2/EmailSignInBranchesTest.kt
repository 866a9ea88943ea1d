/*
 * Covers two outcomes of email sign-in on AblySignActivity against the backend store: failed
 * logins, and an email that belongs to a member of another channel. Each test first edits a store
 * member. Then openForm starts the screen, type fills fields by test tag through SetText, and
 * login presses the button carrying the login string. Errors are read from the texts under each
 * tagged field. The other-channel case is read from the intent the activity starts.
 */
package app.signup2

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.intent.action.IntentAction
import app.navigation.NavigationRequest
import backend.BackendStore
import com.garlatec.android.R
import com.garlatec.android.all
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Email sign-in's other outcomes: a failed login names the field at fault (error code 1 = email, 2 = password); an email of another channel's member opens its account info. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class EmailSignInBranchesTest {
    @Test
    fun aWrongPasswordIsShownUnderThePasswordAndAnUnknownEmailUnderTheEmail() {
        // A member who has agreed to the unified account terms (else the terms sheet comes first).
        store.members.first { it.get("email")?.asString == "mina@example.com" }.addProperty("terms_agreed", true)
        val (activity, decor) = openForm()
        type(decor, "이메일입력", "mina@example.com")
        type(decor, "비밀번호입력", "wrong-pass1")
        login(decor)
        // The error must appear within the password field's own node. The next line checks that
        // the email field does not carry it.
        assertTrue(texts(decor).toString(), settle { "비밀번호가 맞지 않아요" in texts(field(decor, "비밀번호입력")) } == true)
        assertFalse("비밀번호가 맞지 않아요" in texts(field(decor, "이메일입력")))
        assertFalse(activity.isFinishing)

        // Only the email is replaced here; the wrong password typed before is left in its field.
        type(decor, "이메일입력", "nobody@example.com")
        login(decor)
        assertTrue(texts(decor).toString(), settle { "가입되지 않은 이메일이에요" in texts(field(decor, "이메일입력")) } == true)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anEmailRegisteredThroughAnotherChannelOpensItsAccountInfo() {
        // jiwoo signed up with Kakao: signing in by email is not allowed, the account info tells her how she joined.
        store.members.first { it.get("email")?.asString == "jiwoo@example.com" }.addProperty("channel", "kakao")
        val (activity, decor) = openForm()
        type(decor, "이메일입력", "jiwoo@example.com")
        type(decor, "비밀번호입력", "test1234")
        login(decor)
        // settle yields null if no activity starts, which becomes the failure.
        val next = settle { shadowOf(activity).nextStartedActivity } ?: throw AssertionError("no screen opened")
        assertEquals("com.meltatec.intent.action.ACCOUNT_INFO", next.action)
        // The account info arrives as one object under ACCOUNT_INFO_PARAMS. Its channel names are
        // lowercased before the comparison, so the letter case the backend uses does not matter.
        val params = next.extras!!.get("ACCOUNT_INFO_PARAMS") as AccountInfoNavigationParams
        assertEquals("jiwoo@example.com", params.registeredMember.email)
        assertEquals(listOf("kakao"), params.registeredMember.channels.map { it.lowercase() })
        // signChannel records that the attempt came through the email form.
        assertEquals(channel.SignChannel.EMAIL, params.signChannel)
        // No session: the sign screen stays.
        assertFalse(activity.isFinishing)
    }

    /**
     * Opens the sign screen as the program does, with highlight off. It returns the activity and
     * its decor once the email title shows, after setting up the startup provider first.
     */
    private fun openForm(): Pair<AblySignActivity, View> {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        val intent = NavigationRequest(IntentAction.Sign, extras = mapOf("highlight" to false)).toIntent(app)
        val activity = Robolectric.buildActivity(AblySignActivity::class.java, intent).setup().get()
        val decor = activity.window.decorView
        assertTrue(texts(decor).toString(), settle { app.getString(R.string.login_by_email_title) in texts(decor) } == true)
        return activity to decor
    }

    /**
     * Matches on the test tag alone and returns the first node found, failing with the tag's name
     * when none has it.
     */
    private fun field(decor: View, tag: String): SemanticsNode =
        node(decor) { it.config.getOrNull(SemanticsProperties.TestTag) == tag } ?: throw AssertionError("no '$tag' on the screen")

    /**
     * A member overload for a semantics node. Calls with a View still resolve to the imported
     * texts, since this overload does not apply to them.
     */
    private fun texts(node: SemanticsNode): List<String> = com.garlatec.android.texts(node)

    private fun type(decor: View, tag: String, text: String) {
        // SetText replaces the field's whole text in one step. The few settle rounds that follow
        // let the form react.
        field(decor, tag).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        settle(5) { null }
    }

    private fun login(decor: View) {
        val label = RuntimeEnvironment.getApplication().getString(R.string.login)
        // The label node itself need not be clickable. The code starts from it, walks up through
        // its parents, and clicks the first clickable node inside the nearest ancestor that has
        // one.
        val button = node(decor) { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }!!
        generateSequence(button) { it.parent }.firstNotNullOf { up -> all(up).firstOrNull { SemanticsActions.OnClick in it.config } }
            .config[SemanticsActions.OnClick].action!!()
        // Ten rounds let the login request and its result reach the screen before the caller
        // checks.
        settle(10) { null }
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
