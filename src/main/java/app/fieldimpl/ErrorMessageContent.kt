/*
 * Draws the error text as AnimatedVisibility content: a material3 Text in the given color and
 * style, inset 8 dp at start and top. A null text is shown as an empty string.
 */
package app.fieldimpl

import androidx.compose.ui.text.TextStyle
import kotlin.Unit
import kotlin.jvm.functions.Function3
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

class ErrorMessageContent(
    val text: String?,
    val color: Long,
    val textStyle: TextStyle,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override operator fun invoke(it: AnimatedVisibilityScope, `$composer`: Composer, `$changed`: Int) {
        val message = text
        // One value feeds both the start inset and the top inset, so the two stay equal.
        val padding = 8f
        androidx.compose.material3.Text(
            message ?: "",
            Modifier.padding(start = Dp(padding), top = Dp(padding)),
            color, 0L, 0L, null, null, 0L, 0, false, 0, 0, textStyle, `$composer`, 0, 0, 65528,
        )
    }
}
