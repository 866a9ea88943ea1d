/*
 * Drives the review writing activity through its form: taps on evaluation, colour and size
 * buttons, text in the content field, then the submit button, whose outcome is read from the
 * AlertDialog it shows. Posting for an ordered item, or for an existing review, must finish the
 * activity with RESULT_OK and a review_sno extra, and the backend store must hold the new or
 * changed values. Submitting too early shows one dialog per missing part, in order. Because submit
 * resets ShadowDialog first, each call sees only the dialog its own tap produced.
 */
package com.garlatec.android.ui.activity.review

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import backend.BackendStore
import backend.int
import backend.long
import backend.longOrNull
import backend.objects
import backend.str
import backend.strings
import com.garlatec.android.R
import com.garlatec.android.openByManifestEntry
import com.garlatec.android.settle
import com.garlatec.android.signInMember
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The review writing screen (review.ReviewWritingActivity), opened by its manifest entry: the member's review of an ordered
 * item (order_item_sno) posted is kept by the backend; the member's review (review_sno) fills the form, and the form posted
 * changes it at the backend; an incomplete form is refused with what it lacks.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewWritingTest {

    /**
     * The extra name picks the mode: order_item_sno writes a new review, review_sno edits an
     * existing one.
     */
    private fun open(extra: String, sno: Long): ReviewWritingActivity =
        openByManifestEntry(ReviewWritingActivity::class.java) { putExtra(extra, sno) }

    private fun submit(screen: ReviewWritingActivity): AlertDialog {
        // Clears the recorded dialogs so getLatestDialog can't return one left over from an
        // earlier submit.
        ShadowDialog.reset()
        tap(screen, R.id.submitButton)
        // Only an AlertDialog that is showing counts; if none appears, the test fails.
        return settle { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } } ?: throw AssertionError("no dialog shown")
    }

    private fun tap(screen: ReviewWritingActivity, id: Int) {
        screen.findViewById<android.view.View>(id)!!.performClick()
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun theMembersReviewOfAnOrderedItemIsKeptByTheBackend() {
        signInMember(7001)
        // Item 90012 must be among member 7001's orders; its goods_sno is what the kept review is
        // checked against.
        val item = store.member(7001)!!.objects("orders").flatMap { it.objects("items") }.first { it.long("sno") == 90012L }
        val screen = open("order_item_sno", item.long("sno"))

        tap(screen, R.id.evalGood)
        tap(screen, R.id.colorDark)
        tap(screen, R.id.sizeFit)
        screen.findViewById<EditText>(R.id.contentInput)!!.setText("가볍고 따뜻해요.")
        val dialog = submit(screen)
        assertTrue(texts(dialog.window!!.decorView).toString(), string(R.string.submitted_review_successfully) in texts(dialog.window!!.decorView))
        // Finishing is expected only after the positive button is clicked, so the result is
        // checked after this click.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertNotNull(settle { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The kept review is found by order_item_sno; longOrNull lets reviews without that field
        // be skipped instead of throwing.
        val kept = store.reviews.first { it.longOrNull("order_item_sno") == item.long("sno") }
        assertEquals(kept.long("sno"), shadowOf(screen).resultIntent.getLongExtra("review_sno", 0))
        assertEquals(item.long("goods_sno"), kept.long("goods_sno"))
        assertEquals("가볍고 따뜻해요.", kept.str("contents"))
        // The taps map to the stored numbers asserted here: evalGood is 0, colorDark 1 and sizeFit
        // 2.
        assertEquals(listOf(0, 1, 2), listOf(kept.int("eval"), kept.int("color_rate"), kept.int("size_rate")))
    }

    @Test
    fun theMembersModifiedReviewIsKeptByTheBackend() {
        signInMember(7001)
        // A review without images is picked, so the form carries only text and button choices.
        val review = store.reviews.first { it.long("member_sno") == 7001L && it.strings("images").isEmpty() }
        val sno = review.long("sno")
        val screen = open("review_sno", sno)
        val input = screen.findViewById<EditText>(R.id.contentInput)!!
        // Waits until the field holds the stored contents, which shows the form was filled from
        // the backend, before changing it.
        assertNotNull(settle { input.text.toString() == review.str("contents") })

        tap(screen, R.id.evalGood)
        tap(screen, R.id.colorSame)
        tap(screen, R.id.sizeBig)
        input.setText("두 번 입어 봤는데 여전히 좋아요.")
        val dialog = submit(screen)
        assertTrue(texts(dialog.window!!.decorView).toString(), string(R.string.submitted_modified_review_successfully) in texts(dialog.window!!.decorView))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertNotNull(settle { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(sno, shadowOf(screen).resultIntent.getLongExtra("review_sno", 0))
        val kept = store.reviews.first { it.long("sno") == sno }
        assertEquals("두 번 입어 봤는데 여전히 좋아요.", kept.str("contents"))
        // Here colorSame stores 2 and sizeBig 3, while evalGood is still 0.
        assertEquals(listOf(0, 2, 3), listOf(kept.int("eval"), kept.int("color_rate"), kept.int("size_rate")))
    }

    @Test
    fun anIncompleteFormIsRefusedWithWhatItLacks() {
        signInMember(7002)
        val screen = open("order_item_sno", 1L)
        val message = { dialog: AlertDialog -> texts(dialog.window!!.decorView) }

        // The checks come in a fixed order: evaluation, then colour, then content. Each tap fills
        // the part the previous dialog asked for.
        assertTrue(string(R.string.eval_goods_please) in message(submit(screen)))
        tap(screen, R.id.evalBad)
        assertTrue(string(R.string.eval_color_please) in message(submit(screen)))
        tap(screen, R.id.colorDark)
        // Size is filled together with colour, so no size message is expected between the colour
        // and content ones.
        tap(screen, R.id.sizeFit)
        assertTrue(string(R.string.input_content_please) in message(submit(screen)))
    }

    @Test
    fun withoutAnItemOrAReviewTheScreenCloses() {
        val app = RuntimeEnvironment.getApplication()
        // The intent names the class but carries neither extra.
        val screen = Robolectric.buildActivity(ReviewWritingActivity::class.java, Intent().setClassName(app, ReviewWritingActivity::class.java.name)).setup().get()
        assertTrue(screen.isFinishing)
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
