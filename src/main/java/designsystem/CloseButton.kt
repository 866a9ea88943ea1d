package designsystem

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.garlatec.android.R
import app.ui.clickableThrottle

/**
 * The tint of the design system's icons, as a function so that a screen can provide one instance
 * and read the colour late (the shortform overlay provides white over the video).
 */
val LocalIconTint: ProvidableCompositionLocal<() -> Color> = compositionLocalOf { { Color.Black } }

/**
 * The design system's close icon: the navigation close icon in [LocalIconTint]'s colour, one
 * throttled tap target of the size the caller gives.
 */
@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Icon(
        painter = painterResource(R.drawable.icon_navigation_close),
        contentDescription = "닫기",
        modifier = modifier.clickableThrottle(onClick = onClick),
        tint = LocalIconTint.current(),
    )
}
