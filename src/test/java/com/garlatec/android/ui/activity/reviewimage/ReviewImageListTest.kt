package com.garlatec.android.ui.activity.reviewimage

import android.app.Dialog
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStore
import backend.long
import backend.strings
import com.garlatec.android.R
import com.garlatec.android.domain.dto.ReviewImage
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.tapText
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.ReviewImageListActivity
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * A goods' review photos (ReviewImageListActivity), started by its manifest entry (nothing in the program opens it):
 * the grid shows the photos of the backend's reviews of the goods, and a photo opens the image viewer on it; opened for
 * one photo (photo_sno), the viewer opens on that photo by itself and its close ends the screen; a goods the backend
 * doesn't know shows the failure toast.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class ReviewImageListTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The goods whose reviews have the most photos, and those photos' addresses. */
    private val goods = store.reviews.filter { it.strings("images").isNotEmpty() }.groupBy { it.long("goods_sno") }
        .maxBy { (_, reviews) -> reviews.sumOf { it.strings("images").size } }
    private val photoPaths = goods.value.sortedByDescending { it.long("sno") }.flatMap { it.strings("images") }

    private fun intent(goodsSno: Long, photoSno: Long? = null) = Intent(app, ReviewImageListActivity::class.java)
        .putExtra("goods_sno", goodsSno.toInt()).apply { photoSno?.let { putExtra("photo_sno", it.toInt()) } }

    private fun viewer(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    @Test
    fun theGridShowsTheGoodsReviewPhotosAndAPhotoOpensTheViewer() {
        val intent = intent(goods.key)
        assertEquals(ReviewImageListActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val screen = Robolectric.buildActivity(ReviewImageListActivity::class.java, intent).setup().get()
        val grid = screen.binding.recyclerView
        assertNotNull(settle { grid.adapter?.itemCount?.takeIf { it == photoPaths.size } })
        assertEquals(photoPaths, screen.list.map { URI((it as ReviewImage).imageName).path })

        assertNotNull(settle { grid.findViewHolderForAdapterPosition(1) })
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val shown = settle { viewer() }
        assertNotNull(shown)
        assertNotNull(settle { "2 / ${photoPaths.size}" in texts(shown!!.window!!.decorView) })
    }

    @Test
    fun aPhotoSnoOpensTheViewerOnThatPhotoAndItsCloseEndsTheScreen() {
        val review = goods.value.maxBy { it.long("sno") }
        val controller = Robolectric.buildActivity(ReviewImageListActivity::class.java, intent(goods.key, review.long("sno"))).setup()
        val shown = settle { viewer() }
        assertNotNull(shown)
        assertTrue(controller.get().binding.recyclerView.visibility != android.view.View.VISIBLE)
        assertNotNull(settle { "1 / ${photoPaths.size}" in texts(shown!!.window!!.decorView) })
        tapText(shown!!.window!!.decorView, "\u2715")
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun aGoodsTheBackendDoesntKnowShowsTheFailure() {
        Robolectric.buildActivity(ReviewImageListActivity::class.java, intent(1L)).setup()
        assertNotNull(settle { ShadowToast.getLatestToast()?.view?.let { texts(it) }?.takeIf { app.getString(R.string.fail_to_get_review) in it } })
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
