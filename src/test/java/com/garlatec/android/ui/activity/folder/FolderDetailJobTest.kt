package com.garlatec.android.ui.activity.folder

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import app.di.AppComponent
import app.di.ComponentApplication
import backend.BackendStore
import backend.FolderRecord
import com.garlatec.android.R
import com.garlatec.android.clickable
import com.garlatec.android.draw
import com.garlatec.android.innermostNode
import com.garlatec.android.node
import com.garlatec.android.settle
import com.garlatec.android.sheetRoot
import com.garlatec.android.signInMember
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.views
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowDialog
import storage.datastore.DataStorePreferences

/**
 * A member's folder from the like tab's folder page: the program's FOLDER_DETAIL request opens the folder detail,
 * which shows the folder's name and its goods, not the member's other likes; in edit mode a selected goods is
 * removed from the likes once the question is confirmed (cancelled, it stays), or moved to the folder chosen on the
 * program's folder-choice sheet; a sort chosen on the sort sheet and a category chip reload the folder's goods.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FolderDetailJobTest {
    @Test
    fun aFolderOfTheLikeTabShowsItsGoods() {
        val (detail, likes) = openFolder("여름 코디")
        val shown = texts(detail.window.decorView)
        assertTrue(shown.toString(), "여름 코디" in shown)
        assertTrue(shown.toString(), name(likes[2]) !in shown)
    }

    @Test
    fun aGoodsSelectedInEditModeIsRemovedFromTheLikesOnlyOnConfirm() {
        val (detail, likes) = openFolder("가을 코디")
        val root = detail.window.decorView
        tap(root) { it == detail.getString(R.string.edit) }
        select(root, likes[0])
        val sno = likes[0].get("sno").asLong
        fun askDelete(): AlertDialog {
            tap(root) { it.startsWith("Delete items") }
            return settle { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } } ?: throw AssertionError("no question")
        }
        // Cancelled, the goods stays liked and selected.
        askDelete().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle(rounds = 10) { null }
        assertTrue(store.userState("m$member").likes.containsKey(sno))
        assertEquals(setOf(sno), (detail as FolderDetailActivity).viewModel.selectedGoodsIds.value)
        askDelete().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        settle { !store.userState("m$member").likes.containsKey(sno) } ?: throw AssertionError("the backend still keeps the like of $sno")
        val shown = settle { draw(root); texts(root).takeIf { name(likes[0]) !in it } } ?: throw AssertionError(texts(root).toString())
        assertTrue(shown.toString(), name(likes[1]) in shown)
        assertTrue(store.userState("m$member").likes.containsKey(likes[1].get("sno").asLong))
    }

    @Test
    fun aGoodsSelectedInEditModeMovesToTheFolderChosenOnTheSheet() {
        val work = FolderRecord(store.nextId(), "출근룩").also { store.userState("m$member").folders.add(it) }
        val (detail, likes) = openFolder("겨울 코디")
        val root = detail.window.decorView
        tap(root) { it == detail.getString(R.string.edit) }
        select(root, likes[0])
        tap(root) { it == detail.getString(R.string.folder_move) }
        // The program's folder-choice sheet, over the detail, lists the member's other folders.
        val sheet = settle { (detail as FolderDetailActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.dialog?.isShowing == true } }
            ?: throw AssertionError("no folder choice")
        val sheetDecor = sheet.dialog!!.window!!.decorView
        settle { draw(sheetDecor); texts(sheetDecor).takeIf { work.title in it } } ?: throw AssertionError(texts(sheetDecor).toString())
        clickable(sheetRoot(sheet)).first { work.title in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()

        val sno = likes[0].get("sno").asLong
        settle { store.userState("m$member").likes[sno] == work.sno } ?: throw AssertionError("the backend did not move $sno")
        val shown = settle { draw(root); texts(root).takeIf { name(likes[0]) !in it } } ?: throw AssertionError(texts(root).toString())
        assertTrue(shown.toString(), name(likes[1]) in shown)
    }

    @Test
    fun theDeliveryToggleNarrowsTheFolderToItsFastDeliveryGoods() {
        val fast = store.goods.drop(3).first { it.get("delivery_type").asString == "shak" }
        val (detail, likes) = openFolder("빠른 배송 모음", listOf(fast))
        val root = detail.window.decorView
        // The folder's goods offer fast delivery: the toggle shows beside the count, off.
        val toggle = settle { draw(root); node(root) { n -> n.config.getOrNull(SemanticsProperties.StateDescription) == "shak" && SemanticsActions.OnClick in n.config } }
            ?: throw AssertionError("no delivery toggle: " + texts(root))
        toggle.config[SemanticsActions.OnClick].action!!()
        // On, the list reloads with the fast delivery goods only, and the toggle's state is kept for the next screens.
        settle { draw(root); texts(root).takeIf { name(likes[1]) !in it && name(fast) in it } } ?: throw AssertionError(texts(root).toString())
        val component = (RuntimeEnvironment.getApplication() as ComponentApplication).component() as AppComponent
        assertEquals(true, runBlocking { component.sessionRepository.get().loadSession()?.value })
        // The folder page of the other tests lists their folders at the top.
        store.userState("m$member").folders.removeIf { it.title == "빠른 배송 모음" }
    }

    @Test
    fun aSortFromTheSortSheetAndACategoryChipReloadTheFolder() {
        val (detail, likes) = openFolder("봄 코디")
        val root = detail.window.decorView
        fun left(goods: JsonObject) = node(root) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name(goods) } }!!.boundsInRoot.left
        // The newest like first; the sort sheet's lowest price puts the cheaper goods first.
        assertTrue(left(likes[1]) < left(likes[0]))
        tap(root) { it == "최근 찜한 순" }
        val sheet = settle { (detail as FolderDetailActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.dialog?.isShowing == true } }
            ?: throw AssertionError("no sort sheet")
        settle { draw(sheet.dialog!!.window!!.decorView); clickable(sheetRoot(sheet)).firstOrNull { "낮은 가격순" in texts(it) } }!!
            .config[SemanticsActions.OnClick].action!!()
        settle { draw(root); texts(root).takeIf { "낮은 가격순" in it && left(likes[0]) < left(likes[1]) } } ?: throw AssertionError(texts(root).toString())
        // The second goods' category chip keeps that goods only.
        tap(root) { it == store.categoryName(likes[1].get("category_sno").asLong) }
        settle { draw(root); texts(root).takeIf { name(likes[0]) !in it && name(likes[1]) in it } } ?: throw AssertionError(texts(root).toString())
        store.userState("m$member").folders.removeIf { it.title == "봄 코디" }
    }

    /** Selects [goods] in edit mode: its card is covered by its selection overlay, which takes the tap; waits for the bottom buttons to enable. */
    private fun select(root: View, goods: JsonObject) {
        val card = settle { draw(root); node(root) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name(goods) } } }!!
        val overlay = settle { draw(root); innermostNode(root) { n -> SemanticsActions.OnClick in n.config && n.boundsInRoot.contains(card.boundsInRoot.center) } }
            ?: throw AssertionError("the card can't be selected: " + texts(root))
        overlay.config[SemanticsActions.OnClick].action!!()
        settle { draw(root); node(root) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("Delete items") } }
            ?.let { generateSequence(it) { p -> p.parent }.first { p -> SemanticsActions.OnClick in p.config } }
            ?.takeIf { SemanticsProperties.Disabled !in it.config } } ?: throw AssertionError("nothing selected: " + texts(root))
    }

    /**
     * A member who made a folder [title] of two goods and liked a third into the default folder opens that folder from the
     * like tab's folder page, as the program asks for it; gives the detail screen once it shows the two goods.
     */
    private fun openFolder(title: String, more: List<JsonObject> = emptyList()): Pair<Activity, List<JsonObject>> {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as ComponentApplication).component() as AppComponent
        runBlocking { (component.preferenceProvider.get() as DataStorePreferences).edit { putBoolean("LIKE_TAB_HIDE_FOLDER_TOOLTIP", true) } }
        signInMember(member)
        val user = store.userState("m$member")
        val folder = FolderRecord(store.nextId(), title).also { user.folders.add(it) }
        val likes = store.goods.take(3)
        user.likes[likes[0].get("sno").asLong] = folder.sno
        user.likes[likes[1].get("sno").asLong] = folder.sno
        user.likes[likes[2].get("sno").asLong] = 0L
        more.forEach { user.likes[it.get("sno").asLong] = folder.sno }

        val main = startMainScreen()
        val decor = main.window.decorView
        settle(rounds = 30) { null }
        tap(decor) { it == "찜" }
        settle(rounds = 30) { null }
        tap(decor) { it == app.getString(R.string.like_folder_tab) }
        settle(rounds = 40) { draw(decor); texts(decor).takeIf { title in it } } ?: throw AssertionError(texts(decor).toString())
        tap(decor) { it == title }

        val request = settle { shadowOf(main).nextStartedActivity } ?: throw AssertionError("the folder opened nothing")
        assertEquals("com.meltatec.intent.action.FOLDER_DETAIL", request.action)
        val resolved = app.packageManager.resolveActivity(request, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo.name
        assertEquals(FolderDetailActivity::class.java.name, resolved)
        val detail = Robolectric.buildActivity(FolderDetailActivity::class.java, request.setClassName(app, resolved)).setup().get()
        val root = detail.window.decorView
        settle { draw(root); texts(root).takeIf { name(likes[0]) in it && name(likes[1]) in it } }
            ?: throw AssertionError("the folder's goods are not shown: " + texts(root))
        return detail to likes
    }

    private fun name(goods: JsonObject) = goods.get("name").asString

    /** Taps what shows a text that [matches]: a view (or its clickable parent), else the Compose node that can be clicked (see [tapNode]). */
    private fun tap(root: View, matches: (String) -> Boolean) {
        val view = views(root).firstOrNull { it is TextView && matches(it.text.toString()) }
        if (view != null) {
            generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick() ?: view.performClick()
            return
        }
        tapNode(root, matches)
    }

    companion object {
        lateinit var store: BackendStore
        val member get() = store.members.first().get("sno").asLong

        @JvmStatic
        @BeforeClass
        fun backend() {
            store = startBackend()
        }
    }
}
