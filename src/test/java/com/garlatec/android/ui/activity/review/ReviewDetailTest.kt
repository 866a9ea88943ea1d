/*
 * Opens the review detail activity for a backend review by its sno and checks the screen against
 * the same store record: the screen's texts must carry the review's contents, writer and joined
 * options, and the signed-in writer can delete it through the options menu. The companion starts
 * the backend once for the class and keeps its store, which both tests read to pick their reviews
 * and, after the delete, to confirm that the record is gone.
 */
package com.garlatec.android.ui.activity.review

import backend.BackendStore
import backend.long
import backend.str
import backend.strings
import com.garlatec.android.R
import com.garlatec.android.openByManifestEntry
import com.garlatec.android.settle
import com.garlatec.android.signInMember
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A review's detail (review.ReviewDetailActivity, review_sno), opened by its manifest entry: the backend's review; its writer deletes it. */
@RunWith(RobolectricTestRunner::class)
class ReviewDetailTest {

    /**
     * Puts the sno in the intent as the long extra review_sno before the activity is opened.
     */
    private fun open(reviewSno: Long): ReviewDetailActivity =
        openByManifestEntry(ReviewDetailActivity::class.java) { putExtra("review_sno", reviewSno) }

    @Test
    fun theScreenShowsTheReview() {
        val review = store.reviews.first { it.long("goods_sno") == 50002L }
        val screen = open(review.long("sno"))
        // Waits for the contents to appear, since the review arrives after the screen opens; on
        // failure the message lists every text shown.
        val shown = settle { texts(screen.window.decorView).takeIf { review.str("contents") in it } }
            ?: throw AssertionError("shown: " + texts(screen.window.decorView))
        assertTrue(shown.toString(), review.str("writer") in shown)
        // Options are expected as one string joined by comma and space, so two options A and B
        // must show as "A, B".
        assertTrue(shown.toString(), review.strings("goods_option").joinToString(", ") in shown)
    }

    @Test
    fun itsWriterDeletesItAndTheScreenCloses() {
        // Member 7001 must own at least one review in the store, or first throws
        // NoSuchElementException before any screen opens.
        val review = store.reviews.first { it.long("member_sno") == 7001L }
        val sno = review.long("sno")
        signInMember(7001)
        val screen = open(sno)
        // The writer's loaded review offers the review menu (modify, delete).
        val menu = org.robolectric.fakes.RoboMenu(screen)
        // The menu is cleared before each try so items from an earlier try don't linger; the
        // delete item counts only once the contents show and onCreateOptionsMenu returns true.
        assertNotNull(settle { review.str("contents") in texts(screen.window.decorView) && screen.onCreateOptionsMenu(menu.apply { clear() }) && menu.findItem(R.id.menu_review_delete) != null })
        shadowOf(screen).clickMenuItem(R.id.menu_review_delete)
        assertNotNull(settle { screen.isFinishing })
        // Checked against the backend's store, so the delete must have reached the backend and not
        // just closed the screen.
        assertTrue(store.reviews.none { it.long("sno") == sno })
    }

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            // Runs once before any test, so a review deleted in one test stays gone for the other.
            store = startBackend()
        }
    }
}
