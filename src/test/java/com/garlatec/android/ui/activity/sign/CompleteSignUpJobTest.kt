package com.garlatec.android.ui.activity.sign

import app.navigation.NavigationRequest
import backend.BackendStore
import com.garlatec.android.R
import com.garlatec.android.clickTagged
import com.garlatec.android.restoreRecomposers
import com.garlatec.android.settle
import com.garlatec.android.signInMember
import com.garlatec.android.startBackend
import com.garlatec.android.stopEndlessAnimations
import com.garlatec.android.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The sign-up completion as the sign-in flow opens it for a Kakao member without an age: the
 * SIGN_UP_COMPLETE action, the birthday picked on the screen saved to the member at the backend
 * by go-shopping, which closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class CompleteSignUpJobTest {
    @Test
    fun goShoppingSavesThePickedBirthdayAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        // The go-shopping button spins while the date picker is open (the picker's loading state).
        stopEndlessAnimations()
        val member = store.members.first()
        signInMember(member.get("sno").asLong)
        // The request SignInFlowPresenter.completeSignUp emits; the manifest resolves its action.
        val intent = NavigationRequest("com.meltatec.intent.action.SIGN_UP_COMPLETE").toIntent(app)
        assertEquals(AblyCompleteSignUpActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)

        val activity = Robolectric.buildActivity(AblyCompleteSignUpActivity::class.java, intent).setup().get()
        settle(20) { false }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), app.getString(R.string.success_to_signup) in shown)

        clickTagged(activity, "생년월일 입력")
        val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        picker.updateDate(2000, java.util.Calendar.MAY, 6)
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settle(20) { false }
        assertFalse(activity.isFinishing)

        clickTagged(activity, "쇼핑하러 가기 버튼")
        assertEquals("2000-05-06", member.get("birth_date").asString)
        assertTrue(activity.isFinishing)
    }

    @After
    fun restore() = restoreRecomposers()

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
