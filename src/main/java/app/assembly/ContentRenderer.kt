package app.assembly

import androidx.compose.runtime.Composable

/**
 * Interface for rendering typed content in a Compose context.
 *
 * Implementations provide the Compose content block for their content type.
 */
interface ContentRenderer<T> {
    /**
     * The event arrives untyped; implementations treat it as T.
     */
    @Composable
    fun render(event: Any?)
}
