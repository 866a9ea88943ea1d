package com.meltatec.feature.inAppReview.ui

import android.content.Intent
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The in-app review request the web pages make (WebBridge.requestInAppReview's action): the manifest's review screen, injected by the program's graph, asks the store and closes when the store can't show the review. */
@RunWith(RobolectricTestRunner::class)
class InAppReviewTest {
    @Test
    fun theReviewRequestOpensTheReviewScreenWhichClosesWithoutTheStore() {
        val app = RuntimeEnvironment.getApplication()
        val request = Intent("com.meltatec.intent.action.IN_APP_REVIEW").setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(request, 0)?.activityInfo
        assertEquals(InAppReviewActivity::class.java.name, target?.name)

        val review = Robolectric.buildActivity(InAppReviewActivity::class.java, request).setup().get()
        settle(60) { review.isFinishing }
        assertTrue(review.isFinishing)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
