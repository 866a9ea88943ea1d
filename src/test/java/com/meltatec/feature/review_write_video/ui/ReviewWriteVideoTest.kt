/*
 * Opens the video review screen through its navigation request with a maximum duration of 15, a
 * goods sno and compression on. It records by tapping the first clickable node twice, waits for
 * the preview's 등록하기, and taps it. Then it checks that the screen closed with RESULT_OK and a
 * video_uri.
 */
package com.meltatec.feature.review_write_video.ui

import android.app.Activity
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import app.intent.action.IntentAction
import app.navigation.NavigationRequest
import com.garlatec.android.node
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.tapText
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

/**
 * The video review: the program's REVIEW_WRITE_VIDEO request (the web file chooser's video flow) opens
 * ReviewWriteVideoActivity on the recording screen; the record button records (the recorder stand-in) until
 * tapped again, the preview shows the clip, and "등록하기" closes the screen with the clip's uri.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewWriteVideoTest {
    @Test
    fun aRecordedVideoIsPreviewedAndHandedBack() {
        val app = RuntimeEnvironment.getApplication()
        // setPackage keeps the implicit intent to this app's own activities when it is resolved
        // below.
        val intent = NavigationRequest(
            IntentAction.ReviewWriteVideo,
            extras = mapOf("max_duration" to 15, "goods_sno" to 7L, "compress_video" to true)
        ).toIntent(app).setPackage(app.packageName)
        assertEquals(ReviewWriteVideoActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val screen = Robolectric.buildActivity(ReviewWriteVideoActivity::class.java, intent).setup().get()
        val decor = screen.window.decorView
        // A lambda, not a value: the screen's tree changes between taps, so the first node with a
        // click action is looked up again on each call.
        val recordButton = { settle { node(decor) { SemanticsActions.OnClick in it.config } }!! }

        recordButton().config[SemanticsActions.OnClick].action!!()
        settle(40) { false }
        assertTrue(screen.viewModel.uploadInProgress)
        recordButton().config[SemanticsActions.OnClick].action!!()
        assertTrue(texts(decor).toString(), settle { "등록하기" in texts(decor) } == true)
        // The clip must reach at least 4 in the view model's duration, which relies on the forty
        // rounds above having passed.
        assertTrue(screen.viewModel.videoDuration.toString(), screen.viewModel.videoDuration >= 4)

        tapText(decor, "등록하기")
        settle { screen.isFinishing }
        val answer = shadowOf(screen)
        assertEquals(Activity.RESULT_OK, answer.resultCode)
        assertNotNull(answer.resultIntent.getParcelableExtra<Uri>("video_uri"))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
