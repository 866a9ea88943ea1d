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
import org.robolectric.annotation.Config

/**
 * The identity check that reveals the full email (AUTHENTICATION), as ContactUsVerificationHandler opens it for a
 * member with a latest order: its first step asks for the order's receiver name, and Next waits for a name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class AuthenticationJobTest {
    @Test
    fun theNameStepWaitsForAName() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        val intent = NavigationRequest("com.meltatec.intent.action.AUTHENTICATION",
            extras = mapOf("latest_order_sno" to 1001L, "auth_context" to AuthContext.SIGN_IN)).toIntent(app)
        val resolved = app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        assertEquals(AuthenticationActivity::class.java.name, resolved?.activityInfo?.name)
        intent.setClassName(app, resolved!!.activityInfo.name)
        val screen = Robolectric.buildActivity(AuthenticationActivity::class.java, intent).setup().get()
        val decor = screen.window.decorView
        assertTrue(texts(decor).toString(), settle { app.getString(R.string.authentication_enter_name_description) in texts(decor) } == true)
        assertTrue(texts(decor).toString(), "1/2" in texts(decor))
        val root = roots(decor).first()
        fun next() = all(root).first { app.getString(R.string.next) in texts(it) && it.config.contains(SemanticsActions.OnClick) }
        fun enabled() = next().config.getOrNull(SemanticsProperties.Disabled) == null
        assertFalse(enabled())

        val field = all(root).first { it.config.contains(SemanticsActions.SetText) }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("김미나"))
        assertTrue(settle { enabled() } == true)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
