/*
 * Hands HolderActivity a Request through its static setRequest before building the activity, then
 * plays the part of the target screen. The test checks that the request's own intent was started
 * for a result with request code 0. It then delivers a picked result and expects two things: the
 * pre-result Observable has seen the result code, and the holder is finishing. The callback's
 * record is checked only after pause, stop and destroy have been run on the controller.
 */
package com.garlatec.android.util.activity

import android.app.Activity
import android.content.Intent
import com.garlatec.android.domain.dto.OnPreResult
import com.garlatec.android.domain.dto.OnResult
import com.garlatec.android.domain.dto.Request
import com.garlatec.android.startBackend
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The result holder (by its manifest entry: nothing in the program hands it a request yet): it starts the request's
 * intent for a result, runs the request's pre-result work first, then ends and hands the result to the request's
 * callback; with no request it just ends.
 */
@RunWith(RobolectricTestRunner::class)
class HolderActivityJobTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Records each response in order; error rethrows, so an error delivered to the callback fails
     * the test.
     */
    private class Recorder : OnResult {
        val results = mutableListOf<Triple<Int, Int, Intent?>>()
        override fun response(requestCode: Int, resultCode: Int, data: Intent?) {
            results += Triple(requestCode, resultCode, data)
        }
        override fun error(throwable: Throwable) = throw throwable
    }

    @Test
    fun theRequestsResultReachesItsCallbackAfterThePreResultWork() {
        val target = Intent(Intent.ACTION_PICK).setType("image/*")
        val recorder = Recorder()
        val preResults = mutableListOf<Int>()
        // The request is held statically, so it is set before the activity is built and set up.
        HolderActivity.setRequest(Request(target, object : OnPreResult<Int> {
            override fun response(requestCode: Int, resultCode: Int, data: Intent?): Observable<Int> =
                Observable.just(resultCode).doOnNext { preResults += it }
        }, recorder))
        val holder = Intent().setClassName(app, HolderActivity::class.java.name)
        val controller = Robolectric.buildActivity(HolderActivity::class.java, holder).setup()
        val screen = controller.get()

        val started = shadowOf(screen).nextStartedActivityForResult
        // assertSame: the holder must start the request's own Intent object, not a copy.
        assertSame(target, started.intent)
        assertEquals(0, started.requestCode)
        // The holder stays open while it waits for the result.
        assertFalse(screen.isFinishing)

        val picked = Intent().setData(android.net.Uri.parse("content://media/1"))
        // Delivers the result for the started intent, under the request code it was started with.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, picked)
        assertEquals(listOf(Activity.RESULT_OK), preResults)
        assertTrue(screen.isFinishing)
        // Teardown runs before the callback is checked; the expected record is request code 0,
        // RESULT_OK and the same picked intent.
        controller.pause().stop().destroy()
        assertEquals(listOf(Triple(0, Activity.RESULT_OK, picked)), recorder.results)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
