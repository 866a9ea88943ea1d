package com.garlatec.android.ui.activity.verification

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.navigation.NavigationRequest
import auth.AuthContext
import auth.verification.VerificationParams
import backend.BackendStore
import com.garlatec.android.R
import com.garlatec.android.all
import com.garlatec.android.clickable
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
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
 * The sign-up's phone verification (SIGN_VERIFICATION) reading the code from the SMS: once a code is sent, the SMS
 * retriever's broadcast opens the user-consent screen; a declined consent fills in nothing, an allowed one puts the
 * message's digits into the code field, and that code verifies the number; after the retriever's timeout no SMS fills
 * in a code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class SmsCodeConsentTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The SMS retriever's broadcast for an arrived SMS; returns the consent request the screen started. */
    private fun smsArrives(screen: Activity): Intent {
        val consent = Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT")
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent))
        val started = settle { shadowOf(screen).nextStartedActivityForResult } ?: throw AssertionError("no consent screen opened")
        assertEquals(consent.action, started.intent.action)
        return started.intent
    }

    private lateinit var screen: SignVerificationActivity
    private val root by lazy { roots(screen.window.decorView).first() }
    private fun fields() = all(root).filter { it.config.contains(SemanticsActions.SetText) }
    private fun code() = fields().getOrNull(1)?.config?.getOrNull(SemanticsProperties.EditableText)?.text

    /** The sign-up's verification screen with a code sent to [number]; gives the code the backend issued. */
    private fun codeSentTo(number: String): String {
        // This test's broadcasts stand in for Play services, which holds the retriever's send permission.
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION)
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        val intent = NavigationRequest("com.meltatec.intent.action.SIGN_VERIFICATION",
            extras = mapOf("SIGN_VERIFICATION_PARAMS" to VerificationParams.Email, "auth_context" to AuthContext.SIGN_UP)).toIntent(app)
        intent.setClassName(app, app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo.name)
        screen = Robolectric.buildActivity(SignVerificationActivity::class.java, intent).setup().get()
        return sendCode(screen, app.getString(R.string.sign_up_title), number, store)
    }

    private fun smsText(code: String) = Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "[쇼핑앱] 인증번호 [$code]를 입력해 주세요.")

    @Test
    fun theAllowedSmsFillsInTheCodeThatVerifiesTheNumber() {
        val number = "01077778888"
        val issued = codeSentTo(number)

        // Declined: the field stays empty.
        shadowOf(screen).receiveResult(smsArrives(screen), Activity.RESULT_CANCELED, null)
        settle(10) { false }
        assertEquals("", code())

        // Allowed: the SMS's digits become the code.
        shadowOf(screen).receiveResult(smsArrives(screen), Activity.RESULT_OK, smsText(issued))
        assertTrue(code().toString(), settle { code() == issued } == true)

        clickable(root).last().config[SemanticsActions.OnClick].action!!.invoke()
        val next = settle { shadowOf(screen).nextStartedActivity } ?: throw AssertionError("nothing started")
        assertEquals("com.meltatec.intent.action.SIGN_UP", next.action)
        assertEquals(number, next.getStringExtra("verified_phone_number"))
    }

    @Test
    fun afterTheRetrieversTimeoutAnSmsFillsInNothing() {
        val issued = codeSentTo("01066667777")
        // The retriever gave up waiting: the screen stops taking codes from SMS.
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.TIMEOUT)))
        settle(5) { false }
        shadowOf(screen).receiveResult(smsArrives(screen), Activity.RESULT_OK, smsText(issued))
        settle(10) { false }
        assertEquals("", code())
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
