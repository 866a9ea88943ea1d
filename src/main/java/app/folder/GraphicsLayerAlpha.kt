package app.folder

/**
 * Sets the layer alpha unchanged, with no clamping here.
 */
public class GraphicsLayerAlpha(
    public val alpha: Float,
) : Function1<androidx.compose.ui.graphics.GraphicsLayerScope, Unit> {
    public override fun invoke(scope: androidx.compose.ui.graphics.GraphicsLayerScope) {
        scope.alpha = alpha
    }
}
