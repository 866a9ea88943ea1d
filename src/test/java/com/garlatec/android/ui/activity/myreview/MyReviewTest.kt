package com.garlatec.android.ui.activity.myreview

import android.content.Intent
import android.view.View
import app.di.AppComponent
import app.di.LegacyApi
import app.di.ComponentApplication
import backend.BackendStore
import backend.long
import backend.longOrNull
import backend.objects
import backend.str
import com.garlatec.android.datasource.api.ReviewAPI
import com.garlatec.android.domain.dto.BodyInfo
import com.garlatec.android.domain.dto.review.FormSubmitReview
import com.garlatec.android.openByManifestEntry
import com.garlatec.android.settle
import com.garlatec.android.signInMember
import com.garlatec.android.startBackend
import com.garlatec.android.tapText
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.MyReviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The member's reviews (MyReviewActivity), started by its manifest entry (nothing in the program opens it) for a signed-in
 * member: the pager's titles count the items to review and the reviews written (the backend's summary); the first page
 * lists the ordered items still to review, order by order (an order whose items are all reviewed is passed over), and
 * opens the review writing screen on one; the second lists the member's reviews and opens one's detail. A review
 * written meanwhile moves its item off the first page and onto the second when the screen comes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class MyReviewTest {
    private val app = RuntimeEnvironment.getApplication()
    private val member = store.member(MEMBER)!!

    private fun goodsName(sno: Long) = store.goodsBySno.getValue(sno).str("name")!!

    /** The goods of the member's ordered items that no review names yet, newest order first. */
    private fun toReview() = member.objects("orders").sortedByDescending { it.long("sno") }.flatMap { it.objects("items") }
        .filter { item -> item.longOrNull("review_sno") == null && store.reviews.none { it.longOrNull("order_item_sno") == item.long("sno") } }

    private fun mine() = store.reviews.filter { it.long("member_sno") == MEMBER }.sortedByDescending { it.long("sno") }

    private fun shown(page: View?) = page?.let { texts(it) }.orEmpty()

    @Test
    fun thePagesListTheItemsToReviewAndTheMembersReviews() {
        signInMember(MEMBER)
        val screen = openByManifestEntry(MyReviewActivity::class.java)
        val toReview = toReview().map { goodsName(it.long("goods_sno")) }
        assertNotNull(settle { screen.pagerAdapter.getPageTitle(1) })
        assertEquals(listOf("Reviews to write ${toReview.size}", "My reviews ${mine().size}"),
            (0..1).map { screen.pagerAdapter.getPageTitle(it).toString() })

        // Every item to review, over the orders' pages; none already reviewed.
        val goodsNames = store.goods.mapNotNull { it.str("name") }.toSet()
        assertNotNull(settle { shown(screen.writableReviewFragment.view).filter { it in goodsNames } == toReview })
        tapText(screen.writableReviewFragment.view!!, toReview.first())
        val writing = shadowOf(screen).nextStartedActivity
        assertEquals("com.garlatec.android.ui.activity.review.ReviewWritingActivity", writing.component?.className)
        assertEquals(toReview().first().long("sno"), writing.getLongExtra("order_item_sno", 0))

        screen.binding.viewPager.currentItem = 1
        // The member's reviews, newest first (as many as the page lays out).
        val contents = mine().map { it.str("contents")!! }
        assertNotNull(settle { shown(screen.writtenReviewListFragment.view).filter { it in contents }.let { it.isNotEmpty() && it == contents.take(it.size) } })
        tapText(screen.writtenReviewListFragment.view!!, contents.first())
        val detail = shadowOf(screen).nextStartedActivity
        assertEquals(com.garlatec.android.ui.activity.review.ReviewDetailActivity::class.java.name, detail.component?.className)
        assertEquals(mine().first().long("sno"), detail.getLongExtra("review_sno", 0))
    }

    @Test
    fun aReviewWrittenMeanwhileMovesItsItemToTheWrittenPage() {
        signInMember(MEMBER)
        val controller = Robolectric.buildActivity(MyReviewActivity::class.java, Intent(app, MyReviewActivity::class.java))
        val screen = controller.setup().get()
        val item = toReview().first()
        val name = goodsName(item.long("goods_sno"))
        assertNotNull(settle { name in shown(screen.writableReviewFragment.view) })

        controller.pause()
        val api = LegacyApi.create((app as ComponentApplication).component() as AppComponent, ReviewAPI::class.java)
        val written = api.submitReview(item.long("goods_sno"),
            FormSubmitReview(orderItemSno = item.long("sno"), contents = "잘 맞아요", eval = 0, sizeRate = 1, colorRate = 1, bodyInfo = BodyInfo())).execute()
        assertEquals(200, written.code())
        controller.resume()
        assertNotNull(settle { name !in shown(screen.writableReviewFragment.view) && shown(screen.writableReviewFragment.view).isNotEmpty() })

        screen.binding.viewPager.currentItem = 1
        assertNotNull(settle { shown(screen.writtenReviewListFragment.view).let { it.firstOrNull() == name && "잘 맞아요" in it.take(3) } })
    }

    companion object {
        const val MEMBER = 7001L
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
