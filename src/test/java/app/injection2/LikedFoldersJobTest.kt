package app.injection2

import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di.AppComponent
import app.di.ComponentApplication
import com.garlatec.android.R
import com.garlatec.android.draw
import com.garlatec.android.node
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.ui.activity.sign.AblySignActivity
import com.garlatec.android.views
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
        runBlocking { (component.preferenceProvider.get() as DataStorePreferences).edit { putBoolean("LIKE_TAB_HIDE_FOLDER_TOOLTIP", true) } }
        val main = startMainScreen()
        val decor = main.window.decorView
        settle(rounds = 30) { null }
        tap(decor, "찜")
        settle(rounds = 30) { null }
        tap(decor, app.getString(R.string.like_folder_tab))

        // The list composes as it is drawn: the guest's sign-up row, then the backend's one folder.
        val shown = settle(rounds = 40) { draw(decor); texts(decor).takeIf { "전체" in it } }
        assertTrue(texts(decor).toString(), shown != null)
        assertTrue(shown.toString(), app.getString(R.string.login_to_create_folder) in shown!!)
        assertTrue(shown.toString(), "0개" in shown)

        tap(decor, app.getString(R.string.sign_up))
        val next = settle { shadowOf(main).nextStartedActivity }
        assertEquals(AblySignActivity::class.java.name, app.packageManager.resolveActivity(next!!, 0)?.activityInfo?.name)
    }

    /** Taps what shows [text]: a view (or its clickable parent), else the Compose node that can be clicked. */
    private fun tap(root: View, text: String) {
        val view = views(root).firstOrNull { it is TextView && it.text.toString() == text }
        if (view != null) {
            generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick() ?: view.performClick()
            return
        }
        val shows = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        val found = node(root, shows) ?: throw AssertionError("no '$text' on the screen: " + texts(root))
        val target = generateSequence(found) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
            ?: throw AssertionError("'$text' can't be tapped")
        target.config[SemanticsActions.OnClick].action!!()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
