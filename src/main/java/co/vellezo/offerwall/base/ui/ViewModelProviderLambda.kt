/*
 * Factory callable that builds a new LoadingDialog for the owning context host on each call.
 */
package co.vellezo.offerwall.base.ui

internal class ViewModelProviderLambda(
    private val owner: ContextHost,
) : () -> LoadingDialog {
    override operator fun invoke(): LoadingDialog{
        return LoadingDialog(owner)
    }
}
