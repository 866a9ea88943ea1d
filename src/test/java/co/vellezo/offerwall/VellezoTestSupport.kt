package co.vellezo.offerwall

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.di.ComponentApplication
import co.vellezo.offerwall.base.ui.R
import com.meltatec.arch.user.entity.User
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

// The offerwall tests' shared steps: a signed-in member, the SDK's screens launched as they start each other, the
// network, and the list's ads found and tapped.

internal fun signIn(app: Application) {
    val users = ((app as ComponentApplication).component() as AppComponent).routeProvider.get()
    runBlocking { users.saveUser(User(sno = "1")) }
    settle()
    // The app hands the user to the SDK when remote config updates (UserTrackingCoroutine); its stand-in never does.
    Vellezo.setUid("1")
}

internal fun launch(intent: Intent, expected: String): Activity = controller(intent, expected).get()

internal fun controller(intent: Intent, expected: String): ActivityController<Activity> {
    assertEquals(expected, intent.component!!.className)
    return Robolectric.buildActivity(type(expected), intent).setup().also { settle() }
}

@Suppress("UNCHECKED_CAST")
internal fun type(name: String) = Class.forName(name) as Class<Activity>

/** Runs the main looper while the screens load from the backend stand-in on background threads. */
internal fun settle() = repeat(30) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

internal fun network(app: Application, transport: Int) {
    val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(transport) })
}

internal fun click(activity: Activity, text: String) {
    // The list lays out only the ads on screen: it is scrolled from its top until the ad is there, as a user scrolls to it.
    val ads = activity.findViewById<RecyclerView>(R.id.ao_ads)!!
    val step = ads.height / 2
    while (step > 0 && ads.canScrollVertically(-1)) ads.scrollBy(0, -step)
    while (step > 0 && find(ads, text) == null && ads.canScrollVertically(1)) ads.scrollBy(0, step)
    var view: View = find(ads, text)!!
    while (view.parent !is RecyclerView) view = view.parent as View
    view.performClick()
    settle()
}

internal fun find(view: View, text: String): View? = when {
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
    else -> null
}

internal fun findWebView(view: View): WebView? = view as? WebView
    ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findWebView(group.getChildAt(it)) } }
