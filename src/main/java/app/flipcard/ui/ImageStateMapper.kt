package app.flipcard.ui

import coil3.compose.AsyncImagePainter
import h3.y1_2
import m3.b_2
import o2.k1_2

class ImageStateMapper(
    val source: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        var source = this.source
        var value = value
        // With kind 0, the value from source is applied to a y1_2 and Unit is returned. Any other
        // kind maps a painter state.
        when (kind) {
            0 -> {
                value as y1_2
                value.d((source as k1_2).e())
                return Unit
            }
            else -> {
                source as b_2?
                value as AsyncImagePainter.State
                // A loading state is rebuilt around source when source is non-null. Error and all
                // other states pass through unchanged.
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
