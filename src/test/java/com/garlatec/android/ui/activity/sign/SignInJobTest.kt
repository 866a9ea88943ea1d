/*
 * Walks the sign-in screen opened by the SIGN action through four jobs against a local backend
 * store. The jobs are: email sign-in by a member who has agreed to the terms, the same sign-in
 * with the terms sheet first, the find-ID link with back navigation, and a channel login that
 * fails. Each test sets up the androidx startup provider, builds AblySignActivity, and drives its
 * Compose semantics through the private click and type helpers. Those helpers let the UI run after
 * each action. Success is read from the activity finishing with RESULT_OK, the member record in
 * the store, and the USER_TOKEN preference of the app's component. The store is shared by all
 * tests, so a change to a member's terms_agreed flag carries over to later tests.
 */
package com.garlatec.android.ui.activity.sign

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.di.AppComponent
import app.di.ComponentApplication
import app.intent.action.IntentAction
import app.navigation.NavigationRequest
import backend.BackendStore
import com.garlatec.android.R
import com.garlatec.android.all
import com.garlatec.android.clickText
import com.garlatec.android.fragments
import com.garlatec.android.node
import com.garlatec.android.settle
import com.garlatec.android.sheetRoot
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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

/** Sign-in as the program opens it (IntentAction.SIGN): the channel choice, then the email form, then the member's session. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class SignInJobTest {
    @Test
    fun aMemberSignsInWithEmailFromTheSignScreen() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        // A member who has agreed to the unified account terms.
        store.members.first { it.get("email")?.asString == "mina@example.com" }.addProperty("terms_agreed", true)
        // Resolving with flags 0 checks that the manifest routes the SIGN action to this activity.
        // The activity is then built directly from the same intent.
        val intent = NavigationRequest(IntentAction.Sign).toIntent(app)
        assertEquals(AblySignActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)

        val activity = Robolectric.buildActivity(AblySignActivity::class.java, intent).setup().get()
        val decor = activity.window.decorView
        // First the channel choice; the email form is not shown yet.
        assertTrue(texts(decor).toString(), settle { "3초 만에 카카오로 시작하기" in texts(decor) } == true)
        // The email form's title stays absent until the email icon is chosen.
        assertFalse(app.getString(R.string.login_by_email_title) in texts(decor))

        // The email icon is found by its content description, and click then walks to the nearest
        // clickable node.
        click(node(decor) { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("EMAIL 로그인 아이콘") == true }!!)
        assertTrue(texts(decor).toString(), settle { app.getString(R.string.login_by_email_title) in texts(decor) } == true)
        // Written as a lambda so that each call searches the current tree. A node found before
        // typing would hold stale properties once the form recomposes.
        val login = { node(decor) { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == app.getString(R.string.login) } == true }!! }
        // Disabled sits on the clickable node rather than on the text node, hence clickableOf.
        // With both fields empty the button is off.
        assertTrue(SemanticsProperties.Disabled in clickableOf(login()).config)

        type(decor, "이메일입력", "mina@example.com")
        type(decor, "비밀번호입력", "test1234")
        // With both fields filled, the same lookup finds the button enabled.
        assertFalse(SemanticsProperties.Disabled in clickableOf(login()).config)
        click(login())

        // Signed in: the member's token is kept and the screen closes with its result.
        assertTrue(settle { activity.isFinishing } == true)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val component = (app as ComponentApplication).component() as AppComponent
        // Reads the first value of the stored token. orEmpty turns a null into a blank string,
        // which fails the check.
        assertTrue(runBlocking { component.preferenceProvider.get().getString("USER_TOKEN").first() }.orEmpty().isNotBlank())
    }

    @Test
    fun anEmailMemberWithoutTheTermsAgreesOnTheTermsSheetAndIsSignedIn() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        // Removes the agreement from the shared member record, so this member signs in without it.
        val member = store.members.first { it.get("email")?.asString == "mina@example.com" }.apply { remove("terms_agreed") }
        val intent = NavigationRequest(IntentAction.Sign, extras = mapOf("highlight" to false)).toIntent(app)
        val activity = Robolectric.buildActivity(AblySignActivity::class.java, intent).setup().get()
        val decor = activity.window.decorView
        assertTrue(texts(decor).toString(), settle { app.getString(R.string.login_by_email_title) in texts(decor) } == true)
        type(decor, "이메일입력", "mina@example.com")
        type(decor, "비밀번호입력", "test1234")
        click(node(decor) { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == app.getString(R.string.login) } == true }!!)

        // The unified account terms come first; agreed, the backend keeps the agreement and the member is signed in.
        val sheet = settle { fragments(activity.supportFragmentManager).filterIsInstance<ably.coupon.ui.TermsAgreementFragment>().firstOrNull { it.dialog?.isShowing == true } }
            ?: throw AssertionError("no terms sheet: " + texts(decor))
        clickText(sheetRoot(sheet), "동의")
        assertTrue(settle { activity.isFinishing } == true)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // This is the same JsonObject the store holds, so the backend's write of the agreement is
        // visible here.
        assertTrue(member.get("terms_agreed")?.asBoolean == true)
        val component = (app as ComponentApplication).component() as AppComponent
        assertTrue(runBlocking { component.preferenceProvider.get().getString("USER_TOKEN").first() }.orEmpty().isNotBlank())
    }

    @Test
    fun theEmailFormFindsTheAccountAndGoesBackToTheChannelsBeforeClosing() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        // Opened on the email form, as the program asks with highlight = false.
        val intent = NavigationRequest(IntentAction.Sign, extras = mapOf("highlight" to false)).toIntent(app)
        val activity = Robolectric.buildActivity(AblySignActivity::class.java, intent).setup().get()
        val decor = activity.window.decorView
        assertTrue(texts(decor).toString(), settle { app.getString(R.string.login_by_email_title) in texts(decor) } == true)

        // Finding the ID opens the recovery web page on its ID tab (as the phone-conflict dialog does).
        click(node(decor) { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "이메일 · 아이디찾기" } == true }!!)
        // nextStartedActivity returns the recorded intent. Its action and url extra name the web
        // screen and the recovery page's ID tab.
        val web = shadowOf(activity).nextStartedActivity
        assertEquals("com.meltatec.intent.action.WEB", web?.action)
        assertEquals("recovery?tab=id", web.getStringExtra("url"))

        // Back leaves the email form for the channel choice, and only then closes the screen.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(texts(decor).toString(), settle { app.getString(R.string.login_by_email_title) !in texts(decor) } == true)
        assertTrue("3초 만에 카카오로 시작하기" in texts(decor))
        assertFalse(activity.isFinishing)
        // The second back press, with the form already gone, finishes the screen.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aChannelThatGivesNoTokenClosesTheLoadingAndShowsTheLoginFailure() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        val activity = Robolectric.buildActivity(AblySignActivity::class.java, NavigationRequest(IntentAction.Sign).toIntent(app)).setup().get()
        val decor = activity.window.decorView
        assertTrue(texts(decor).toString(), settle { "3초 만에 카카오로 시작하기" in texts(decor) } == true)

        // The Kakao SDK (its stand-in here) refuses the login.
        click(node(decor) { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "3초 만에 카카오로 시작하기" } == true }!!)
        // The failure appears as a toast. Once empty texts are dropped, it holds only the
        // login-failure text.
        val toast = settle { org.robolectric.shadows.ShadowToast.getLatestToast() }
        assertEquals(listOf(app.getString(R.string.fail_to_login)), texts(toast!!.view!!).filter { it.isNotEmpty() })
        // No dialog is left showing and the screen stays open, so the user can pick a channel
        // again.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true)
        assertFalse(activity.isFinishing)
    }

    /** The clickable nearest to [node]: it or one under it, else one under its nearest parent that has one. */
    private fun clickableOf(node: SemanticsNode): SemanticsNode =
        generateSequence(node) { it.parent }.firstNotNullOf { up -> all(up).firstOrNull { SemanticsActions.OnClick in it.config } }

    private fun click(node: SemanticsNode) {
        // Runs the OnClick action directly instead of a touch. The settle block always returns
        // null, so it awaits no condition; it is there to let the UI process the click before the
        // caller reads the tree.
        clickableOf(node).config[SemanticsActions.OnClick].action!!()
        settle(rounds = 10) { null }
    }

    private fun type(decor: android.view.View, tag: String, text: String) {
        // Fields are found by test tag. A missing tag fails with the tag named instead of a null
        // dereference.
        val field = node(decor) { it.config.getOrNull(SemanticsProperties.TestTag) == tag } ?: throw AssertionError("no '$tag' on the screen")
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        // Lets the form recompose and validate the new text before the next input or check.
        settle(rounds = 5) { null }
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
