package app.search.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui2.AppColors
import app.ui2.AppTypography

/**
 * The older theme the search screen's pieces (the native ad row, the suggestion list) read their
 * tokens by, over the app's palette and typography.
 */
object GarlatecTheme {
    val colors = Colors
    val typography = Typography
    val staticColors = StaticColors

    object Colors {
        /** The native ad row's pale blue background. */
        val iceBlue: Color = AppColors.Yellow100
        /** Light fill of small badges (the "AD" mark). */
        val lightContour: Color = AppColors.Grey200
        val darkgray: Color = AppColors.Grey700
        /** Outline of pills and menus. */
        val menu: Color = AppColors.Grey300
        val background: Color = AppColors.background
    }

    object Typography {
        /** Extra-small bold caption (badges). */
        val XC: TextStyle = AppTypography.caption2
        /** Medium regular text (a headline in a row). */
        val M: TextStyle = AppTypography.bodyThree
        /** Medium bold small text (a call-to-action label). */
        val M2: TextStyle = AppTypography.body2
    }

    /** Colours that stay the same in every palette. */
    object StaticColors {
        val ctaBackground: Color = AppColors.Charcoal
        val ctaText: Color = AppColors.White
    }
}
