/*
 * Drives the app from its main screen to a goods detail. It finds a clickable semantics node on
 * the today page whose texts include a backend goods name, invokes that node's click, and follows
 * the started intent through the link screen to the screen that screen opens. The backend store,
 * started once for the class, supplies the goods names and numbers the card is matched against.
 * screenOf names the activity an intent would start; viewsOf and the semantics dump in the failure
 * message serve only as diagnostics.
 */
package goodsdetail

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStore
import app.deeplink.DeeplinkTarget
import com.garlatec.android.all
import com.garlatec.android.roots
import com.garlatec.android.scrollUntil
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.todayPage
import com.garlatec.android.ui.activity.DeepLinkActivity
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
import org.robolectric.annotation.GraphicsMode

/** The goods detail job from the start: a goods card on the today page opens the goods detail screen of that goods. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class GoodsCardOpensGoodsDetailTest {
    @Test
    fun tappingATodayGoodsCardOpensItsGoodsDetail() {
        val main = startMainScreen()
        val todayPage = todayPage(main)

        // The first goods card of the today page that shows a goods name of the backend, scrolled to.
        val names = store.goods.associateBy { it.get("name").asString }
        // The lookup yields null while no clickable node on the page shows a key of names, which
        // maps each backend goods name to its JSON entry. On failure the message lists up to 30
        // text nodes with their semantic keys and those of up to four ancestors, then the view
        // tree.
        val card = scrollUntil(main, todayPage) { clickables(todayPage).firstOrNull { node -> texts(node).any { it in names } } }
            ?: throw AssertionError("the today page shows no goods card: " + roots(todayPage).flatMap { all(it) }.filter { it.config.getOrNull(SemanticsProperties.Text) != null }.take(30).map { n -> texts(n).toString() + n.config.map { it.key.name } + generateSequence(n.parent) { it.parent }.take(4).map { a -> a.config.map { it.key.name } }.toList() } + " views " + viewsOf(todayPage))
        // The card's first text that is a goods name picks the goods; getValue cannot throw here
        // because the lookup matched on the same test.
        val goods = names.getValue(texts(card).first { it in names })

        // Invoking the OnClick action runs the card's handler directly, with no touch event.
        card.config[SemanticsActions.OnClick].action!!.invoke()
        // The intent is taken off the main screen's record of started activities here, so a later
        // read there sees only later starts.
        val link = settle { shadowOf(main).nextStartedActivity } ?: throw AssertionError("the goods card opened no screen")
        // Links enter through the program's link screen, which opens the screen the link names.
        assertEquals(link.toString(), DeepLinkActivity::class.java.name, screenOf(link))
        // Robolectric records started intents without launching them, so the link intent is
        // replayed into a fresh link screen by hand.
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        val opened = settle { shadowOf(deepLink).nextStartedActivity } ?: throw AssertionError("the link ${link.data} opened no screen")

        // The manifest's goods detail screen, for the tapped goods.
        assertEquals(opened.toString(), "com.garlatec.android.ui.activity.goodsdetail.GoodsDetailActivity", screenOf(opened))
        val sno = goods.get("sno").asLong
        // Extras become a key-to-value map so the goods number can be found wherever the screen
        // puts it.
        val extras = opened.extras?.keySet().orEmpty().associateWith { opened.extras?.get(it) }
        // Any of three forms passes: for a sno of 7, a value 7L, the string "7", or a
        // DeeplinkTarget.GOODS whose goodsSno is 7.
        assertTrue(extras.toString(), extras.values.any { it == sno || it.toString() == sno.toString() || (it as? DeeplinkTarget.GOODS)?.goodsSno == sno })
    }

    /** The screen Android starts for [intent]: its own component, else the manifest's match. */
    private fun screenOf(intent: Intent): String? = intent.component?.className
        ?: RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)?.activityInfo?.name

    /**
     * Depth-first list of view class names, each starred when a click listener is set; used only
     * in the failure message.
     */
    private fun viewsOf(view: View): List<String> = listOf(view.javaClass.simpleName + (if (view.hasOnClickListeners()) "*" else "")) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { viewsOf(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Every node under the view's compose roots that carries an OnClick action, whatever its
     * texts.
     */
    private fun clickables(view: View): List<SemanticsNode> =
        roots(view).flatMap { all(it) }.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            // The store is shared by every test in the class.
            store = startBackend()
        }
    }
}
