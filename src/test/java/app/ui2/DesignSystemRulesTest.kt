package app.ui2

import android.app.Application
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.font.FontWeight
import app.insets.htmlSpannedAnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Rules the design system's building blocks rest on: the default palette's text is readable, server HTML becomes styled text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DesignSystemRulesTest {

    private fun contrast(a: Color, b: Color): Float {
        val (light, dark) = listOf(a.luminance(), b.luminance()).sortedDescending()
        return (light + 0.05f) / (dark + 0.05f)
    }

    @Test
    fun defaultPaletteTextIsReadableOnItsBackgrounds() {
        val palette = AppColors2.palette
        // Headline titles and body text (contentPrimary) on the page background.
        assertTrue(contrast(palette.contentPrimary, palette.bgPrimary) >= 7f)
        // Primary text is the strongest, then secondary, then tertiary.
        assertTrue(palette.contentPrimary.luminance() < palette.contentSecondary.luminance())
        assertTrue(palette.contentSecondary.luminance() < palette.contentTertiary.luminance())
        // White labels on the black button fill, and the black outline on the background.
        assertTrue(contrast(palette.contentAlwaysWhite, palette.bgBlackPrimary) >= 7f)
        assertTrue(contrast(palette.borderBlackPrimary, palette.bgPrimary) >= 7f)
    }

    @Test
    fun serverHtmlBecomesStyledTextWithItsLineBreaks() {
        val text = "<b>Sale</b> ends\ntoday".htmlSpannedAnnotatedString
        assertEquals("Sale ends\ntoday", text.text)
        val bold = text.spanStyles.single { it.item.fontWeight == FontWeight.Bold }
        assertEquals(0 to 4, bold.start to bold.end)
    }
}
