package com.garlatec.android.ui.activity.recentgoods

import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.deeplink.DeeplinkTarget
import app.navigation.NavigationRequest
import backend.long
import backend.str
import com.garlatec.android.all
import com.garlatec.android.draw
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.DeepLinkActivity
import com.garlatec.android.ui.activity.goodsdetail.GoodsDetailActivity
import com.garlatec.android.ui.activity.goodsdetail.GoodsDetailTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The recently viewed goods (RECENTLY_VIEWED_GOODS): a goods whose detail the member opened is
 * listed, and its card opens that goods' detail again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class RecentGoodsJobTest : GoodsDetailTestBase() {
    @Test
    fun aViewedGoodsIsListedAndOpensItsDetail() {
        val app = RuntimeEnvironment.getApplication()
        // The member views a goods: its detail screen, opened from a goods link, loads it.
        val goods = store.goods.first { it.long("original_price") > it.long("price") }
        val name = goods.str("name")!!
        val detail = openGoodsDetail("shopapp://goods/${goods.long("sno")}")
        settle(80) { name in texts(detail.get().window.decorView) }
        detail.pause().stop().destroy()

        // The intent the program builds for the action; the manifest resolves it to this screen.
        val intent = NavigationRequest("com.meltatec.intent.action.RECENTLY_VIEWED_GOODS").toIntent(app)
        val resolved = app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        assertEquals(RecentGoodsActivity::class.java.name, resolved?.activityInfo?.name)
        intent.setClassName(app, resolved!!.activityInfo.name)
        val screen = Robolectric.buildActivity(RecentGoodsActivity::class.java, intent).setup().get()
        var shown: List<String> = emptyList()
        // A frame drawn lays the grid out, so its cards are composed.
        settle(80) { draw(screen.window.decorView); shown = texts(screen.window.decorView); name in shown }
        assertTrue(shown.toString(), "Recently viewed" in shown && name in shown)

        // The card that shows the goods' name opens its goods detail.
        val card = roots(screen.window.decorView).flatMap { all(it) }
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .first { name in texts(it) }
        card.config[SemanticsActions.OnClick].action!!.invoke()
        var opened = settle { shadowOf(screen).nextStartedActivity } ?: throw AssertionError("the card opened no screen")
        // A card with a link enters through the program's link screen, which opens the screen it names.
        if (screenOf(opened) == DeepLinkActivity::class.java.name) {
            val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, opened).setup().get()
            opened = settle { shadowOf(deepLink).nextStartedActivity } ?: throw AssertionError("the link ${opened.data} opened no screen")
        }
        assertEquals(opened.toString(), GoodsDetailActivity::class.java.name, screenOf(opened))
        val sno = goods.long("sno")
        val extras = opened.extras?.keySet().orEmpty().associateWith { opened.extras?.get(it) }
        assertTrue(extras.toString(), extras.values.any { it == sno || it.toString() == sno.toString() || (it as? DeeplinkTarget.GOODS)?.goodsSno == sno })
    }

    /** The screen Android starts for [intent]: its own component, else the manifest's match. */
    private fun screenOf(intent: Intent): String? = intent.component?.className
        ?: RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)?.activityInfo?.name
}
