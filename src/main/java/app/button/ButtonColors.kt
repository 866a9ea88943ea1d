/*
 * Resolves button colors from the constructor, with a fallback for each color left null. Pressed
 * and text colors fall back to the current theme's semantic colors. Icon and loading-icon colors
 * fall back to white. Outline and disabled outline are transparent whatever was passed in.
 */
package app.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui2.AppColors
import app.ui2.AppTheme

/**
 * Only buttonColor is required; every other color is optional and resolved when the getter is
 * called.
 */
class ButtonColors(
    private val buttonColor: Color,
    private val pressedColor: Color? = null,
    private val textColor: Color? = null,
    private val iconColor: Color? = null,
    private val loadingIconColor: Color? = null
) : ui.button.ButtonColors {
    @Composable
    override fun getButtonColor(): Color = this.buttonColor

    @Composable
    override fun getPressedColor(): Color {
        return this.pressedColor ?: AppTheme.getSemanticColor().pressed
    }

    @Composable
    override fun getTextColor(): Color {
        return this.textColor ?: AppTheme.getSemanticColor().text
    }

    @Composable
    override fun getIconColor(): Color {
        return this.iconColor ?: AppColors.White
    }

    @Composable
    override fun getOutlineColor(): Color {
        return Color.Transparent
    }

    @Composable
    override fun getOutlineDisabledColor(): Color {
        return Color.Transparent
    }

    @Composable
    override fun getLoadingIconColor(): Color {
        return this.loadingIconColor ?: AppColors.White
    }
}
