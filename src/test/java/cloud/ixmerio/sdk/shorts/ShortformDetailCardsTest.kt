/*
 * Exercises the short-form SDK's screens without network data. Clearing the access key makes the
 * screens' own requests fail, so the lists shown are only the ones the tests submit to the
 * adapters. The first test opens the detail screen through the public play call, builds the
 * started activity, and checks which holder and view type each shortform gets. The second test
 * hosts the vertical list view in a bare activity and checks its product-count badge. Both tests
 * wait for RecyclerView layout with settle before reading view holders by adapter position.
 */
package cloud.ixmerio.sdk.shorts

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import cloud.ixmerio.sdk.IxmeRio
import cloud.ixmerio.sdk.network.response.IxmeRioShortformCard
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import cloud.ixmerio.sdk.network.response.IxmeRioShortformDetail
import cloud.ixmerio.sdk.network.response.IxmeRioShortformProductData
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The short-form SDK's detail screen, opened by its public play call: each shortform of a page gets a full-screen card, the player card (poster, video, web view) when it has a video and the web-only card when it has none. */
@RunWith(RobolectricTestRunner::class)
class ShortformDetailCardsTest {
    @Test
    fun aPageBindsAPlayerCardPerVideoAndAWebCardWithoutOne() {
        // No access key: the screen's own first request fails at once, so the page below is the only one shown.
        IxmeRio.setAccessKey(null)
        val app = RuntimeEnvironment.getApplication()
        // An empty collection is enough for play to start the detail activity, which is read back
        // from the application's shadow.
        IxmeRioShortform.play(app, IxmeRioShortformCollectionData())
        val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("no detail screen opened")
        assertEquals(IxmeRioShortformDetailTypeNormalActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(IxmeRioShortformDetailTypeNormalActivity::class.java, intent).setup().get()
        val feed = screen.fullSwipeFeedView
        // The first shortform has one VIDEO card sized 1080 by 1920. The second has no cards,
        // which is the case for the web-only card.
        feed.adapter.submitList(listOf(
            IxmeRioShortformData(srn = "srn:shorts:1", shortsId = "1", shortsDetail = IxmeRioShortformDetail(title = "first"),
                cards = listOf(IxmeRioShortformCard(cardId = "1-0", cardType = "VIDEO", width = 1080, height = 1920))),
            IxmeRioShortformData(srn = "srn:shorts:2", shortsId = "2", shortsDetail = IxmeRioShortformDetail(title = "second"))))
        val list = views(feed).filterIsInstance<RecyclerView>().first()
        // This waits until the first card is laid out. If it never is, the test fails with the
        // message below.
        val first = settle(50) { list.findViewHolderForAdapterPosition(0) } ?: throw AssertionError("no card laid out")
        assertTrue(first is IxmeRioShortformAdapter.DetailTypeHolderPlayer)
        // The player card is as tall as the list, which makes it a full-screen page.
        assertEquals(list.height, first.itemView.height)
        // A shortform without cards is typed EMPTY by the adapter. Only its view type is checked,
        // as position 1 may not be laid out.
        assertEquals(IxmeRioShortform.ViewType.EMPTY.ordinal, feed.adapter.getItemViewType(1))
        // The player card's web view parent holds exactly one short-form web view.
        val web = (first.itemView.requireViewById<ViewGroup>(R.id.holderShortsDetailVideoIxmeRioWebViewParent))
        assertTrue(web.childCount == 1 && web.getChildAt(0) is IxmeRioShortformWebView)
        // The poster is visible once the card is bound.
        assertEquals(View.VISIBLE, first.itemView.requireViewById<View>(R.id.holderShortsDetailVideoIxmeRioPoster).visibility)
    }


    /** The SDK's vertical list in its product-count layout: a count over 99 reads "99+", a single product shows no badge. */
    @Test
    fun theListCardsBadgeTheProductCount() {
        IxmeRio.setAccessKey(null)
        // A bare ComponentActivity hosts the list, so no SDK screen or intent is involved.
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val list = IxmeRioShortformVerticalTypeView(host)
        host.setContentView(list)
        // The view type is set before submitting, so the cards are bound in the CARD_TYPE2 layout.
        list.setViewType(IxmeRioShortform.CardViewType.CARD_TYPE2)
        val product = IxmeRioShortformProductData(productId = "9", name = "shirt")
        // Both items carry a one-product list. The badge follows productCount, 150 and 1, not the
        // list's size.
        list.adapter.submitList(listOf(
            IxmeRioShortformData(srn = "srn:shorts:1", shortsId = "1",
                shortsDetail = IxmeRioShortformDetail(title = "many", products = listOf(product), productCount = 150),
                cards = listOf(IxmeRioShortformCard(cardId = "1-0", cardType = "VIDEO"))),
            IxmeRioShortformData(srn = "srn:shorts:2", shortsId = "2",
                shortsDetail = IxmeRioShortformDetail(title = "one", products = listOf(product), productCount = 1),
                cards = listOf(IxmeRioShortformCard(cardId = "2-0", cardType = "VIDEO")))))
        val grid = views(list).filterIsInstance<RecyclerView>().first()
        // This waits for position 1, so by then position 0 is laid out as well and can be read
        // directly.
        val second = settle(50) { grid.findViewHolderForAdapterPosition(1) } ?: throw AssertionError("no cards laid out")
        val first = grid.findViewHolderForAdapterPosition(0)!!
        assertEquals("many", first.itemView.requireViewById<TextView>(R.id.holderShortsVertical2VideoTitle).text.toString())
        val badge = first.itemView.requireViewById<TextView>(R.id.holderShortsVertical2VideoProductCount)
        assertEquals(View.VISIBLE, badge.visibility)
        // A count of 150 is over 99, so the badge is capped as "99+".
        assertEquals("99+", badge.text.toString())
        // With a count of 1 the badge is INVISIBLE rather than GONE, so it keeps its place in the
        // layout.
        assertEquals(View.INVISIBLE, second.itemView.requireViewById<TextView>(R.id.holderShortsVertical2VideoProductCount).visibility)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // The backend is started once for the class. Its store is not kept, as neither test
            // reads it.
            startBackend()
        }
    }
}
