package com.garlatec.android.ui.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.navigation.NavigationRequest
import backend.BackendStore
import backend.long
import com.garlatec.android.all
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.signInMember
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The notification settings as the settings menu opens them (ALARM_CONTROL), for a signed-in member:
 * the member's switches and the server's agreement groups; turning push on asks the server, shows its
 * toast and the switch follows the refreshed member; an agreement's switch turns that agreement on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class AlarmControlJobTest {
    @Test
    fun switchesTurnTheMembersNotificationsOn() {
        val agreements = signIn()
        val app = RuntimeEnvironment.getApplication()

        // The intent the settings menu builds; the manifest resolves it to this screen.
        val intent = NavigationRequest("com.meltatec.intent.action.ALARM_CONTROL").toIntent(app)
        val resolved = app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        assertEquals(AlarmControlActivity::class.java.name, resolved?.activityInfo?.name)
        intent.setClassName(app, resolved!!.activityInfo.name)
        val screen = Robolectric.buildActivity(AlarmControlActivity::class.java, intent).setup().get()
        settle { "재입고" in texts(screen.window.decorView) }
        val shown = texts(screen.window.decorView)
        for (text in listOf("Notification settings", "App notifications", "Night notifications", "Text messages", "쇼핑 알림", "활동 알림", "내 리뷰 좋아요")) {
            assertTrue("$text not in $shown", text in shown)
        }

        fun switchOf(title: String) = switchOf(screen, title)
        assertEquals(ToggleableState.Off, switchOf("App notifications").config[SemanticsProperties.ToggleableState])

        // Push off -> on: no question asked; the server stores it, the toast tells it, the switch follows.
        switchOf("App notifications").config[SemanticsActions.OnClick].action!!.invoke()
        settle { "push" in agreements && ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Notifications are on.", ShadowToast.getTextOfLatestToast())
        settle { switchOf("App notifications").config[SemanticsProperties.ToggleableState] == ToggleableState.On }
        assertEquals(ToggleableState.On, switchOf("App notifications").config[SemanticsProperties.ToggleableState])

        // An activity agreement: its code is agreed on the server and the list shows it on.
        switchOf("재입고").config[SemanticsActions.OnClick].action!!.invoke()
        settle { "RESTOCK" in agreements && switchOf("재입고").config[SemanticsProperties.ToggleableState] == ToggleableState.On }
        assertTrue(agreements.keys.toString(), "RESTOCK" in agreements)
        assertEquals(ToggleableState.On, switchOf("재입고").config[SemanticsProperties.ToggleableState])
    }

    @Test
    fun turningOffAsksFirstAndNightWithPushOffTurnsOnEventPush() {
        val agreements = signIn()
        val screen = Robolectric.buildActivity(AlarmControlActivity::class.java,
            NavigationRequest("com.meltatec.intent.action.ALARM_CONTROL").toIntent(RuntimeEnvironment.getApplication())
                .setClassName(RuntimeEnvironment.getApplication(), AlarmControlActivity::class.java.name)).setup().get()
        settle { "App notifications" in texts(screen.window.decorView) }
        switchOf(screen, "App notifications").config[SemanticsActions.OnClick].action!!.invoke()
        settle { switchOf(screen, "App notifications").config[SemanticsProperties.ToggleableState] == ToggleableState.On }

        // Turning push off asks first; declining changes nothing.
        fun askTurnOff(): AlertDialog {
            switchOf(screen, "App notifications").config[SemanticsActions.OnClick].action!!.invoke()
            return settle { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } } ?: throw AssertionError("no question")
        }
        askTurnOff().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle(10) { false }
        assertTrue("push" in agreements)
        assertEquals(ToggleableState.On, switchOf(screen, "App notifications").config[SemanticsProperties.ToggleableState])

        // Confirming turns it off on the server, with its toast.
        askTurnOff().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { "push" !in agreements && switchOf(screen, "App notifications").config[SemanticsProperties.ToggleableState] == ToggleableState.Off }
        assertTrue(agreements.keys.toString(), "push" !in agreements)
        assertEquals("Notifications are off.", ShadowToast.getTextOfLatestToast())

        // Night notifications while push is off: the event (push) agreement is turned on instead, not the night one.
        switchOf(screen, "Night notifications").config[SemanticsActions.OnClick].action!!.invoke()
        settle { "push" in agreements }
        assertTrue(agreements.keys.toString(), "push" in agreements && "night_push" !in agreements)
        settle { ShadowToast.getTextOfLatestToast() == "Event notifications are on." }
        assertEquals("Event notifications are on.", ShadowToast.getTextOfLatestToast())
    }

    /** A signed-in member (the app holds a member token) with no agreements yet; gives the server's agreements. */
    private fun signIn(): MutableMap<String, String> {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        val sno = store.members.first().long("sno")
        signInMember(sno)
        return store.userState("m$sno").agreements.also { it.clear() }
    }

    /** A row's switch: the first switch after the row's title. */
    private fun switchOf(screen: AlarmControlActivity, title: String): SemanticsNode {
        val nodes = all(roots(screen.window.decorView).first())
        val at = nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == title } == true }
        return nodes.drop(at).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
    }

    companion object {
        private lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
