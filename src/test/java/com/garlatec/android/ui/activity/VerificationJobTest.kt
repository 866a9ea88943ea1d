package com.garlatec.android.ui.activity

import android.app.Activity
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.navigation.NavigationRequest
import backend.BackendStore
import com.garlatec.android.all
import com.garlatec.android.clickable
import com.garlatec.android.resumeComposeDispatcher
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Phone verification as a coupon or contact screen opens it (VERIFICATION): a valid number gets a
 * code from the backend, the code field appears with its countdown, and the right code closes the
 * screen with the verified number for its caller.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class VerificationJobTest {
    // The other test of this class may end with the countdown queued on Compose's dispatcher.
    @Before
    fun resume() = resumeComposeDispatcher()

    @Test
    fun aSentCodeVerifiesTheNumber() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")

        // The intent the program builds for the request; the manifest resolves it to this screen.
        val intent = NavigationRequest("com.meltatec.intent.action.VERIFICATION").toIntent(app)
        val resolved = app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        assertEquals(VerificationActivity::class.java.name, resolved?.activityInfo?.name)
        intent.setClassName(app, resolved!!.activityInfo.name)
        val screen = Robolectric.buildActivity(VerificationActivity::class.java, intent).setup().get()
        settle { "Send code" in texts(screen.window.decorView) }
        assertTrue(texts(screen.window.decorView).toString(), "Verify phone" in texts(screen.window.decorView))

        val root = roots(screen.window.decorView).first()
        fun fields() = all(root).filter { it.config.contains(SemanticsActions.SetText) }
        fields().first().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("010-1234-5678"))
        settle { fields().first().config.getOrNull(SemanticsProperties.EditableText)?.text == "010-1234-5678" }
        clickable(root).first { "Send code" in texts(it) && it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // The backend issued a code for the number; the code field and its countdown appear.
        val issued = settle { store.verificationCodes.values.firstOrNull { it.first == "010-1234-5678" } }
            ?: throw AssertionError("no code issued")
        // The loading dialog stays until the backend answers (on a background thread).
        settle(300) { "Resend code" in texts(screen.window.decorView) && fields().size == 2 }
        assertTrue(texts(screen.window.decorView).toString(), texts(screen.window.decorView).any { it.startsWith("남은시간 2:") || it.startsWith("남은시간 3:") })

        fields()[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(issued.second))
        settle { fields()[1].config.getOrNull(SemanticsProperties.EditableText)?.text == issued.second }
        // The submit button at the bottom of the screen checks the code.
        clickable(root).last().config[SemanticsActions.OnClick].action!!.invoke()
        settle { screen.isFinishing }
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("010-1234-5678", shadowOf(screen).resultIntent.extras!!.getString("phone_number"))
    }

    @Test
    fun aWrongCodeKeepsTheScreenOpenAndSaysWhy() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        val intent = NavigationRequest("com.meltatec.intent.action.VERIFICATION").toIntent(app).setClassName(app, VerificationActivity::class.java.name)
        val screen = Robolectric.buildActivity(VerificationActivity::class.java, intent).setup().get()
        settle { "Send code" in texts(screen.window.decorView) }
        val root = roots(screen.window.decorView).first()
        fun fields() = all(root).filter { it.config.contains(SemanticsActions.SetText) }
        fields().first().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("010-2222-3333"))
        settle { fields().first().config.getOrNull(SemanticsProperties.EditableText)?.text == "010-2222-3333" }
        clickable(root).first { "Send code" in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        val issued = settle { store.verificationCodes.values.firstOrNull { it.first == "010-2222-3333" } }
            ?: throw AssertionError("no code issued")
        settle { fields().size == 2 }

        val wrong = if (issued.second == "000000") "111111" else "000000"
        fields()[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(wrong))
        settle { fields()[1].config.getOrNull(SemanticsProperties.EditableText)?.text == wrong }
        clickable(root).last().config[SemanticsActions.OnClick].action!!.invoke()

        // The backend refuses the code: its message is shown, the screen stays, and the code is still valid to retry.
        fun latestToast() = ShadowToast.getTextOfLatestToast()?.toString() ?: ShadowToast.getLatestToast()?.view?.let { texts(it) }?.joinToString()
        settle { latestToast() == "인증번호가 맞지 않아요" }
        assertEquals("인증번호가 맞지 않아요", latestToast())
        assertFalse(screen.isFinishing)
        assertTrue(store.verificationCodes.values.any { it.first == "010-2222-3333" })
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
