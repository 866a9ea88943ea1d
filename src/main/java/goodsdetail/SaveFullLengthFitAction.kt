/*
 * Because onSave passes its arguments by position, fitId holds the full length passed to
 * setCategoryLevel and fullLength holds the height passed to refreshUser.
 */
package goodsdetail

import app.navigation.ResultEvent

internal class SaveFullLengthFitAction(
    private val viewModel: GoodsFullLengthFitViewModel,
    private val fitId: Int,
    private val fullLength: Int
) {
    suspend operator fun invoke() {
        try {
            viewModel.goodsFullLengthFitRepository.setCategoryLevel(fitId, viewModel.goodsSno)
            viewModel.updateUserInfoUseCase.refreshUser(fullLength)

            viewModel.screenContext.sendEffect(
                ResultEvent(
                    mapOf("RESPONSE" to true)
                )
            )
        } finally {
            // Loading is cleared even when either call throws, and in that case no result is sent.
            viewModel.setLoading(false)
        }
    }
}
