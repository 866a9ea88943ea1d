/*
 * Shows RegisterMobileActivity with an existing account and checks that choosing that account
 * signs the current member out. The test signs in the store's first member, builds the
 * REGISTER_MOBILE intent with a RegisteredMember and a phone number, and confirms it resolves to
 * RegisterMobileActivity. Clicking the account row brings up an AlertDialog. Its positive button
 * must clear USER_TOKEN, which the test reads through the app component's preference provider, and
 * no fail_to_logout dialog may appear.
 */
package app.signup2

import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import app.di.AppComponent
import app.di.ComponentApplication
import app.navigation.NavigationRequest
import auth.AuthContext
import backend.BackendStore
import backend.long
import com.garlatec.android.R
import com.garlatec.android.clickable
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.signInMember
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.sign.RegisterMobileActivity
import com.meltatec.feature.auth.domain.dto.RegisteredMember
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The mobile registration screen (REGISTER_MOBILE) as the mobile verification opens it when the verified
 * number already belongs to another account: that account is shown, and signing in with it logs this member out
 * (then the screen asks for my page, ably://mypage, which the deep link router does not route yet).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class RegisterMobileJobTest {
    @Test
    fun signingInWithTheOtherAccountLogsThisMemberOut() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        val component = (app as ComponentApplication).component() as AppComponent
        val preferences = component.preferenceProvider.get()
        // Signing in gives USER_TOKEN a value, which the check before the click requires.
        signInMember(store.members.first().long("sno"))
        // The masked email is both the text the screen must show and the row the click targets.
        val other = RegisteredMember(99L, "ot***@example.com", listOf("naver"), null)
        val intent = NavigationRequest(
            "com.meltatec.intent.action.REGISTER_MOBILE",
            extras = mapOf("REGISTER_MOBILE_PARAMS" to RegisterMobileNavigationParams(AuthContext.REGISTER_MOBILE, other, "01099998888")),
        ).toIntent(app)
        // Checks that the action string resolves to RegisterMobileActivity in the manifest, since
        // the activity is then built directly rather than started from the intent.
        assertEquals(RegisterMobileActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)

        val activity = Robolectric.buildActivity(RegisterMobileActivity::class.java, intent).setup().get()
        val decor = activity.window.decorView
        assertTrue(texts(decor).toString(), settle { "ot***@example.com" in texts(decor) } == true)
        assertTrue(app.getString(R.string.register_mobile_content_title) in texts(decor))

        // The token must be present before the click, so its clearing afterwards follows from the
        // dialog.
        assertTrue(runBlocking { preferences.getString("USER_TOKEN").first() }.orEmpty().isNotBlank())
        // Clicks the first clickable node under the first root whose texts include the masked
        // email.
        clickable(roots(decor).first()).first { "ot***@example.com" in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        // The safe cast yields null for any other kind of dialog, so settle keeps waiting for an
        // AlertDialog.
        val ask = settle { ShadowDialog.getLatestDialog() as? AlertDialog } ?: throw AssertionError("no dialog shown")
        assertTrue(texts(ask.window!!.decorView).toString(), app.getString(R.string.register_mobile_login) in texts(ask.window!!.decorView))
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // Logged out: the member's token is gone, and no logout failure is shown.
        assertTrue(settle { runBlocking { preferences.getString("USER_TOKEN").first() }.isNullOrBlank() } == true)
        // Extra rounds give a logout failure dialog time to appear before the check that none did.
        settle(rounds = 10) { null }
        assertTrue(ShadowDialog.getShownDialogs().none { app.getString(R.string.fail_to_logout) in texts(it.window!!.decorView) })
    }

    companion object {
        /**
         * Set once before the class's test, which reads the first member's sno from it to sign in.
         */
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
