package com.garlatec.android.ui.activity.verification

import android.app.Activity
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.di.AppComponent
import app.di.ComponentApplication
import app.navigation.NavigationRequest
import app.signup2.RegisterMobileNavigationParams
import auth.AuthContext
import backend.BackendStore
import backend.Tokens
import backend.long
import backend.str
import com.garlatec.android.R
import com.garlatec.android.all
import com.garlatec.android.clickable
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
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

/**
 * Mobile number registration by SMS code (REGISTER_MOBILE_VERIFICATION, as the coupon download asks a member
 * without a number for it): a number no one has is registered to this member and handed back to the caller;
 * another account's number goes on to the mobile registration screen (REGISTER_MOBILE) with that account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class RegisterMobileVerificationJobTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun verify(number: String): RegisterMobileVerificationActivity {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        val preferences = ((app as ComponentApplication).component() as AppComponent).preferenceProvider.get()
        runBlocking { preferences.putString("USER_TOKEN", Tokens.issue(JsonObject().apply { addProperty("member_sno", member.long("sno")) })) }
        // The intent the coupon download handlers build.
        val intent = NavigationRequest("com.meltatec.intent.action.REGISTER_MOBILE_VERIFICATION",
            extras = mapOf<String, Any?>("auth_context" to AuthContext.REGISTER_MOBILE)).toIntent(app)
        val resolved = app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        assertEquals(RegisterMobileVerificationActivity::class.java.name, resolved?.activityInfo?.name)
        intent.setClassName(app, resolved!!.activityInfo.name)
        val screen = Robolectric.buildActivity(RegisterMobileVerificationActivity::class.java, intent).setup().get()
        val decor = screen.window.decorView
        assertTrue(texts(decor).toString(), settle { app.getString(R.string.register_mobile_verification_title) in texts(decor) } == true)
        val root = roots(decor).first()
        fun fields() = all(root).filter { it.config.contains(SemanticsActions.SetText) }
        fields().first().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(number))
        settle { fields().first().config.getOrNull(SemanticsProperties.EditableText)?.text == number }
        val send = app.getString(R.string.send_verification_code)
        clickable(root).first { send in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        val issued = settle { store.verificationCodes.values.firstOrNull { it.first == number } } ?: throw AssertionError("no code issued")
        assertTrue(texts(decor).toString(), settle(rounds = 200) { fields().size == 2 } == true)
        fields()[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(issued.second))
        settle { fields()[1].config.getOrNull(SemanticsProperties.EditableText)?.text == issued.second }
        clickable(root).last().config[SemanticsActions.OnClick].action!!.invoke()
        return screen
    }

    @Test
    fun aFreeNumberIsRegisteredAndHandedBack() {
        val screen = verify("01077778888")
        assertTrue(settle { screen.isFinishing } == true)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("01077778888", shadowOf(screen).resultIntent.getStringExtra("verified_phone_number"))
        assertEquals("01077778888", member.str("mobile"))
    }

    @Test
    fun anotherAccountsNumberGoesToTheMobileRegistration() {
        val screen = verify("01034567890")
        val next = settle { shadowOf(screen).nextStartedActivity } ?: throw AssertionError("nothing started")
        assertEquals("com.meltatec.intent.action.REGISTER_MOBILE", next.action)
        val params = next.getParcelableExtra<RegisterMobileNavigationParams>("REGISTER_MOBILE_PARAMS")!!
        assertEquals("seoyeon@example.com", params.registeredMember.email)
        assertEquals("01034567890", params.verifiedPhoneNumber)
        assertEquals(AuthContext.REGISTER_MOBILE, params.authContext)
    }

    companion object {
        lateinit var store: BackendStore
        val member: JsonObject get() = store.members.first()

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
