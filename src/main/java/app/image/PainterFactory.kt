/*
 * Turns a loaded result into a Compose painter chosen by the result's concrete type: bitmap hosts
 * go through PainterCreator with the given filter quality, drawable hosts are converted with the
 * context's resources and wrapped in a DrawablePainter, and any other result becomes an
 * ImagePainter.
 */
package app.image

import android.content.Context
import app.fetch.BitmapHost
import app.fetch.ContextHost
import app.fetch.DrawableHost
import app.fetch.ResultUtils
import app.graphics.BitmapWrapper
import androidx.compose.ui.graphics.painter.Painter
import app.painter.PainterCreator
import coil3.compose.ImagePainter
import com.google.accompanist.drawablepainter.DrawablePainter

object PainterFactory {

    /** Create a new [Painter] from [result]. */
    @JvmStatic
    fun createPainter(
        result: ContextHost,
        context: Context,
        filterQuality: Int
    ): Painter {
        return when {
            result is BitmapHost -> PainterCreator.create(
                BitmapWrapper(result.bitmap),
                filterQuality
            )

            // Mutating the drawable keeps state changes made by the painter from spreading to
            // other drawables that share its constant state.
            result is DrawableHost -> DrawablePainter(
                ResultUtils.toDrawable(result, context.resources).mutate()
            )

            else -> ImagePainter(result)
        }
    }
}
