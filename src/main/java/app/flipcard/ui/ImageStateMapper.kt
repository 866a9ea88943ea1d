/*
 * Serves as a one-argument function whose job is chosen by kind, so one class can act as a
 * graphics-layer block or a painter-state transform. A source or value of the wrong type for the
 * chosen kind fails its cast with an exception.
 */
package app.flipcard.ui

import coil3.compose.AsyncImagePainter
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.runtime.MutableFloatState

class ImageStateMapper(
    val source: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        var source = this.source
        var value = value
        // With kind 0, the value from source is applied to a GraphicsLayerScope and Unit is returned. Any other
        // kind maps a painter state.
        when (kind) {
            0 -> {
                value as GraphicsLayerScope
                value.d((source as MutableFloatState).e())
                return Unit
            }
            else -> {
                source as Painter?
                value as AsyncImagePainter.State
                // A Loading state is replaced by a new Loading that holds source when source is a
                // painter. With a null source it passes through unchanged, as do Error and all
                // other states.
                value = if (value is AsyncImagePainter.State.Loading) {
                    if (source != null) {
                        AsyncImagePainter.State.Loading(source)
                    } else {
                        value as AsyncImagePainter.State.Loading
                    }
                } else if (value is AsyncImagePainter.State.Error) {
                    value as AsyncImagePainter.State.Error
                } else {
                    value
                }
            }
        }
        return value
    }
}
