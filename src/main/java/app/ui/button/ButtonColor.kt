package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui2.AppColors
import ui.button.ButtonColors

/**
 * The solid colour roles of the primary button: a fill, its pressed fill, and the colour of the
 * label, icon and loading indicator on it.
 */
enum class ButtonColor(
    private val fill: Color,
    private val pressedFill: Color,
    private val content: Color,
) : ButtonColors {
    PINK(AppColors.Red300, AppColors.Orange100, AppColors.White),
    GRAY(AppColors.Grey100, AppColors.Grey200, AppColors.Grey800),
    BLUE(AppColors.Blue100, AppColors.Indigo100, AppColors.White),
    BLACK(AppColors.Grey800, AppColors.Grey700, AppColors.White);

    @Composable
    override fun getButtonColor(): Color = fill

    @Composable
    override fun getPressedColor(): Color = pressedFill

    @Composable
    override fun getTextColor(): Color = content

    @Composable
    override fun getIconColor(): Color = content

    @Composable
    override fun getOutlineColor(): Color = Color.Transparent

    @Composable
    override fun getOutlineDisabledColor(): Color = Color.Transparent

    @Composable
    override fun getLoadingIconColor(): Color = content
}
