package designsystem

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.AppColors

/**
 * The app's bottom sheet surface: white, rounded at the top; [isShadow] lifts it with a shadow
 * (the draggable sheets use it).
 */
@Composable
fun AppBottomSheet(
    isShadow: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        color = AppColors.White,
        shadowElevation = if (isShadow) 8.dp else 0.dp,
    ) {
        Box { content() }
    }
}
