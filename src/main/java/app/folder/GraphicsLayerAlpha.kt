package app.folder

/**
 * Passes alpha to scope.b unchanged, with no clamping here.
 */
public class GraphicsLayerAlpha(
    public val alpha: Float,
) : Function1<h3.y1_2, Unit> {
    public override fun invoke(scope: h3.y1_2) {
        scope.b(alpha)
    }
}
