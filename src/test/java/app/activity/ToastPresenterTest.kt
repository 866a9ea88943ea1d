/*
 * Checks ToastPresenter on a plain Application. A string resource takes priority over the plain
 * message, and each new toast cancels the one before it, as seen through Robolectric's toast
 * shadow.
 */
package app.activity

import android.app.Application
import android.widget.TextView
import com.garlatec.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToastPresenterTest {
    private val presenter = ToastPresenter(RuntimeEnvironment.getApplication())

    @Test
    fun showsTheAppLayoutWithTheResourceTextBeforeThePlainOne() {
        // Both a resource and a plain message are given, and only the resource's text is expected
        // on the custom layout's R.id.text.
        presenter.showToast(messageRes = R.string.network_error_snack_bar, message = "ignored")
        val toast = ShadowToast.getLatestToast()
        assertEquals("Network error. Please try again.", toast.view!!.findViewById<TextView>(R.id.text)!!.text.toString())
    }

    @Test
    fun aNewToastCancelsTheOneBefore() {
        presenter.showToast(message = "first")
        val first = ShadowToast.getLatestToast()
        presenter.showToast(message = "second")
        // The first toast is kept and checked through its shadow after the second is shown, which
        // proves showToast cancels the earlier one.
        assertTrue(shadowOf(first).isCancelled)
        assertEquals("second", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.text)!!.text.toString())
    }
}
