package app.ui3

import androidx.compose.ui.semantics.SemanticsActions
import action.ActionStyle
import com.garlatec.android.clickable
import com.garlatec.android.draw
import com.garlatec.android.openSheet
import com.garlatec.android.settle
import com.garlatec.android.sheetFactory
import com.garlatec.android.sheetRoot
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.meltatec.feature.commerce.domain.dto.component.item.SortingItem
import com.meltatec.util.entity.logging.Logging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The sorting sheet (ActionStyle.SORTING_FILTER), asked for by a goods list's sorting header with its sort
 * orders: it lists them, and a tapped order goes back to the list under the list's query key.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class SortingSheetTest {
    @Test
    fun theSheetListsTheSortOrdersAndReturnsTheTappedOnesValue() {
        val main = startMainScreen()
        settle { null }
        val orders = listOf(SortingItem("POPULAR", "인기순", Logging()), SortingItem("NEW", "신상품순", Logging()),
            SortingItem("LOW_PRICE", "낮은 가격순", Logging()))
        val results = mutableListOf<Map<String, Any?>>()
        val sheet = openSheet<SortingFragment>(main, sheetFactory(ActionStyle.SORTING_FILTER) { SortingFragment() }, ActionStyle.SORTING_FILTER,
            mapOf("query_key" to "sort", "selected_item_text" to "인기순", "sorting_item_list" to orders), "sorting") { results += it }
        val decor = sheet.dialog!!.window!!.decorView
        val shown = settle { draw(decor); texts(decor).takeIf { "신상품순" in it } } ?: throw AssertionError(texts(decor).toString())
        assertTrue(shown.toString(), orders.all { it.text in shown })

        val root = sheetRoot(sheet)
        clickable(root).first { "낮은 가격순" in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        settle { results.isNotEmpty() }
        assertEquals("LOW_PRICE", results.single()["sort"])
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
