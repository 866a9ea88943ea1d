/*
 * Opens the goods' review list with a goods_sno extra and compares its rows with the backend
 * store's reviews for that goods, newest first. A goods the backend refuses must raise the
 * load-failure toast, and choosing the same sort twice in a row must not raise it. Rows are read
 * from the recycler view's texts, three per review.
 */
package com.garlatec.android.ui.activity.review

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStore
import backend.long
import backend.str
import com.garlatec.android.R
import com.garlatec.android.openByManifestEntry
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The goods' review list (review.ReviewActivity, which the first commit opens from nowhere), opened by its manifest entry. */
@RunWith(RobolectricTestRunner::class)
class ReviewListTest {

    private fun open(goodsSno: Long): ReviewActivity =
        openByManifestEntry(ReviewActivity::class.java) { putExtra("goods_sno", goodsSno) }

    /** Each row's texts: writer, options, contents. */
    private fun rows(screen: ReviewActivity) =
        texts(screen.findViewById<RecyclerView>(R.id.recyclerView)!!).chunked(3)

    @Test
    fun theScreenListsTheGoodsReviewsNewestFirst() {
        val goods = 50003L
        // created_at is compared as a string, so this order is lexicographic and matches newest
        // first only while all timestamps share one fixed-width format.
        val reviews = store.reviews.filter { it.long("goods_sno") == goods }.sortedByDescending { it.str("created_at") }
        val screen = open(goods)
        // Waits until the row count equals the expected count, so a list that is still loading
        // isn't compared too early.
        val shown = settle { rows(screen).takeIf { it.size == reviews.size } } ?: throw AssertionError("rows: " + rows(screen))
        // Index 0 of each three-text chunk is the writer and index 2 the contents; the options at
        // index 1 are not compared.
        assertEquals(reviews.map { it.str("writer") }, shown.map { it[0] })
        assertEquals(reviews.map { it.str("contents") }, shown.map { it[2] })
    }

    @Test
    fun aListTheBackendRefusesShowsTheLoadFailure() {
        // Goods sno 1 is used as one the backend refuses.
        open(1L)
        val toast = settle { ShadowToast.getLatestToast()?.view?.let { texts(it) }?.joinToString() }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fail_to_get_review), toast)
    }

    @Test
    fun aSortChosenTwiceQuicklyShowsNoLoadFailure() {
        val screen = open(50003L)
        settle { rows(screen).isNotEmpty() } ?: throw AssertionError("no rows")
        // The second choice comes while the first one's load is still under way.
        repeat(2) { screen.supportFragmentManager.setFragmentResult("__REQUEST_KEY", bundleOf("SortFilterViewModelDelegator_REQUEST_KEY" to "likes")) }
        // Twenty rounds give both loads time to finish; a null toast also passes, since the only
        // rule is that it isn't the failure text.
        val toast = settle(20) { ShadowToast.getLatestToast()?.view?.let { texts(it) }?.joinToString() }
        assertNotEquals(RuntimeEnvironment.getApplication().getString(R.string.fail_to_get_review), toast)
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
