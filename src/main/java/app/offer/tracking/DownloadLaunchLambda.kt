/*
 * Calls requireUser with a RequireUserCallback that wraps the same view model.
 */
package app.offer.tracking

class DownloadLaunchLambda(
    private val viewModel: CouponDownloadViewModel,
) {

    suspend operator fun invoke() {
        viewModel.requireMemberUseCase.requireUser(RequireUserCallback(viewModel))
    }
}
