/*
 * Content lambda for AnimatedContent keyed by a single character. Each target Char is drawn as a
 * one-character Text, using the colour and style fixed at construction.
 */
package app.delivery.ui3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

internal class CharAnimatedContent(
    private val textColor: Color,
    private val textStyle: TextStyle,
) : @Composable (AnimatedContentScope, Char) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, char: Char) {
        Text(
            text = char.toString(),
            color = textColor,
            style = textStyle,
        )
    }
}
