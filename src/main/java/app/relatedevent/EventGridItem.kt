/*
 * Draws one event tile: the item's image at a fixed width, clickable, with its title overlaid at
 * the bottom. Text style and padding come from the caller, so one composable serves both large and
 * small tiles. Titles are cut off after two lines with an ellipsis.
 */
package app.relatedevent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.callbacks2.AsyncImage
import app.ui.clickableThrottleLegacy
import app.ui2.AppColors
import app.ui2.AppTheme
import com.meltatec.feature.ably.domain.dto.component.item.GridEvent

@Composable
fun EventGridItem(
    widthDp : Float,
    item: GridEvent,
    textStyle : TextStyle,
    spacing : Float,
    onClick: () -> (Unit),
    modifier: Modifier = Modifier
) {
    // The width is set before the caller's modifier is chained on. Children paint in order, so the
    // title lies over the image. Its background comes before padding, so the gradient fills the
    // padded area while the text sits spacing dp inside.
    Box(modifier = Modifier
        .width(widthDp.dp)
        .then(modifier),
        contentAlignment = Alignment.TopStart){
        // Only the image gets the click modifier. onClick is wrapped in a suspend
        // InvokeActionLambda, remembered per onClick, so a stable callback keeps the wrapper
        // stable.
        AsyncImage(
            model = item.image,
            modifier = Modifier
                .fillMaxWidth()
                .clickableThrottleLegacy(true, remember(onClick) { InvokeActionLambda(onClick) })
        )
        // Title over a gradient from transparent to 48% black
        Text(
            text = item.title,
            color = AppColors.White,
            style = textStyle,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            AppTheme.colors.Black.copy(alpha = 0f),
                            AppTheme.colors.Black.copy(alpha = 0.48f)
                        )
                    )
                )
                .align(Alignment.BottomStart)
                .padding(spacing.dp)
        )
    }
}
