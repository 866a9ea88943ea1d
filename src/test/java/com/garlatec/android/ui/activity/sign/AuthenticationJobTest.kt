/*
 * Drives the AUTHENTICATION screen from a request carrying latest order 1001 and the SIGN_IN auth
 * context. The first test checks the manifest resolves the action, that the name step shows with
 * its 1/2 marker, and that Next turns from disabled to enabled once a name is typed. The second
 * enters a name, moves to the address step and presses the top bar's back twice. The negative
 * button keeps the screen on the step, while the positive one finishes it with a result that holds
 * no email and a false authentication_finish.
 */
package com.garlatec.android.ui.activity.sign

import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.navigation.NavigationRequest
import auth.AuthContext
import com.garlatec.android.R
import com.garlatec.android.all
import com.garlatec.android.clickText
import com.garlatec.android.clickable
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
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
 * The identity check that reveals the full email (AUTHENTICATION), as ContactUsVerificationHandler opens it for a
 * member with a latest order: its first step asks for the order's receiver name, and Next waits for a name; on the
 * address step, back asks before the check is left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class AuthenticationJobTest {
    @Test
    fun theNameStepWaitsForAName() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        // The address step later shows this order's delivery address, so 1001 has to be an order
        // the started backend serves.
        val intent = NavigationRequest("com.meltatec.intent.action.AUTHENTICATION",
            extras = mapOf("latest_order_sno" to 1001L, "auth_context" to AuthContext.SIGN_IN)).toIntent(app)
        val resolved = app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        assertEquals(AuthenticationActivity::class.java.name, resolved?.activityInfo?.name)
        intent.setClassName(app, resolved!!.activityInfo.name)
        val screen = Robolectric.buildActivity(AuthenticationActivity::class.java, intent).setup().get()
        val decor = screen.window.decorView
        // Comparing with true turns the wait's nullable result into a boolean; anything but true
        // fails, and the message lists what was shown.
        assertTrue(texts(decor).toString(), settle { app.getString(R.string.authentication_enter_name_description) in texts(decor) } == true)
        assertTrue(texts(decor).toString(), "1/2" in texts(decor))
        val root = roots(decor).first()
        // The node must carry an OnClick action as well as the label, so a node that only shows
        // the text doesn't match.
        fun next() = all(root).first { app.getString(R.string.next) in texts(it) && it.config.contains(SemanticsActions.OnClick) }
        // Compose marks a disabled clickable with the Disabled property, so its absence means Next
        // is enabled.
        fun enabled() = next().config.getOrNull(SemanticsProperties.Disabled) == null
        assertFalse(enabled())

        val field = all(root).first { it.config.contains(SemanticsActions.SetText) }
        // The first node with a SetText action is the name field, and setting its text there
        // stands in for typing.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("김미나"))
        assertTrue(settle { enabled() } == true)
    }

    @Test
    fun backOnTheAddressStepAsksBeforeLeaving() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        val intent = NavigationRequest("com.meltatec.intent.action.AUTHENTICATION",
            extras = mapOf("latest_order_sno" to 1001L, "auth_context" to AuthContext.SIGN_IN)).toIntent(app)
        // Unlike the first test, the class is set directly, without resolving through the
        // manifest.
        intent.setClassName(app, AuthenticationActivity::class.java.name)
        val screen = Robolectric.buildActivity(AuthenticationActivity::class.java, intent).setup().get()
        val decor = screen.window.decorView
        settle { app.getString(R.string.authentication_enter_name_description) in texts(decor) }
        val root = roots(decor).first()
        all(root).first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("김미나"))
        // Waits for an enabled Next first, since a click on a disabled one would leave the name
        // step in place.
        settle { all(root).any { app.getString(R.string.next) in texts(it) && it.config.contains(SemanticsActions.OnClick) && it.config.getOrNull(SemanticsProperties.Disabled) == null } }
        clickText(root, app.getString(R.string.next))
        // The address step: the order's delivery address among the backend's choices.
        assertTrue(texts(decor).toString(), settle { "서울특별시 마포구 월드컵북로 396" in texts(decor) } == true)

        // The top bar's back icon (the screen's first control) asks first; cancel stays on the step.
        fun back() = clickable(roots(decor).first()).first().config[SemanticsActions.OnClick].action!!.invoke()
        // The first tap on back should only raise the confirmation dialog.
        back()
        var dialog = settle { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } ?: throw AssertionError("no dialog shown")
        assertTrue(texts(dialog.window!!.decorView).toString(), app.getString(R.string.authentication_on_back_message) in texts(dialog.window!!.decorView))
        button(dialog, android.app.AlertDialog.BUTTON_NEGATIVE)
        // The condition never holds, so this only lets queued work run for its count before the
        // screen is checked.
        settle(10) { false }
        assertFalse(screen.isFinishing)
        assertTrue("서울특별시 마포구 월드컵북로 396" in texts(decor))

        // Confirmed, the check closes with no email and without the finish flag.
        back()
        dialog = settle { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } ?: throw AssertionError("no dialog shown")
        button(dialog, android.app.AlertDialog.BUTTON_POSITIVE)
        // The result is read only once the screen is finishing.
        assertTrue(settle { screen.isFinishing } == true)
        // resultIntent is the intent the screen passed to setResult.
        val result = shadowOf(screen).resultIntent
        assertEquals(null, result.getStringExtra("authentication_result_email"))
        // With a default of true, a missing extra fails just like a true one.
        assertEquals(false, result.getBooleanExtra("authentication_finish", true))
    }

    /**
     * Both framework and AppCompat AlertDialog offer getButton but share no type, so each cast is
     * tried in turn; any other dialog throws ClassCastException.
     */
    private fun button(dialog: android.app.Dialog, which: Int) {
        ((dialog as? android.app.AlertDialog)?.getButton(which) ?: (dialog as androidx.appcompat.app.AlertDialog).getButton(which)).performClick()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // Started once for the class; the tests don't read the store.
            startBackend()
        }
    }
}
