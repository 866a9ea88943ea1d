package ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The colours a button draws with, read while composing so an implementation may take them from
 * the theme.
 */
interface ButtonColors {
    @Composable
    fun getButtonColor(): Color

    @Composable
    fun getPressedColor(): Color

    @Composable
    fun getTextColor(): Color

    @Composable
    fun getIconColor(): Color

    @Composable
    fun getOutlineColor(): Color

    @Composable
    fun getOutlineDisabledColor(): Color

    @Composable
    fun getLoadingIconColor(): Color
}
