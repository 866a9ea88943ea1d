/*
 * Lays out a top app bar whose title stays centred on the screen whatever the widths of the
 * navigation icon and trailing actions. PageTopBar records the pixel width of each side slot into
 * remembered state as it is measured. A coroutine watches that state and recomputes the title
 * width, and the centre box is then resized to it. Without custom title content, PageHeader draws
 * a one-line, ellipsized title followed by optional extra content.
 */
package app.ui.pages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * Fixed height of the bar's inner Box.
 */
val HeaderPadding = 48.dp

@Composable
fun PageHeader(
    title: String,
    titleStyle: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null
) {
    // Tests find the header by its title plus a fixed suffix.
    Row(
        modifier = modifier.testTag(title + " 탭 페이지"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = titleStyle.copy(lineHeight = TextUnit.Unspecified)
        )
        content?.invoke()
    }
}

@Composable
fun PageTopBar(
    backgroundColor: Color,
    titleStyle: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
    elevation: Dp,
    title: String? = null,
    headerContent: (@Composable () -> Unit)? = null,
    titleContent: (@Composable () -> Unit)?,
    navigationIcon: (@Composable () -> Unit)?,
    content: (@Composable RowScope.() -> Unit)?
) {
    Surface(
        modifier = modifier,
        color = backgroundColor,
        elevation = elevation
    ) {
        val density = LocalDensity.current
        val configuration = LocalConfiguration.current
        // Kept in pixels so it can be compared with the onSizeChanged widths. Keying the effect on
        // it restarts the effect when the screen width changes.
        val screenWidth = with(density) { configuration.screenWidthDp.dp.toPx() }.toInt()

        // The side widths start at 0 and stay 0 when a slot is absent, so the title starts
        // full-screen and is only narrowed once a slot reports its size.
        val startWidth = remember { mutableIntStateOf(0) }
        val endWidth = remember { mutableIntStateOf(0) }
        val titleWidth = remember { mutableIntStateOf(0) }

        // The centered title gets the room left between the wider of the two side slots
        LaunchedEffect(screenWidth) {
            // For example, a 1080 px screen with a 144 px icon and 300 px actions gives 1080 - 2 *
            // 300 = 480 px, an equal margin on both sides.
            snapshotFlow { startWidth.intValue to endWidth.intValue }.collect { (start, end) ->
                titleWidth.intValue = screenWidth - 2 * maxOf(start, end)
            }
        }

        Box(modifier = Modifier.fillMaxWidth().height(HeaderPadding)) {
            if (navigationIcon != null) {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .onSizeChanged { startWidth.intValue = it.width }
                        .padding(start = 2.dp)
                ) {
                    navigationIcon()
                }
            }

            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .width(with(density) { titleWidth.intValue.toDp() })
                    .padding(horizontal = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                if (titleContent != null) {
                    titleContent()
                } else {
                    PageHeader(
                        title = title ?: "",
                        titleStyle = titleStyle,
                        color = color,
                        content = headerContent
                    )
                }
            }

            if (content != null) {
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .onSizeChanged { endWidth.intValue = it.width }
                        .padding(end = 8.dp)
                ) {
                    content()
                }
            }
        }
    }
}
