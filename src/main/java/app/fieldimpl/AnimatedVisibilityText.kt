/*
 * Supplies the content lambda for an animated-visibility slot: each call emits a Material3 Text
 * with an empty string, drawn with the stored modifier, color and text style.
 */
package app.fieldimpl

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

class AnimatedVisibilityText(
    @JvmField val modifier: Modifier,
    @JvmField val color: Long,
    @JvmField val textStyle: TextStyle,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        androidx.compose.material3.Text("", modifier, color, 0L, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65528)
    }

}
