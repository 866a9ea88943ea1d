package app.assembly

import androidx.compose.runtime.Composable

/**
 * Renders items of type [T] with the given composable content.
 */
class ComposableContentRenderer<T>(
    classType: Class<T>,
    private val content: @Composable (T) -> Unit,
) : ContentRenderer<T> {

    @Composable
    override fun render(event: Any?) {
        // This cast is unchecked, and classType is never used to check the event.
        content(event as T)
    }
}
