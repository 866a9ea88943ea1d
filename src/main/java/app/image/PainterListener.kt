/*
 * Pushes a Loading state to the painter when a request starts, carrying a painter built from the
 * start result if one is given; error and cancel events change nothing.
 */
package app.image

import app.fetch.ContextHost
import app.request.ImageRequest2
import coil3.compose.AsyncImagePainter

class PainterListener(
    val request: ImageRequest2,
    val painter: AsyncImagePainter
) : ImageListener {
    override fun onStart(result: ContextHost?) {
        AsyncImagePainter.z(
            painter,
            AsyncImagePainter.State.Loading(
                result?.let { PainterFactory.createPainter(it, request.context, painter.r) }
            )
        )
    }

    override fun onError(result: ContextHost?) {
    }

    override fun onCancel(result: ContextHost?) {
        // No-op.
    }
}
