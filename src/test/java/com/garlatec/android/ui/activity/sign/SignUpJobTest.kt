/*
 * Drives AblySignUpActivity as the SIGN_UP action opens it with the email channel. It works
 * through the form's tagged Compose nodes against a local backend store shared by the class. Three
 * cases cover the password and confirmation rules with a successful account, a refusal for an
 * email already taken, and the fourteen-year age limit read from the birth date picker. After
 * every typed value and picked date, the class waits with its own settle, a fixed loop of sleeps
 * and main-looper idling. Results are read from the store's member list, the latest toast, the
 * sign-up button's Disabled property, and whether the activity is finishing.
 */
package com.garlatec.android.ui.activity.sign

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import app.navigation.NavigationRequest
import backend.BackendStore
import channel.SignChannel
import com.garlatec.android.R
import com.garlatec.android.clickTagged
import com.garlatec.android.startBackend
import com.garlatec.android.taggedNode
import com.garlatec.android.texts
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Email sign-up as the sign-in screen opens it: the SIGN_UP action, the form's input rules, the account made at the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class SignUpJobTest {
    @Test
    fun emailSignUpChecksItsInputAndCreatesTheAccount() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        // The request SignChannelHandler emits for the email channel; the manifest resolves its action.
        val intent = NavigationRequest(
            "com.meltatec.intent.action.SIGN_UP",
            extras = mapOf("signChannel" to SignChannel.EMAIL, "verified_phone_number" to "01012345678", "is_occupying_mobile" to true),
        ).toIntent(app)
        // Flags 0: the manifest must route SIGN_UP to this activity. The activity is still built
        // directly from the same intent.
        val target = app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        assertEquals(AblySignUpActivity::class.java.name, target)

        val controller = Robolectric.buildActivity(AblySignUpActivity::class.java, intent).setup()
        val activity = controller.get()
        settle()
        // With the form empty, the sign-up button starts disabled.
        val button = taggedNode(activity, "가입하기 버튼")
        assertTrue(SemanticsProperties.Disabled in button.config)

        // Input rules: a password without a digit and symbol, then a confirmation that differs.
        type(activity, "이메일입력", "new.member@example.com")
        // This password has neither a digit nor a symbol and differs from the confirmation typed
        // next, so both error texts should show.
        type(activity, "비밀번호입력", "password")
        type(activity, "비밀번호확인", "password1!")
        val texts = texts(activity.window.decorView)
        assertTrue(texts.toString(), app.getString(R.string.not_valid_password) in texts)
        assertTrue(texts.toString(), app.getString(R.string.not_equal_password) in texts)
        // An invalid form sends nothing, so no member with this email exists yet.
        assertFalse(store.members.any { it.get("email")?.asString == "new.member@example.com" })

        // Retyping the password to match the confirmation satisfies both rules. With the name
        // filled in and every term agreed, the button turns enabled.
        type(activity, "비밀번호입력", "password1!")
        type(activity, "이름입력", "새회원")
        clickTagged(activity, "약관전체 동의 체크박스")
        assertFalse(SemanticsProperties.Disabled in taggedNode(activity, "가입하기 버튼").config)

        clickTagged(activity, "가입하기 버튼")
        val member = store.members.firstOrNull { it.get("email")?.asString == "new.member@example.com" }
        assertNotNull("the backend made no account", member)
        assertEquals("새회원", member!!.get("name").asString)
        // The mobile number comes from the request's verified_phone_number extra, not from any
        // form field.
        assertEquals("01012345678", member.get("mobile").asString)
        val toast = org.robolectric.shadows.ShadowToast.getLatestToast()
        assertNotNull("no toast", toast)
        // Empty texts in the toast's view are dropped, so only the success message is compared.
        assertEquals(listOf(app.getString(R.string.success_to_signup)), texts(toast.view!!).filter { it.isNotEmpty() })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun signUpWithAnEmailAlreadyTakenIsRefusedAndTheFormStays() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        val intent = NavigationRequest("com.meltatec.intent.action.SIGN_UP", extras = mapOf("signChannel" to SignChannel.EMAIL)).toIntent(app)
        val activity = Robolectric.buildActivity(AblySignUpActivity::class.java, intent).setup().get()
        settle()
        // The count is taken first, because the shared store may already hold members added by
        // other tests in this class.
        val members = store.members.size
        type(activity, "이메일입력", "mina@example.com")
        type(activity, "비밀번호입력", "password1!")
        type(activity, "비밀번호확인", "password1!")
        type(activity, "이름입력", "김미나")
        clickTagged(activity, "약관전체 동의 체크박스")
        clickTagged(activity, "가입하기 버튼")

        // The unchanged count shows that no second account was made for the taken email.
        assertEquals(members, store.members.size)
        assertFalse(activity.isFinishing)
        // The backend names the email field (code 1): the form marks it and sign-up is off until it is changed.
        assertTrue(SemanticsProperties.Disabled in taggedNode(activity, "가입하기 버튼").config)
    }

    @Test
    fun aMemberUnderFourteenIsRefusedUntilTheBirthDateMakesFourteen() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        val intent = NavigationRequest("com.meltatec.intent.action.SIGN_UP", extras = mapOf("signChannel" to SignChannel.EMAIL)).toIntent(app)
        val activity = Robolectric.buildActivity(AblySignUpActivity::class.java, intent).setup().get()
        settle()
        type(activity, "이메일입력", "young.member@example.com")
        type(activity, "비밀번호입력", "password1!")
        type(activity, "비밀번호확인", "password1!")
        type(activity, "이름입력", "어린회원")
        clickTagged(activity, "약관전체 동의 체크박스")

        // Fourteen years ago tomorrow (Seoul's calendar, as the form counts): thirteen today. The
        // device's clock is set to Seoul too, as the picker gives the date in the device's zone.
        val seoul = java.util.TimeZone.getTimeZone("Asia/Seoul")
        // Changing the JVM default zone affects every later test in the process, so the old zone
        // is kept here and restored in finally.
        val deviceZone = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(seoul)
        try {
            val birthday = java.util.Calendar.getInstance(seoul).apply { add(java.util.Calendar.YEAR, -14); add(java.util.Calendar.DAY_OF_MONTH, 1) }
            pickBirthDate(activity, birthday)
            assertTrue(SemanticsProperties.Disabled in taggedNode(activity, "가입하기 버튼").config)
            assertTrue(texts(activity.window.decorView).toString(), app.getString(R.string.age_guide3) in texts(activity.window.decorView))

            // One day earlier puts the birthday on today, making the member exactly fourteen. The
            // form accepts that, and the account is made.
            birthday.add(java.util.Calendar.DAY_OF_MONTH, -1)
            pickBirthDate(activity, birthday)
            assertTrue(texts(activity.window.decorView).toString(), app.getString(R.string.age_guide2) in texts(activity.window.decorView))
            clickTagged(activity, "가입하기 버튼")
            assertTrue(store.members.any { it.get("email")?.asString == "young.member@example.com" })
        } finally {
            java.util.TimeZone.setDefault(deviceZone)
        }
    }

    /**
     * Opens the picker from its tagged field and casts the latest dialog to DatePickerDialog, so
     * the cast fails if a different dialog was shown last. Calendar months are zero-based, as
     * updateDate expects, so the fields pass through unchanged. The positive button confirms the
     * date the way a user would.
     */
    private fun pickBirthDate(activity: AblySignUpActivity, date: java.util.Calendar) {
        clickTagged(activity, "생년월일 입력")
        val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        picker.updateDate(date.get(java.util.Calendar.YEAR), date.get(java.util.Calendar.MONTH), date.get(java.util.Calendar.DAY_OF_MONTH))
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    /**
     * Runs twenty rounds of a 50 ms real sleep plus a 100 ms main-looper advance, which is about 1
     * s of wall time and 2 s of looper time. The sleep gives threads off the main looper real time
     * to work, while idleFor runs the main thread's due tasks and delayed messages.
     */
    private fun settle() {
        repeat(20) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun type(activity: AblySignUpActivity, tag: String, text: String) {
        // The !! on the next line fails if the tagged node has no SetText action. Settling after
        // each value lets validation react before the next input.
        val action = taggedNode(activity, tag).config[SemanticsActions.SetText].action
        action!!(AnnotatedString(text))
        settle()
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
