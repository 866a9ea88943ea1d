package com.garlatec.android.ui.activity.eventlist

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import backend.BackendStore
import com.garlatec.android.draw
import com.garlatec.android.R
import com.garlatec.android.scrollUntil
import com.garlatec.android.tapUntilStarted
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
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
import org.robolectric.shadows.ShadowChoreographer

/**
 * The coupons and events list (eventlist.EventListActivity, which the manifest declares; nothing in
 * the program routes to it, so it is opened by its class after the program's start): it lists the
 * backend's coupons and running events under their section titles, then at the list's end the ended
 * events, a page at a time; a tapped event opens its link.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class EventListJobTest {
    @Test
    fun listsTheBackendsPromotionsAndATappedEventOpensItsLink() {
        ShadowChoreographer.setPaused(true)
        startMainScreen()
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(EventListActivity::class.java, Intent(app, EventListActivity::class.java)).setup().get()
        val root = screen.window.decorView
        val coupon = store.coupons.first().get("name").asString
        val shown = settle { draw(root); texts(root).takeIf { coupon in it } }
            ?: throw AssertionError("the list does not show the backend's coupons: " + texts(root))
        assertTrue(shown.toString(), listOf(app.getString(R.string.coupon_and_event), "쿠폰 혜택", "진행 중인 이벤트").all { it in shown })
        // A guest has no coupon count to open and no push row.
        assertTrue(shown.toString(), listOf(app.getString(R.string.coupon_count_0), app.getString(R.string.push_allow_title)).none { it in shown })

        // At the list's end come the ended events, newest first, page after page.
        val ended = scrollUntil(screen, root) { texts(root).takeIf { "가을 신상 페스티벌" in it } }
            ?: throw AssertionError("the list does not page to the last ended event: " + texts(root))
        val closed = listOf("블랙프라이데이 세일", "할로윈 코스튬 기획전", "추석 연휴 특가", "가을 신상 페스티벌")
        assertEquals(ended.toString(), closed, ended.filter { it in closed })
        assertTrue(ended.toString(), app.getString(R.string.closed_events) in ended)

        val opened = tapUntilStarted(screen, root) { n -> SemanticsActions.OnClick in n.config && "할로윈 코스튬 기획전" in texts(n) }
            ?: throw AssertionError("the event opened nothing")
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("shopapp://events/6903", opened.dataString)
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
