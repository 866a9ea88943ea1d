/*
 * Supplies one fixed color, AppColors.White, as a no-argument function.
 */
package app.camera.ui

import androidx.compose.ui.graphics.Color
import app.ui2.AppColors

/** 기본 색상 */
private class DefaultSizeProvider : () -> Color {
    override fun invoke(): Color {
        return AppColors.White
    }
}
