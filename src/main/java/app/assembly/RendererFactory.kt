package app.assembly

import androidx.compose.runtime.Composable

/**
 * Factory for creating renderers for a content type.
 */
object RendererFactory {
    /**
     * Lets Java callers reach createRenderer without going through INSTANCE.
     */
    @JvmStatic
    fun <T> createRenderer(
        classType: Class<T>,
        content: @Composable (T) -> Unit
    ): ComposableContentRenderer<T> {
        return ComposableContentRenderer(classType, content)
    }
}
