/*
 * Finds the time-sale calendar's "알림 받기" button on the today page, scrolling until the calendar
 * title shows, and taps it through its Compose OnClick action. A signed-in member's tap must turn
 * the button into a disabled "알림 신청 완료" and record an open notification in that member's backend
 * state. A signed-out tap must start an activity with the SIGN action and leave the backend's
 * total subscription count unchanged. Both tests share the backend store started once for the
 * class.
 */
package app.goods2

import androidx.compose.ui.semantics.SemanticsActions
import backend.BackendStore
import backend.long
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.garlatec.android.all
import com.garlatec.android.draw
import com.garlatec.android.roots
import com.garlatec.android.scrollUntil
import com.garlatec.android.settle
import com.garlatec.android.signInMember
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.todayPage
import com.garlatec.android.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The time-sale calendar's notification button (the design system's AppButton on PrimaryButton): a member's tap
 * subscribes to the goods' open notification at the backend and the button turns to "알림 신청 완료", which takes no
 * more taps; a signed-out tap asks for sign-in and subscribes to nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class TimeSaleNotificationTest {
    /**
     * Draws first so the semantics tree is current. Only clickable nodes whose whole text list
     * equals text match, so a container holding the label among other texts is skipped.
     */
    private fun button(main: MainActivity, text: String): SemanticsNode? {
        draw(main.window.decorView)
        return roots(todayPage(main)).flatMap { all(it) }
            .firstOrNull { SemanticsActions.OnClick in it.config && texts(it) == listOf(text) }
    }

    private fun offeredButton(main: MainActivity): SemanticsNode =
        scrollUntil(main, todayPage(main)) { if ("타임세일 캘린더" in texts(todayPage(main))) button(main, "알림 받기") else null }
            ?: throw AssertionError("no notification button: " + texts(todayPage(main)))

    @Test
    fun aMembersTapSubscribesAndTheButtonTurnsApplied() {
        val member = store.members[0].long("sno")
        // The member is signed in before the main screen starts.
        signInMember(member)
        val main = startMainScreen()
        offeredButton(main).config[SemanticsActions.OnClick].action!!()
        val applied = settle { button(main, "알림 신청 완료") } ?: throw AssertionError("no applied button: " + texts(todayPage(main)))
        assertTrue(SemanticsProperties.Disabled in applied.config)
        // The member's state is keyed as "m" plus the member number, and at least one
        // subscription's second value must be "1".
        assertTrue(store.userState("m$member").openNotifications.values.any { it.second == "1" })
    }

    @Test
    fun aSignedOutTapAsksForSignIn() {
        // The count covers every user state and is taken before the tap, so a new subscription
        // under any user would change it.
        val subscriptions = store.userStates().sumOf { it.openNotifications.size }
        val main = startMainScreen()
        offeredButton(main).config[SemanticsActions.OnClick].action!!()
        val sign = settle { shadowOf(main).nextStartedActivity } ?: throw AssertionError("no sign-in screen")
        assertEquals("com.meltatec.intent.action.SIGN", sign.action)
        assertEquals(subscriptions, store.userStates().sumOf { it.openNotifications.size })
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
