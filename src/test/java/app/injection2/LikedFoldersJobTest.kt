/*
 * Drives the main screen as a guest to the like tab's folder page and checks what it shows and
 * where its sign-up button leads. A preference is stored before the screen starts, so the
 * first-visit tooltip counts as seen. The test taps the like tab, then the folder tab, settling
 * between the taps, and waits until the drawn list includes "전체". It then checks the sign-in
 * prompt and "0개", taps sign-up, and expects the next started activity to resolve to
 * AblySignActivity.
 */
package app.injection2

import app.di.AppComponent
import app.di.ComponentApplication
import com.garlatec.android.R
import com.garlatec.android.draw
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.tapText
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.sign.AblySignActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import storage.datastore.DataStorePreferences

/** The like tab's folder page from the program's start: the backend's folders, and a guest's way to sign in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LikedFoldersJobTest {
    @Test
    fun aGuestSeesTheFoldersAndIsSentToSignInToMakeOne() {
        val app = RuntimeEnvironment.getApplication()
        // A returning user: the folder page's first-visit tooltip was seen before.
        val component = (app as ComponentApplication).component() as AppComponent
        // Written before startMainScreen, and runBlocking waits for the edit, so the flag is
        // stored before the screen starts.
        runBlocking { (component.preferenceProvider.get() as DataStorePreferences).edit { putBoolean("LIKE_TAB_HIDE_FOLDER_TOOLTIP", true) } }
        val main = startMainScreen()
        val decor = main.window.decorView
        settle(rounds = 30) { null }
        tapText(decor, "찜")
        settle(rounds = 30) { null }
        tapText(decor, app.getString(R.string.like_folder_tab))

        // The list composes as it is drawn: the guest's sign-up row, then the backend's one folder.
        val shown = settle(rounds = 40) { draw(decor); texts(decor).takeIf { "전체" in it } }
        // shown stays null if "전체" never appeared within 40 rounds; the message then lists every
        // text on screen.
        assertTrue(texts(decor).toString(), shown != null)
        // The !! is covered by the assertion above, which fails first when shown is null.
        assertTrue(shown.toString(), app.getString(R.string.login_to_create_folder) in shown!!)
        assertTrue(shown.toString(), "0개" in shown)

        tapText(decor, app.getString(R.string.sign_up))
        val next = settle { shadowOf(main).nextStartedActivity }
        // The intent is resolved through the package manager, so an implicit intent also passes,
        // as long as it resolves to the sign activity.
        assertEquals(AblySignActivity::class.java.name, app.packageManager.resolveActivity(next!!, 0)?.activityInfo?.name)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
