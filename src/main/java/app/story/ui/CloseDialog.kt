/*
 * Draws a close control centred in a box painted with a gradient from translucent black to
 * transparent, sized and placed by the caller's modifier.
 */
@file:JvmName("CloseDialog")

package app.story.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.ui2.NavigationButtons

@Composable
fun CloseDialog(modifier: Modifier, onClickClose: () -> Unit) {

    // With no start or end given, linearGradient runs from the top-left corner to the
    // bottom-right.
    val gradient = Brush.linearGradient(
        listOf(
            Color.Black.copy(alpha = 0.34f),
            Color.Transparent
        )
    )

    Box(
        modifier = modifier.background(gradient),
        contentAlignment = Alignment.Center
    ) {
        val localContentColor = NavigationButtons.localContentColor
        // Only content inside this block sees ZeroSizeProvider as NavigationButtons' content
        // colour; ThemedContent(onClickClose) returns a composable that is called at once.
        CompositionLocalProvider(localContentColor provides ZeroSizeProvider) {
            ThemedContent(onClickClose)()
        }
    }
}
