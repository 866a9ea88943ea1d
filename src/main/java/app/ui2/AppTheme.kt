package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable

/**
 * The semantic palette in effect below a provider; without one, the default light palette.
 */
val LocalColors: ProvidableCompositionLocal<AblySemanticColor> get() = AppColors2.paletteSaver

object AppTheme : app.theme.DesignSystem {
	
	override val typography = AppTypography
	override val colors = AppColors
	val palette = AppColors

	/**
	 * The semantic palette in effect, read from LocalColors.
	 */
	val semanticColor: AblySemanticColor
		@Composable
		@ReadOnlyComposable
		@JvmName("readSemanticColor")
		get() = LocalColors.current
	
	/** The same semantic palette, under the name some screens read it by. */
	val semantic: AblySemanticColor
		@Composable
		@ReadOnlyComposable
		get() = LocalColors.current

	/** The typography, under the name some screens read it by. */
	val typographies get() = AppTypography

	/**
	 * Reads LocalColors.current, so it can only be called from a composable.
	 */
	/**
	 * Draws [content] inside the app's theme providers, as `AppTheme { ... }`.
	 */
	@Composable
	operator fun invoke(content: @Composable () -> Unit) = AppProviders(content)

	@Composable
	override fun getSemanticColor(): AblySemanticColor = LocalColors.current
}
