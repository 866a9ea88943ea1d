package ably.coupon.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import action.ActionStyle
import app.di.AppComponent
import app.di.ComponentApplication
import com.garlatec.android.all
import com.garlatec.android.openSheet
import com.garlatec.android.settle
import com.garlatec.android.sheetFactory
import com.garlatec.android.sheetRoot
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.meltatec.arch.user.entity.User
import com.meltatec.feature.commerce.domain.dto.StandardCategory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The height / full-length fit sheet (ActionStyle.Ghost) of a goods whose category has a length
 * ratio, opened the way the program's dialog handler opens it for a member with a height.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class FullLengthFitSheetTest {
    @Test
    fun theSheetStartsFromTheMembersHeightAndRejectsAnOutOfRangeOne() {
        val main = startMainScreen()
        settle(60) { false }
        val component = (RuntimeEnvironment.getApplication() as ComponentApplication).component() as AppComponent
        val fits = component.goodsFullLengthFitRepository.get()
        runBlocking { component.getUserSession().saveUser(User(sno = "7", height = 158)) }
        fits.saveCategory(GOODS, StandardCategory(3, "원피스", 0.9))
        // The full length goods detail last measured for this goods.
        fits.setCategoryLevel(95, GOODS)

        var result: Map<String, Any?>? = null
        val sheet = openSheet<CouponBottomSheetFragment>(main, sheetFactory(ActionStyle.Ghost) { CouponBottomSheetFragment() }, ActionStyle.Ghost, mapOf("GOODS_SNO" to GOODS), "fit") { result = it }
        assertEquals(listOf("158", "95"), fields(sheet).map { it.config.getOrNull(SemanticsProperties.EditableText)?.text })

        // A height out of 140..190 shows its error and the save button stays off.
        type(sheet, 0, "200")
        assertTrue(texts(sheetRoot(sheet)).contains("키는 140cm ~ 190cm 이내만 입력이 가능해요"))
        assertTrue(save(sheet).config.contains(SemanticsProperties.Disabled))
        assertNull(result)

        // In range, saving keeps the goods' full length, then updates the member's height through
        // the member API, which the backend refuses to the start's anonymous member: no answer,
        // the sheet stays and the button is usable again.
        type(sheet, 0, "170")
        type(sheet, 1, "100")
        assertFalse(save(sheet).config.contains(SemanticsProperties.Disabled))
        save(sheet).config[SemanticsActions.OnClick].action!!.invoke()
        settle(100) { false }
        assertEquals(100, runBlocking { fits.loadCategory(GOODS) })
        assertNull(result)
        assertTrue(sheet.dialog?.isShowing == true)
        assertFalse(save(sheet).config.contains(SemanticsProperties.Disabled))
    }

    private fun fields(sheet: CouponBottomSheetFragment) = all(sheetRoot(sheet)).filter { it.config.contains(SemanticsActions.SetText) }

    private fun save(sheet: CouponBottomSheetFragment) =
        all(sheetRoot(sheet)).first { n -> texts(n).contains("저장") && n.config.contains(SemanticsActions.OnClick) }

    private fun type(sheet: CouponBottomSheetFragment, index: Int, text: String) {
        fields(sheet)[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle(60) { false }
    }

    companion object {
        private const val GOODS = 41L

        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
