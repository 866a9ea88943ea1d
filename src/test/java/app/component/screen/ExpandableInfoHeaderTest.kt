/*
 * Opens the component screen for a coupon's goods list and checks that its info header folds and
 * unfolds on a tap. A SCREEN intent names the screen and the coupon's sno and builds
 * ScreenActivity directly. The shown lambda draws the window and then reads its texts, and settle
 * polls it after each change. The header node is searched again before every tap, because the tree
 * is rebuilt after each change. The backend store comes from the companion's @BeforeClass start.
 */
package app.component.screen

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import backend.BackendStore
import backend.long
import backend.str
import com.garlatec.android.all
import com.garlatec.android.draw
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.screen.ScreenActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The component screen's expandable info header, on a coupon's goods list (COUPON_GOODS_LIST through the SCREEN action). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class ExpandableInfoHeaderTest {
    @Test
    fun theCouponsInfoHeaderUnfoldsItsConditionsAndPeriodOnATap() {
        startMainScreen()
        val app = RuntimeEnvironment.getApplication()
        // Takes the first coupon whose market_sno is absent; first throws if no coupon qualifies.
        val coupon = store.coupons.first { it.str("market_sno") == null }
        val intent = Intent("com.meltatec.intent.action.SCREEN").setClassName(app, ScreenActivity::class.java.name)
            .putExtra("screen_name", "COUPON_GOODS_LIST").putExtra("coupon_sno", coupon.long("sno").toString())
        // setup() drives the activity through create, start and resume, so the screen's content is
        // ready to compose.
        val screen = Robolectric.buildActivity(ScreenActivity::class.java, intent).setup().get()
        val view = screen.window.decorView
        // Drawing before reading makes Compose measure and lay out, so texts sees the current
        // frame; each call does both again.
        val shown = { draw(view); texts(view) }

        // Folded: the coupon's amount and name, not its conditions.
        val folded = settle { shown().takeIf { coupon.str("display_title") in it && coupon.str("name") in it } }
            ?: throw AssertionError("no info header: ${shown()}")
        // The !! requires the coupon to carry conditions; in the folded state no text may contain
        // them.
        assertFalse(folded.toString(), folded.any { it.contains(coupon.str("conditions")!!) })

        // A tap unfolds the conditions and the issue period; another folds them again.
        val header = { all(roots(view).first()).first { n -> n.config.contains(SemanticsActions.OnClick) && coupon.str("display_title") in texts(n) } }
        header().config[SemanticsActions.OnClick].action!!.invoke()
        val unfolded = settle { shown().takeIf { t -> t.any { it.contains(coupon.str("conditions")!!) } } }
            ?: throw AssertionError("the header did not unfold: ${shown()}")
        // The first four characters of issue_finished_at stand for the year; the period line is
        // recognised by its " ~ " separator together with that year.
        val year = coupon.str("issue_finished_at")!!.take(4)
        assertTrue(unfolded.toString(), unfolded.any { it.contains(" ~ ") && it.contains(year) })
        header().config[SemanticsActions.OnClick].action!!.invoke()
        // settle yields non-null only once no text contains the conditions, which is the folded
        // state again.
        assertTrue(settle { shown().takeIf { t -> t.none { it.contains(coupon.str("conditions")!!) } } } != null)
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
