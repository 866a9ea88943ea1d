/*
 * Builds ChipColors from theme colors. colorsOf fills each of the six slots from an accent-based
 * default that a caller may override one by one, and defaultColors gives a fixed neutral set.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.ChipColors

/**
 * Provides default chip colors from the theme.
 */
object ThemeColors {
  @Composable
  fun colorsOf(
    enabledBackground: Color = AppTheme.semanticColor.accentBackground,
    enabledContent: Color    = AppTheme.semanticColor.accent,
    enabledBorder: Color     = AppTheme.semanticColor.accent,
    disabledBackground: Color = AppTheme.semanticColor.disabledBackground,
    disabledContent: Color    = AppTheme.semanticColor.disabledContent,
    disabledBorder: Color     = AppTheme.semanticColor.background,
  ) = ChipColors(
    enabledBackground   = enabledBackground,
    enabledContent      = enabledContent,
    enabledBorder       = enabledBorder,
    disabledBackground  = disabledBackground,
    disabledContent     = disabledContent,
    disabledBorder      = disabledBorder,
  )

  /**
   * Both borders and the enabled fill all equal the background, so the chip shows no separate
   * outline when enabled.
   */
  @Composable
  fun defaultColors() = ChipColors(
    enabledBackground   = AppTheme.semanticColor.background,
    enabledContent      = AppTheme.semanticColor.textPrimary,
    enabledBorder       = AppTheme.semanticColor.background,
    disabledBackground  = AppTheme.semanticColor.disabledBackground,
    disabledContent     = AppTheme.semanticColor.disabledContentVariant,
    disabledBorder      = AppTheme.semanticColor.background,
  )
}
