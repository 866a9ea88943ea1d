/*
 * Clears the cache before the birthday when one is set, then emits a null result.
 */
package app.signup2

import app.navigation.ResultEvent

class RefreshExpiredDateLambda(private val viewModel: BirthDayViewModel) {
    suspend operator fun invoke() {
        viewModel.birthDay?.let { viewModel.updateUserBirthDayUseCase.clearCacheBefore(it) }
        viewModel.emit(ResultEvent(null))
    }
}
