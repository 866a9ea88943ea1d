/*
 * Drives ErrorHandler.handle with server failures and network exceptions and checks what the user
 * is shown. A server detail of type ALERT becomes an intent that resolves to PrimaryAlertActivity.
 * Other failures become a toast, whose text latestToast reads back. A handler supplied by the
 * caller is offered the error before either of these, and the caller's fallback runs when the
 * server sent no detail. serverError builds every server failure from a status and an optional
 * RestError.
 */
package app.activity

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.garlatec.android.R
import com.garlatec.android.startBackend
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.PrimaryAlertActivity
import com.garlatec.android.util.exception.IllegalRequestException
import com.garlatec.android.util.exception.ResponseKnownException
import com.garlatec.android.util.exception.RestError
import java.net.ConnectException
import java.net.UnknownHostException
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A failed request as the user sees it: the server's alert on the alert screen, or a toast. */
@RunWith(RobolectricTestRunner::class)
class ErrorHandlerTest {
    /**
     * The one application context serves as the handler's context and as the source of expected
     * resource strings.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * A null detail models a response without a RestError body, which is the case that sends
     * control to the caller's fallback.
     */
    private fun serverError(status: Int, detail: RestError?) =
        ResponseKnownException(status, detail, null, "HTTP $status", Exception("HTTP $status"))

    /**
     * Null when no toast was shown or its view has no R.id.text, so a missing toast fails as a
     * mismatch and not as a crash.
     */
    private fun latestToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text)?.text?.toString()

    @Test
    fun serversAlertOpensTheAlertScreenWithItsTitleAndMessage() {
        // Robolectric does not start content providers on its own, so the startup provider is
        // created by hand before the host activity is built; the authority must match the one the
        // manifest declares.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.garlatec.android.androidx-startup")
        // A bare activity is enough as host, because the test only reads which intent it was asked
        // to start.
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        ErrorHandler.handle(host, serverError(400, RestError("E100", "Sold out while you were choosing.", "Out of stock", RestError.TYPE.ALERT)))

        // nextStartedActivity removes the intent from the shadow's queue; null here means handle
        // started no screen.
        val alert = shadowOf(host).nextStartedActivity ?: throw AssertionError("no alert screen was opened")
        assertEquals("com.meltatec.intent.action.PRIMARY_ALERT", alert.action)
        // The intent carries only an action, so the check goes through manifest resolution to
        // prove the alert screen is the one that answers it.
        assertEquals(PrimaryAlertActivity::class.java.name, app.packageManager.resolveActivity(alert, 0)?.activityInfo?.name)
        // buildActivity needs an explicit component, so the class name is set on the same intent
        // that carries the alert's extras.
        val screen = Robolectric.buildActivity(PrimaryAlertActivity::class.java, alert.setClassName(app, PrimaryAlertActivity::class.java.name)).setup().get()
        // Ten steps of 50 ms give the alert screen 500 ms of main-looper time to post delayed
        // content before its texts are read.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        val texts = texts(screen.window.decorView)
        assertTrue(texts.toString(), texts.any { "Out of stock" in it })
        assertTrue(texts.toString(), texts.any { "Sold out while you were choosing." in it })
    }

    @Test
    fun failuresWithoutAnAlertBecomeToasts() {
        val context = app
        // A 400 with a TOAST detail shows the server's message word for word.
        ErrorHandler.handle(context, serverError(400, RestError("E200", "Coupon already used.", type = RestError.TYPE.TOAST)))
        assertEquals("Coupon already used.", latestToast())

        // A server fault hides the server's own text.
        ErrorHandler.handle(context, serverError(500, RestError("E500", "internal detail", type = RestError.TYPE.TOAST)))
        // A 500 replaces the server's message with the app's own string, even though the detail is
        // also of type TOAST.
        assertEquals(app.getString(R.string.arch_toast_unstable_server), latestToast())

        ErrorHandler.handle(context, UnknownHostException("no network"))
        assertEquals(app.getString(R.string.arch_toast_unstable_environment), latestToast())

        // A wrapped failure is handled as its cause.
        ErrorHandler.handle(context, IllegalRequestException("request failed", ConnectException("refused")))
        // The ConnectException inside gives the same server-unstable text as a 500, not the
        // environment text an UnknownHostException gives.
        assertEquals(app.getString(R.string.arch_toast_unstable_server), latestToast())
    }

    @Test
    fun callersHandlerTakesTheErrorFirst() {
        var seen: Triple<String?, String?, String?>? = null
        var fellBack = false
        // The callback gets the code, title and message in that order and returns true, so the
        // handler shows nothing itself.
        ErrorHandler.handle(app, serverError(409, RestError("E409", "Already in cart.", "Cart")), { code, title, message ->
            seen = Triple(code, title, message)
            true
        })
        assertEquals(Triple("E409", "Cart", "Already in cart."), seen)
        // No toast at all confirms that the caller's true return stopped the default path.
        assertNull(ShadowToast.getLatestToast())

        // No detail from the server: the caller's fallback runs.
        ErrorHandler.handle(app, serverError(400, null), null) { fellBack = true }
        assertTrue(fellBack)
    }

    companion object {
        /** The graph reads the backend's address when the application is created. */
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
