package banner

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStore
import backend.long
import backend.str
import cloud.ixmerio.sdk.IxmeRio
import cloud.ixmerio.sdk.IxmeRioPlayerActivity
import com.garlatec.android.all
import com.garlatec.android.roots
import com.garlatec.android.scrollUntil
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.todayPage
import com.meltatec.feature.ralnenia_live_player.presentation.CalvaNoPlayerActivity
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The today page's live profiles (LIVE_PROFILE_BADGE_LIST): a badge per profile of the backend's live shows, the one
 * live this hour marked LIVE; a tap opens the live player on that profile's campaign.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class LiveProfileBadgeListTest {
    @Test
    fun theLiveBadgeShowsItsProfileAndATapOpensItsLive() {
        val main = startMainScreen()
        val page = todayPage(main)
        val badge = scrollUntil(main, page) {
            nodes(page).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith("profile/") == true && "LIVE" in descriptions(it) }
        } ?: throw AssertionError("no live badge: " + texts(page))

        // The badge's profile (its tag: profile/<sno>/?name=<name>) is the market live this hour (the backend's turn), by its name.
        val sno = badge.config[SemanticsProperties.TestTag].removePrefix("profile/").substringBefore("/").toLong()
        val live = store.markets[Math.floorMod(LocalDateTime.now().truncatedTo(ChronoUnit.HOURS).toEpochSecond(ZoneOffset.UTC) / 3600, store.markets.size.toLong()).toInt()]
        assertEquals(live.long("sno"), sno)
        assertTrue(texts(badge).toString(), live.str("name") in texts(badge))

        // The player SDK's access key is the vendor's: the test gives one when the player screen is created.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = IxmeRio.setAccessKey("test-access-key")
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        badge.config[SemanticsActions.OnClick].action!!.invoke()
        val opened = settle { shadowOf(main).nextStartedActivity } ?: throw AssertionError("the badge opened nothing")
        assertEquals(CalvaNoPlayerActivity::class.java.name, opened.component?.className)
        val player = Robolectric.buildActivity(CalvaNoPlayerActivity::class.java, opened).setup().get()
        // The campaign's load is the player SDK's first use in this JVM: up to ~20 s (5 s were once too few).
        val screen = settle(400) { shadowOf(player).nextStartedActivity } ?: throw AssertionError("the live player opened no player screen")
        assertEquals(IxmeRioPlayerActivity::class.java.name, screen.component?.className)
        assertEquals(sno.toString(), Uri.parse(screen.getStringExtra("extra_web_url")).getQueryParameter("ck"))
    }

    private fun nodes(view: android.view.View): List<SemanticsNode> = roots(view).flatMap { all(it) }

    private fun descriptions(node: SemanticsNode): List<String> =
        all(node).flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
