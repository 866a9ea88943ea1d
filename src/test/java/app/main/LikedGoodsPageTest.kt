/*
 * Signs in the backend's first member, writes two of the backend's goods into that member's likes
 * and marks the folder tab's tooltip as seen in the app's preferences, and only then starts the
 * main screen, so every piece of setup is in place before the screen exists. It taps the like tab
 * and redraws until both goods' names are among the drawn texts, then checks that each name
 * appears exactly once and that the count text is shown.
 */
package app.main

import app.di.AppComponent
import app.di.ComponentApplication
import backend.BackendStore
import com.garlatec.android.draw
import com.garlatec.android.settle
import com.garlatec.android.signInMember
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.tapText
import com.garlatec.android.texts
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import storage.datastore.DataStorePreferences

/** The like tab's goods page from the program's start: a signed-in member's liked goods, with their count. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LikedGoodsPageTest {
    @Test
    fun theGoodsPageListsTheMembersLikedGoods() {
        val member = store.members.first().get("sno").asLong
        signInMember(member)
        val likes = store.goods.take(2)
        // The likes map belongs to the user state keyed by "m" plus the member's sno (member 7
        // gives "m7"), and the goods' sno is the key.
        likes.forEach { store.userState("m$member").likes[it.get("sno").asLong] = 0L }
        val names = likes.map { it.get("name").asString }
        // A returning member: the folder tab's first-visit tooltip was seen before.
        val component = (RuntimeEnvironment.getApplication() as ComponentApplication).component() as AppComponent
        // runBlocking makes the preference write finish before the main screen is started below.
        runBlocking { (component.preferenceProvider.get() as DataStorePreferences).edit { putBoolean("LIKE_TAB_HIDE_FOLDER_TOOLTIP", true) } }

        val main = startMainScreen()
        val decor = main.window.decorView
        // The block returns null every round, so this wait only gives the screen time to load
        // before the tap.
        settle(rounds = 30) { null }
        tapText(decor, "찜")

        // The goods page is the like tab's first page: both liked goods, once each.
        val shown = settle(rounds = 60) { draw(decor); texts(decor).takeIf { t -> names.all { it in t } } }
            ?: throw AssertionError("the liked goods are not shown: " + texts(decor))
        // A name drawn twice, for example in a duplicated row, fails here even though the wait
        // above passed.
        assertTrue(shown.toString(), names.all { n -> shown.count { it == n } == 1 })
        // shown is a list of whole texts, so this needs a text exactly equal to "2 items", not one
        // that only contains it.
        assertTrue(shown.toString(), "2 items" in shown)
    }

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun backend() {
            // Runs once for the class, before any test, and keeps the store so the test can read
            // and change the backend's data.
            store = startBackend()
        }
    }
}
