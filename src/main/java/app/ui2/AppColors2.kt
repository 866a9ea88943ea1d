/*
 * Holds one fixed semantic palette built from AppColors constants and publishes it through a
 * static composition local whose default is that same palette, so composables can read it even
 * with no provider above them.
 */
package app.ui2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object AppColors2 {
    /**
     * Arguments are positional, so each color lands in the AblySemanticColor parameter at the same
     * index; all are Color, so a swap still compiles. Three entries are black made translucent by
     * alpha (0.08, 0.4, 0.12) rather than separate constants.
     */
    val palette: AblySemanticColor = AblySemanticColor(
        AppColors.White,
        AppColors.Grey100,
        AppColors.Grey200,
        AppColors.White,
        AppColors.Pink,
        AppColors.Blue,
        AppColors.Charcoal,
        AppColors.Slate,
        AppColors.Grey100,
        AppColors.Grey200,
        AppColors.Grey200,
        AppColors.Grey300,
        AppColors.Charcoal,
        AppColors.Lilac,
        AppColors.Grey600,
        AppColors.GreenLight,
        AppColors.RedLight,
        AppColors.Charcoal,
        AppColors.Grey600,
        AppColors.Grey500,
        AppColors.White,
        AppColors.Grey400,
        AppColors.Pink,
        AppColors.Blue,
        AppColors.Slate,
        AppColors.Red,
        AppColors.Green,
        AppColors.Grey400,
        AppColors.Grey300,
        AppColors.Grey200,
        AppColors.Black.copy(alpha = 0.08f),
        AppColors.Grey200,
        AppColors.Red,
        AppColors.Pink,
        AppColors.PinkDark,
        AppColors.Blue,
        AppColors.BlueDark,
        AppColors.Slate,
        AppColors.SlateDark,
        AppColors.Charcoal,
        AppColors.Black.copy(alpha = 0.4f),
        AppColors.Black.copy(alpha = 0.12f),
    )

    val paletteSaver: ProvidableCompositionLocal<AblySemanticColor> = staticCompositionLocalOf {
        palette // 기본값 제공
    }
}
