/*
 * Drives the mobile registration screen end to end against the test backend. verify signs in the
 * store's first member and builds the same action intent a caller would, then checks that the
 * manifest resolves it to the verification activity. It then lets verifyByCode type the number,
 * send it, enter the issued code and tap verify. The store is started once per class, so backend
 * state written by one test stays visible to the other. The first test checks the screen's OK
 * result and the stored mobile number; the second checks the next screen's action and parcelled
 * parameters.
 */
package com.garlatec.android.ui.activity.verification

import android.app.Activity
import android.content.pm.PackageManager
import app.navigation.NavigationRequest
import app.signup2.RegisterMobileNavigationParams
import auth.AuthContext
import backend.BackendStore
import backend.long
import backend.str
import com.garlatec.android.R
import com.garlatec.android.settle
import com.garlatec.android.signInMember
import com.garlatec.android.startBackend
import com.google.gson.JsonObject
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
        // Runs the app's startup initializers registered under this authority before any activity
        // is built, as a real launch would; each test calls verify, so this repeats per test.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        // Signs in the store's first member by its sno, the same member whose mobile the first
        // test reads back.
        signInMember(member.long("sno"))
        // The intent the coupon download handlers build.
        val intent = NavigationRequest("com.meltatec.intent.action.REGISTER_MOBILE_VERIFICATION",
            extras = mapOf<String, Any?>("auth_context" to AuthContext.REGISTER_MOBILE)).toIntent(app)
        // Resolving through the package manager checks that the manifest maps the action to this
        // activity; a null resolution fails the assertion below before the !! is reached.
        val resolved = app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        assertEquals(RegisterMobileVerificationActivity::class.java.name, resolved?.activityInfo?.name)
        // Pins the intent to the resolved class, so the activity is started with the same
        // component a real resolution would give.
        intent.setClassName(app, resolved!!.activityInfo.name)
        val screen = Robolectric.buildActivity(RegisterMobileVerificationActivity::class.java, intent).setup().get()
        // verifyByCode waits for this title before typing, so a wrong screen fails there rather
        // than at a field lookup.
        verifyByCode(screen, app.getString(R.string.register_mobile_verification_title), number, store)
        return screen
    }

    @Test
    fun aFreeNumberIsRegisteredAndHandedBack() {
        val screen = verify("01077778888")
        // settle's result is nullable, so comparing with true fails on a null as well as on false.
        assertTrue(settle { screen.isFinishing } == true)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("01077778888", shadowOf(screen).resultIntent.getStringExtra("verified_phone_number"))
        // member re-reads the store, so this checks that the backend itself recorded the number
        // and not only the result intent.
        assertEquals("01077778888", member.str("mobile"))
    }

    @Test
    fun anotherAccountsNumberGoesToTheMobileRegistration() {
        val screen = verify("01034567890")
        // A null from settle means no activity was started within its rounds.
        val next = settle { shadowOf(screen).nextStartedActivity } ?: throw AssertionError("nothing started")
        assertEquals("com.meltatec.intent.action.REGISTER_MOBILE", next.action)
        val params = next.getParcelableExtra<RegisterMobileNavigationParams>("REGISTER_MOBILE_PARAMS")!!
        assertEquals("seoyeon@example.com", params.registeredMember.email)
        assertEquals("01034567890", params.verifiedPhoneNumber)
        assertEquals(AuthContext.REGISTER_MOBILE, params.authContext)
    }

    companion object {
        lateinit var store: BackendStore
        /**
         * A getter, not a stored value: each read takes the first member from the store as it is
         * at that moment.
         */
        val member: JsonObject get() = store.members.first()

        @JvmStatic
        @BeforeClass
        fun backend() {
            // One backend for the whole class; @BeforeClass needs a static method, hence
            // @JvmStatic inside the companion.
            store = startBackend()
        }
    }
}
