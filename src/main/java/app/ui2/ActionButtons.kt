package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The round floating button that takes a list back to its top. */
@Composable
fun scrollToTopButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    FloatingButton(
        backgroundColor = AppColors.White,
        borderColor = AppColors.Grey200,
        onClick = onClick,
        modifier = modifier,
    ) {
        scrollToTopIcon()
    }
}

/**
 * The floating action buttons of list screens, called as `ActionButtons.scrollToTopButton(...)`.
 */
object ActionButtons {
    @Composable
    fun scrollToTopButton(modifier: Modifier = Modifier, onClick: () -> Unit) =
        app.ui2.scrollToTopButton(modifier, onClick)
}
