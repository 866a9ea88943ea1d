package app.designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

private val TopBarHeight = 52.dp

/**
 * The design system's top bar without a title: one bar height tall in [backgroundColor], the
 * [navigationIcon] centred in a square slot at the start (the video review preview's close).
 */
@Composable
fun AppTopBar(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    navigationIcon: (@Composable () -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(TopBarHeight)
            .background(backgroundColor, RectangleShape),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.size(TopBarHeight), contentAlignment = Alignment.Center) {
            navigationIcon?.invoke()
        }
    }
}
