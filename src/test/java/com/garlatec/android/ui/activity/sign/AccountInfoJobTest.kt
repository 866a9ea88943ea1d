/*
 * Opens the account info screen the way the sign-in flow requests it and checks what it shows and
 * where it leads. open builds the ACCOUNT_INFO request with a registered member and Kakao as the
 * channel, asserts the manifest resolves it to AblyAccountInfoActivity, and waits until the
 * member's email is shown; every test starts there. The tests cover recreation keeping the shown
 * texts, the help link's web request, and a channel that, after the dialog's positive button,
 * starts SIGN and finishes the screen. The backend is started once for the class.
 */
package com.garlatec.android.ui.activity.sign

import android.app.Activity
import android.content.pm.PackageManager
import app.navigation.NavigationRequest
import app.signup2.AccountInfoNavigationParams
import channel.SignChannel
import com.garlatec.android.R
import com.garlatec.android.clickText
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import com.meltatec.feature.auth.domain.dto.RegisteredMember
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The account info screen the sign-in opens when the member is registered with another channel
 * (ACCOUNT_INFO): it shows the member's channels with the email, its help link opens the FAQ, and
 * a channel, once confirmed, sends the member to sign-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class AccountInfoJobTest {
    /**
     * channels becomes the member's registered channel list; it defaults to Kakao alone, and a
     * test can pass another.
     */
    private fun open(channels: List<String> = listOf("kakao")): ActivityController<AblyAccountInfoActivity> {
        val app = RuntimeEnvironment.getApplication()
        // Sets up the App Startup provider so its initializers run before the screen is built.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        // The request the sign-in flow builds (SignInFlowPresenter, AuthState.RegisteredOtherChannel).
        val member = RegisteredMember(7001L, "mina@example.com", channels, 31L)
        val intent = NavigationRequest(
            "com.meltatec.intent.action.ACCOUNT_INFO",
            extras = mapOf("ACCOUNT_INFO_PARAMS" to AccountInfoNavigationParams(member, SignChannel.KAKAO)),
        ).toIntent(app)
        // MATCH_DEFAULT_ONLY checks the manifest's intent filter for the action; only after that
        // is the class name set, so Robolectric builds the resolved activity.
        val resolved = app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        assertEquals(AblyAccountInfoActivity::class.java.name, resolved?.activityInfo?.name)
        intent.setClassName(app, resolved!!.activityInfo.name)
        // The controller, not the activity, is returned so a caller can recreate the screen.
        val screen = Robolectric.buildActivity(AblyAccountInfoActivity::class.java, intent).setup()
        settle { "mina@example.com" in texts(screen.get().window.decorView) }
        return screen
    }

    @Test
    fun aTurnedScreenKeepsWhatItShowed() {
        // An email member's screen, turned (recreated from saved state) keeps the same headline,
        // in a process that has not opened the screen before.
        AblyAccountInfoActivity::class.java.getDeclaredField("launchCount").apply { isAccessible = true }.setInt(null, 0)
        // launchCount was zeroed through reflection just above, so this open counts as the first
        // in the process.
        val screen = open(listOf("email"))
        val before = texts(screen.get().window.decorView)
        // recreate goes through destroy and restore from saved state; the wait below holds until
        // the email is back, then the full text list, order included, must equal the one before.
        screen.recreate()
        assertEquals(before, settle { texts(screen.get().window.decorView).takeIf { "mina@example.com" in it } })
    }

    @Test
    fun theScreenShowsTheAccountAndItsHelpOpensTheFaq() {
        val screen = open().get()
        val shown = texts(screen.window.decorView)
        // Looked up by string resource, so the check follows the app's configured language.
        assertTrue(shown.toString(), screen.getString(R.string.auth_signup_fail_account_check_title) in shown)
        assertTrue(shown.toString(), screen.getString(R.string.auth_signup_sns_login_kakao) in shown)
        assertTrue(shown.toString(), "이미 가입된 계정이 있어요" in shown)

        // The help link is found by its label and clicked.
        clickText(roots(screen.window.decorView).first(), "도움말 바로보기")
        val web = settle { shadowOf(screen).nextStartedActivity } ?: throw AssertionError("no screen opened")
        assertEquals("com.meltatec.intent.action.WEB", web.action)
        // The exact string is compared, so a change in the query's parameter order fails as well.
        assertEquals("help/faq/5?title=FAQ&inquiry=true", web.getStringExtra("url"))
    }

    @Test
    fun aChannelOnceConfirmedSendsTheMemberToSignIn() {
        val screen = open().get()
        clickText(roots(screen.window.decorView).first(), screen.getString(R.string.auth_signup_sns_login_kakao))
        // Only a showing dialog counts, so an earlier dismissed one can't satisfy the wait.
        val dialog = settle { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } ?: throw AssertionError("no dialog shown")
        assertTrue(texts(dialog.window!!.decorView).toString(), screen.getString(R.string.account_info_go_to_login) in texts(dialog.window!!.decorView))
        (dialog as? android.app.AlertDialog)?.getButton(android.app.AlertDialog.BUTTON_POSITIVE)?.performClick()
            ?: (dialog as androidx.appcompat.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()

        // The positive button has been clicked just above, whichever AlertDialog type the screen
        // built.
        val sign = settle { shadowOf(screen).nextStartedActivity } ?: throw AssertionError("no screen opened")
        assertEquals("com.meltatec.intent.action.SIGN", sign.action)
        // The default of true means a missing extra fails as surely as a true one.
        assertEquals(false, sign.getBooleanExtra("highlight", true))
        assertTrue(screen.isFinishing)
        // It closes without a result: the sign-in screen takes over.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // Started only for its effect; no test reads the store, so it isn't kept.
            startBackend()
        }
    }
}
