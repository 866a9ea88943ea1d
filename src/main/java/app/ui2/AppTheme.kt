package app.ui2

import androidx.compose.runtime.Composable

object AppTheme : app.theme.DesignSystem {
	
	val typography = AppTypography
	val colors = AppColors
	
	/**
	 * Reads LocalColors.current, so it can only be called from a composable.
	 */
	@JvmStatic
	@Composable
	fun getSemanticColor(): SemanticColor = LocalColors.current
}
