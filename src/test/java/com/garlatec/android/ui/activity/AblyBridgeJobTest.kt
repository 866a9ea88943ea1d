/*
 * Opens AblyBridgeActivity with package, className and version extras, as an asking app would, and
 * answers its PrimaryAlertDialog through Compose semantics. Every test runs startMainScreen first,
 * so the splash's sync is done before the bridge opens; only the first test signs a member in
 * before that. openBridge waits for the dialog fragment under its tag, then for its window, draws
 * it so its Compose content exists, and returns the root semantics node. confirm and shows both
 * work on that node. The backend starts once per class, and its store supplies the member.
 */
package com.garlatec.android.ui.activity

import android.content.Intent
import android.util.Base64
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.alert.PrimaryAlertDialog
import app.di.AppComponent
import app.di.ComponentApplication
import backend.BackendStore
import com.garlatec.android.clickable
import com.garlatec.android.draw
import com.garlatec.android.find
import com.garlatec.android.settle
import com.garlatec.android.signInMember
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The bridge screen another app of the maker opens (by its manifest entry: nothing in this program starts it) after the
 * program's start: a signed-in member confirms the integrated sign-in and the asking app's screen is opened with the
 * member's token as its Base64 "key"; a signed-out visitor is sent to sign in first; a caller older than version 2 is
 * asked to update itself instead.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class AblyBridgeJobTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Opens the bridge as the asking app of [version] does; returns it and the shown alert's semantics root. */
    private fun openBridge(version: Int): Pair<AblyBridgeActivity, SemanticsNode> {
        // The same three extras are built again in aSignedOutVisitorIsSentToSignInFirst, which
        // cannot use this method because no alert comes there.
        val intent = Intent().setClassName(app, AblyBridgeActivity::class.java.name)
            .putExtra("package", "com.example.partner").putExtra("className", "com.example.partner.LoginActivity").putExtra("version", version)
        val screen = Robolectric.buildActivity(AblyBridgeActivity::class.java, intent).setup().get()
        // Polls up to 60 rounds for the fragment under the tag "PrimaryAlertDialog_KEY". The
        // fragment can exist before its dialog window does, hence the second wait below.
        val dialog = settle(60) { screen.supportFragmentManager.findFragmentByTag("PrimaryAlertDialog_KEY") as? PrimaryAlertDialog }
            ?: throw AssertionError("the bridge asked nothing")
        val decor = settle { dialog.dialog?.window?.decorView } ?: throw AssertionError("the alert shows nothing")
        // Drawing lays out and composes the alert, so its semantics tree is there for find.
        draw(decor)
        return screen to find(decor)!!.semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * Non-breaking spaces become plain ones before comparing. clickable lists a node before those
     * under it, and texts takes in the children's texts. So a clickable container holding the
     * label would be picked before the button inside it.
     */
    private fun confirm(alert: SemanticsNode) =
        clickable(alert).first { node -> texts(node).any { it.replace('\u00A0', ' ') == "확인" } }.config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Substring match after the same space replacement. The failure message lists every text the
     * alert shows.
     */
    private fun shows(alert: SemanticsNode, text: String) =
        assertTrue(texts(alert).toString(), texts(alert).any { text in it.replace('\u00A0', ' ') })

    @Test
    fun aSignedInMemberHandsTheirKeyToTheAskingApp() {
        // Signs in as the first member in the backend's data, through the token that signInMember
        // stores in preferences.
        signInMember(store.members.first().get("sno").asLong)
        startMainScreen()
        // The token is read from the token repository after the start, and it is the value the key
        // must carry.
        val token = runBlocking { ((app as ComponentApplication).component() as AppComponent).tokenRepository.get().viewState.first() }
        val (screen, alert) = openBridge(version = 2)
        shows(alert, "에이블리 계정으로 4910에 통합 로그인합니다")
        confirm(alert)
        val opened = settle(60) { shadowOf(screen).nextStartedActivity } ?: throw AssertionError("the asking app was not opened")
        assertEquals("com.example.partner", opened.component?.packageName)
        assertEquals("com.example.partner.LoginActivity", opened.component?.className)
        // The key is the token encoded with Base64 NO_WRAP. Decoding it with the same flag must
        // give the token back exactly.
        assertEquals(token, String(Base64.decode(opened.getStringExtra("key"), Base64.NO_WRAP)))
        // The bridge finishes once it has handed off.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aSignedOutVisitorIsSentToSignInFirst() {
        startMainScreen()
        val intent = Intent().setClassName(app, AblyBridgeActivity::class.java.name)
            .putExtra("package", "com.example.partner").putExtra("className", "com.example.partner.LoginActivity").putExtra("version", 2)
        val screen = Robolectric.buildActivity(AblyBridgeActivity::class.java, intent).setup().get()
        // Without a signed-in member, the first started screen is the sign-in request itself, and
        // no alert is shown.
        val sign = settle(60) { shadowOf(screen).nextStartedActivity } ?: throw AssertionError("no sign-in asked")
        assertEquals("com.meltatec.intent.action.SIGN", sign.action)
        assertNull(screen.supportFragmentManager.findFragmentByTag("PrimaryAlertDialog_KEY"))
    }

    @Test
    fun anOldCallerIsAskedToUpdate() {
        startMainScreen()
        // Version 1 is below 2, so the update alert comes instead of the sign-in one.
        val (screen, alert) = openBridge(version = 1)
        shows(alert, "4910 앱을 업데이트해야 사용 가능합니다")
        confirm(alert)
        val market = settle(60) { shadowOf(screen).nextStartedActivity } ?: throw AssertionError("no store page opened")
        // Confirming opens the store page of the package that asked.
        assertEquals("market://details?id=com.example.partner", market.dataString)
        assertTrue(screen.isFinishing)
    }

    companion object {
        /**
         * Set in backend before any test runs. Only the first test reads it, to choose the member.
         */
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
