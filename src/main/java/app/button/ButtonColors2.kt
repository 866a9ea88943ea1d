/*
 * Holds two shared ButtonColors sets, pink and gray, built from AppColors.
 */
package app.button

import app.ui2.AppColors

/**
 * Ready-made [ButtonColors] for the solid buttons.
 */
object ButtonColors2 {
    /**
     * Pink leaves the icon and loading colours at ButtonColors' defaults.
     */
    val PINK = ButtonColors(
        buttonColor = AppColors.Red300,
        pressedColor = AppColors.Orange100,
        textColor = AppColors.White,
    )
    /**
     * Gray draws icons and the loading icon in its text colour.
     */
    val GRAY = ButtonColors(
        buttonColor = AppColors.Grey100,
        pressedColor = AppColors.Grey200,
        textColor = AppColors.Grey800,
        iconColor = AppColors.Grey800,
        loadingIconColor = AppColors.Grey800,
    )
}
