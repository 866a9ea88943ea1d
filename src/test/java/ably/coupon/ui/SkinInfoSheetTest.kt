/*
 * Opens the skin-info sheet with a two-section SelectableSkinInfoParam under
 * "selectable_skin_info" and checks that every title, section and item name shows. Confirming with
 * nothing chosen must leave result null and the dialog open. After one item is chosen, confirming
 * must answer with that item's key under "selectable_skin_info_result" and close the sheet.
 */
package ably.coupon.ui

import action.ActionStyle
import app.main.SelectableSkinInfoParam
import com.garlatec.android.clickText
import com.garlatec.android.openSheet
import com.garlatec.android.settle
import com.garlatec.android.sheetFactory
import com.garlatec.android.sheetRoot
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The skin-info sheet (ActionStyle.SELECTABLE_SKIN_INFO) opened from the main screen the way the
 * program's dialog handler opens it for a selectable headline (SelectableTitleHeader.showSkinInfo).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class SkinInfoSheetTest {
    @Test
    fun theSheetListsEverySectionAndReturnsTheChosenItemsKey() {
        val main = startMainScreen()
        settle(60) { false }
        var result: Map<String, Any?>? = null
        // initialSelectedItem is null, so the sheet starts with no choice, which the first confirm
        // below relies on.
        val param = SelectableSkinInfoParam(
            title = "피부 타입",
            initialSelectedItem = null,
            sections = arrayListOf(
                SelectableSkinInfoParam.SkinSection("피부 고민", arrayListOf(item("concern:acne", "여드름"), item("concern:dry", "건조"))),
                SelectableSkinInfoParam.SkinSection("피부 톤", arrayListOf(item("tone:warm", "웜톤"))),
            ),
        )
        val sheet = openSheet<SubmitSheetFragment>(main, sheetFactory(ActionStyle.SELECTABLE_SKIN_INFO) { SubmitSheetFragment() }, ActionStyle.SELECTABLE_SKIN_INFO, mapOf("selectable_skin_info" to param), "skin-info") { result = it }
        val shown = texts(sheetRoot(sheet))
        listOf("피부 타입", "피부 고민", "여드름", "건조", "피부 톤", "웜톤", "선택 완료").forEach { assertTrue(it, shown.contains(it)) }

        // With nothing chosen the button sends nothing and the sheet stays.
        click(sheet, "선택 완료")
        assertNull(result)
        // The sheet must still be showing, since the first click on the confirm button has not
        // closed it.
        assertTrue(sheet.dialog?.isShowing == true)

        // The chosen item's key comes back and the sheet closes.
        click(sheet, "건조")
        click(sheet, "선택 완료")
        settle(60) { result }
        // The answer carries the item's key, concern:dry, not the shown name that the click
        // targeted.
        assertEquals(mapOf("selectable_skin_info_result" to "concern:dry"), result)
        assertFalse(sheet.dialog?.isShowing == true)
    }

    /**
     * Builds an item from its key and shown name; nothing in the test depends on the key's prefix
     * form.
     */
    private fun item(key: String, name: String) = SelectableSkinInfoParam.SkinInfoItem(key, name)

    private fun click(sheet: SubmitSheetFragment, text: String) {
        clickText(sheetRoot(sheet), text)
        settle(60) { false }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
