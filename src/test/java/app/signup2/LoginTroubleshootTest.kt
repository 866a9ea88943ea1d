/*
 * Opens the sign screen as the program does for email sign-in, waits for the social account link,
 * clicks it and checks the started intent. The target is compared by class name and also resolved
 * through the package manager, so it must be a declared activity of the app's package.
 */
package app.signup2

import app.intent.action.IntentAction
import app.navigation.NavigationRequest
import com.garlatec.android.clickText
import com.garlatec.android.roots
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

/** The email sign-in form's "can't sign in with a social account?" link, as the program opens the form (IntentAction.SIGN, highlight = false). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class LoginTroubleshootTest {
    @Test
    fun theSocialAccountLinkOpensTheSignInVerificationScreen() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        val activity = Robolectric.buildActivity(AblySignActivity::class.java, NavigationRequest(IntentAction.Sign, extras = mapOf("highlight" to false)).toIntent(app)).setup().get()
        val decor = activity.window.decorView
        // The screen is ready once LINK shows. Comparing with true makes a null from settle a
        // failure.
        assertTrue(texts(decor).toString(), settle { LINK in texts(decor) } == true)

        // Clicks within the first root whose texts contain the link, since the window can hold
        // several roots.
        clickText(roots(decor).first { r -> texts(r).contains(LINK) }, LINK)
        // Ten rounds let the click's navigation start an activity before the intent is read.
        settle(rounds = 10) { null }

        // The phone verification of the login troubleshoot flow opens, inside the app; the sign screen stays.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("com.garlatec.android.ui.activity.verification.SignInVerificationActivity", next?.component?.className)
        assertEquals(app.packageName, next.component?.packageName)
        // resolveActivity shows that the explicit component is a declared activity, not just a
        // name on the intent.
        assertEquals(next.component?.className, app.packageManager.resolveActivity(next, 0)?.activityInfo?.name)
        assertFalse(activity.isFinishing)
    }

    companion object {
        /**
         * The link label as drawn on the form. The test both waits for it and clicks it.
         */
        private const val LINK = "소셜 계정으로 로그인할 수 없나요?"

        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
