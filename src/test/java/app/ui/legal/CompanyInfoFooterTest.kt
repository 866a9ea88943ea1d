package app.ui.legal

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.garlatec.android.R
import com.garlatec.android.all
import com.garlatec.android.clickText
import com.garlatec.android.draw
import com.garlatec.android.roots
import com.garlatec.android.settle
import com.garlatec.android.startBackend
import com.garlatec.android.startMainScreen
import com.garlatec.android.texts
import com.garlatec.android.todayPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The company footer (COMPANY_INFO) at the end of the home tab's list: its policy links, the business
 * information it folds away until its header is tapped, and the legal text.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
class CompanyInfoFooterTest {
    @Test
    fun theHomeListEndsWithTheCompanyFooter() {
        val app = RuntimeEnvironment.getApplication()
        val main = startMainScreen()
        val page = todayPage(main)
        val terms = app.getString(R.string.terms)

        // Scroll to the list's end, page after page, until the footer shows.
        settle(4000) {
            draw(main.window.decorView)
            list(page)?.let { it.config[SemanticsActions.ScrollToIndex].action!!.invoke(it.config[SemanticsProperties.CollectionInfo].rowCount - 1) }
            texts(page).takeIf { terms in it }
        } ?: throw AssertionError("no company footer at the end of the home list: " + texts(page))
        val shown = texts(page)
        for (label in listOf(R.string.privacy_statement, R.string.youth_policy, R.string.business_information_check, R.string.entry_guide)) {
            assertTrue(app.getString(label), app.getString(label) in shown)
        }
        assertTrue("이 데이터는 시험용입니다." in shown)
        // The business information stays folded until its header is tapped.
        assertFalse("쇼핑 앱 스탠드인 서버" in shown)
        clickText(root(page), app.getString(R.string.business_information))
        settle { draw(main.window.decorView); texts(page).takeIf { "쇼핑 앱 스탠드인 서버" in it } }
            ?: throw AssertionError("the business information does not unfold: " + texts(page))

        // The terms open in the program's web screen; the business check opens the outside register.
        clickText(root(page), terms)
        val web = settle { shadowOf(main).nextStartedActivity } ?: throw AssertionError("the terms link opened nothing")
        assertEquals("com.meltatec.intent.action.WEB", web.action)
        assertEquals("agreement/terms-of-use", web.getStringExtra("url"))
        clickText(root(page), app.getString(R.string.business_information_check))
        val outside = settle { shadowOf(main).nextStartedActivity } ?: throw AssertionError("the business check opened nothing")
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertTrue(outside.dataString!!.startsWith("http://www.ftc.go.kr/"))
    }

    /** The list of [page] (the node that scrolls vertically; the tabs' pager around it scrolls sideways). */
    private fun list(page: android.view.View): SemanticsNode? =
        roots(page).flatMap { all(it) }.firstOrNull { SemanticsActions.ScrollToIndex in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }

    private fun root(page: android.view.View): SemanticsNode =
        roots(page).first { r -> all(r).any { SemanticsActions.ScrollToIndex in it.config } }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            startBackend()
        }
    }
}
