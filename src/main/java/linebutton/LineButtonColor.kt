/*
 * Gives outlined buttons their ButtonColors: each entry keeps a transparent fill and one pressed
 * tint, its line colour drawing the outline and its content colour the text, icon and loading
 * icon.
 */
package linebutton

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui2.AppColors
import ui.button.ButtonColors

/** The outlined button colours: a line and a label on a clear fill. */
enum class LineButtonColor(
    private val line: Color,
    private val content: Color,
) : ButtonColors {
    GRAY(AppColors.Grey200, AppColors.Grey800);

    @Composable
    override fun getButtonColor(): Color = Color.Transparent

    @Composable
    override fun getPressedColor(): Color = AppColors.Grey100

    @Composable
    override fun getTextColor(): Color = content

    @Composable
    override fun getIconColor(): Color = content

    @Composable
    override fun getOutlineColor(): Color = line

    /**
     * The disabled outline keeps the enabled line colour, so the border looks the same either way.
     */
    @Composable
    override fun getOutlineDisabledColor(): Color = line

    @Composable
    override fun getLoadingIconColor(): Color = content
}
