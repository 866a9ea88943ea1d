/*
 * Checks the snackbar that a like sends from the main screen's today page. The test scrolls until
 * a clickable node whose test tag is a goods sno appears, then clicks that heart. It waits for the
 * snackbar's Compose view by id and checks that the folder-add message names the default folder.
 * It then clicks the move action and checks that a FOLDER_DETAIL intent started.
 */
package app.effect2

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStore
import com.garlatec.android.R
import com.garlatec.android.all
import com.garlatec.android.clickable
import com.garlatec.android.draw
import com.garlatec.android.find
import com.garlatec.android.roots
import com.garlatec.android.scrollUntil
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.todayPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The snackbar a like sends (FenbeRiaSlideEvent), shown by the running main screen's handler: a today card's heart
 * likes the goods, the snackbar names the folder it went to, and its action opens that folder (FOLDER_DETAIL).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class FolderAddSnackbarTest {
    @Test
    fun aLikeShowsTheFolderSnackbarWhoseActionOpensTheFolder() {
        val main = startMainScreen()
        val today = todayPage(main)
        // Heart nodes carry the goods sno as their test tag, so the set of snos identifies them.
        val snos = store.goods.map { it.get("sno").asLong.toString() }.toSet()
        // scrollUntil scrolls the today page until the block returns a node or gives up, in which
        // case the error is thrown.
        val heart = scrollUntil(main, today) {
            roots(today).flatMap { all(it) }.firstOrNull { n ->
                n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.TestTag) in snos
            }
        } ?: throw AssertionError("the today page shows no goods heart")
        // The like itself reaching the backend is GoodsCardLikeTest's; this test goes on from its snackbar.
        heart.config[SemanticsActions.OnClick].action!!.invoke()

        // The snackbar is a view with a fixed id inside the window, looked up until it appears.
        val bar = settle(60) { main.window.decorView.findViewById<android.view.View>(R.id.snack_bar_compose_view) }
            ?: throw AssertionError("the like showed no snackbar")
        // The unmerged root is used so the snackbar's separate texts can be read; the !! fails if
        // they never appear.
        val root = settle(40) { find(bar)?.semanticsOwner?.unmergedRootSemanticsNode?.takeIf { texts(it).isNotEmpty() } }!!
        // The expected message is the format resource filled with the default folder's name.
        val added = main.getString(R.string.snack_bar_folder_add_format, main.getString(R.string.default_folder))
        assertTrue(texts(root).toString(), added in texts(root))
        // The action is the clickable node whose texts include the move label; first throws if
        // none does.
        clickable(root).first { main.getString(R.string.snack_bar_folder_move_ok) in texts(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // The action's navigation is recorded as a started intent, polled until it shows.
        val opened = settle(40) { shadowOf(main).nextStartedActivity } ?: throw AssertionError("the action opened nothing")
        assertEquals("com.meltatec.intent.action.FOLDER_DETAIL", opened.action)
    }

    companion object {
        lateinit var store: BackendStore

        @JvmStatic
        @BeforeClass
        fun start() {
            store = startBackend()
        }
    }
}
