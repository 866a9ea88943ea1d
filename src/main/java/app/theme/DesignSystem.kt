package app.theme

import androidx.compose.runtime.Composable
import app.ui2.AblySemanticColor
import app.ui2.AppColors
import app.ui2.AppTypography

/**
 * The app's design tokens: typography, palette and the semantic colours in effect.
 */
interface DesignSystem {
    val typography: AppTypography
    val colors: AppColors

    @Composable
    fun getSemanticColor(): AblySemanticColor
}
