package com.garlatec.android.ui.activity.eventlist

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import backend.BackendStore
import backend.long
import com.garlatec.android.R
import com.garlatec.android.draw
import com.garlatec.android.settle
import com.garlatec.android.signInMember
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.tapUntilStarted
import com.garlatec.android.scrollUntil
import com.garlatec.android.texts
import com.garlatec.android.roots
import com.garlatec.android.all
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/**
 * The event list's member rows: a signed-in member without push consent gets the push row after
 * the running events, whose tap agrees to push at the backend; the member's coupon count (which a
 * guest has not) opens the coupons page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class EventListMemberTest {
    @Test
    fun thePushRowAgreesToPushAndTheCouponCountOpensTheCouponsPage() {
        ShadowChoreographer.setPaused(true)
        val sno = store.members.first().long("sno")
        signInMember(sno)
        startMainScreen()
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(EventListActivity::class.java, Intent(app, EventListActivity::class.java)).setup().get()
        val root = screen.window.decorView
        val push = app.getString(R.string.push_allow_title)
        // The coupon count comes first; the push row follows the running events further down.
        val opened = tapUntilStarted(screen, root) { n -> SemanticsActions.OnClick in n.config && app.getString(R.string.coupon_count_0) in texts(n) }
            ?: throw AssertionError("the coupon count opened nothing")
        assertEquals("com.meltatec.intent.action.WEB", opened.action)
        assertEquals("coupons", opened.getStringExtra("url"))

        scrollUntil(screen, root) { texts(root).takeIf { push in it } } ?: throw AssertionError("a member without push consent gets no push row: " + texts(root))

        // The row's switch, off while the member has not agreed.
        val switch = settle { draw(root); roots(root).flatMap { all(it) }.firstOrNull { SemanticsProperties.ToggleableState in it.config } }!!
        assertEquals(ToggleableState.Off, switch.config[SemanticsProperties.ToggleableState])
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        settle { store.userState("m$sno").agreements["push"] } ?: throw AssertionError("the push row's tap agreed to nothing at the backend")
        // Its toast tells the day it was turned on.
        settle { ShadowToast.getLatestToast()?.view?.let { texts(it) }?.firstOrNull { it.startsWith("Text messages turned on") } }
            ?: throw AssertionError("no toast tells that push was turned on")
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
