package com.meltatec.feature.inAppReview.ui

import android.content.Intent
import android.os.Looper
import backend.BackendServer
import backend.BackendStore
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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
        for (round in 1..60) {
            if (review.isFinishing) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(review.isFinishing)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer(BackendStore.load()).start(0)
        }
    }
}
