/*
 * Themes balloon content with a MaterialTheme whose typography and colors come from AppTheme, then
 * lays the content out through BalloonLayoutContent. Only the listed styles and colors are
 * overridden; the rest keep the ambient MaterialTheme values.
 */
package app.ui2

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable

class BalloonThemeContent(val content: @Composable () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Material body1 takes AppTheme's sh4 style, not a body1 style; every text style is built
        // on the Pretendard font family.
        val typography = Typography(
            defaultFontFamily = PretendardFonts.fontFamily,
            h1 = AppTheme.typography.h1,
            h2 = AppTheme.typography.h2,
            h3 = AppTheme.typography.h3,
            h4 = AppTheme.typography.h4,
            h5 = AppTheme.typography.h5,
            subtitle1 = AppTheme.typography.subtitle1,
            subtitle2 = AppTheme.typography.subtitle2,
            body1 = AppTheme.typography.sh4,
            body2 = AppTheme.typography.body2,
        )
        // Surface reuses the background color, and all three on-colors point at
        // AppTheme.colors.red.
        val colors = MaterialTheme.colors.copy(
            primary = AppTheme.colors.primary,
            secondary = AppTheme.colors.secondary,
            background = AppTheme.colors.background,
            surface = AppTheme.colors.background,
            onPrimary = AppTheme.colors.red,
            onSecondary = AppTheme.colors.red,
            onBackground = AppTheme.colors.red,
        )
        // BalloonLayoutContent sits inside the theme, so the semantics Box picks up these colors
        // and typography.
        MaterialTheme(
            colors = colors,
            typography = typography,
            content = BalloonLayoutContent(content),
        )
    }
}
