/*
 * Suspends until a collector takes one Unit from the view model's side-effect channel.
 */
package app.activityresult2

internal class EmitSideEffectLambda(
    private val viewModel: CategoryFilterViewModelImpl,
) {
    suspend operator fun invoke() {
        viewModel.sideEffectChannel.send(Unit)
    }
}
