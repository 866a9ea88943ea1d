/*
 * Backs a sheet where the user enters a goods item's full length and their own height. The init
 * coroutine closes the sheet with an empty result when there is no current user or no category for
 * the goods. Otherwise it fills the two text fields. Loading starts true from UiState and is
 * cleared when that coroutine ends. onSave parses both fields and hands them to
 * SaveFullLengthFitAction, which writes through the repository and use case exposed here and
 * clears loading itself.
 */
package goodsdetail

import app.auth2.UserRefreshUseCase
import app.navigation.ResultEvent
import app.repository.CategoryRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import screen.ScreenContext
import screen.ScreenViewModel
import user.UserSession

class GoodsFullLengthFitViewModel(
    val goodsFullLengthFitRepository: CategoryRepository,
    val userRepository: UserSession,
    val updateUserInfoUseCase: UserRefreshUseCase,
    screenContext: ScreenContext
) : ScreenViewModel(screenContext) {

    /**
     * Construction fails with IllegalStateException when the saved state lacks this key.
     */
    val goodsSno: Long = screenContext.savedState.get<Long>(KEY_GOODS_SNO)
        ?: throw IllegalStateException("GoodsSno is null")

    val fullLength: Int? = screenContext.savedState.get<Int>(KEY_FULL_LENGTH)

    internal val _state = MutableStateFlow(UiState())
    val state = _state.asStateFlow()

    init {
        screenContext.launch {
            try {
                val user = userRepository.getCurrentUser() ?: run {
                    screenContext.sendEffect(ResultEvent(null))
                    return@launch
                }

                if (!goodsFullLengthFitRepository.hasCategory(goodsSno)) {
                    screenContext.sendEffect(ResultEvent(null))
                    return@launch
                }

                // Full length falls back from the saved-state value to loadCategory, then
                // findCategory, then an empty string. With no user height and loadCategory
                // returning 80, the fields become "164" and "80".
                _state.update {
                    it.copy(
                        height = user.height?.toString() ?: DEFAULT_USER_HEIGHT.toString(),
                        fullLength = (fullLength
                            ?: goodsFullLengthFitRepository.loadCategory(goodsSno)
                            ?: goodsFullLengthFitRepository.findCategory(goodsSno))?.toString().orEmpty()
                    )
                }
            } finally {
                setLoading(false)
            }
        }
    }

    fun setLoading(isLoading: Boolean) {
        _state.update { it.copy(isLoading = isLoading) }
    }

    /** Closes the sheet with no result. */
    fun onClose() {
        screenContext.sendEffect(ResultEvent(null))
    }

    /** Saves the goods' full length and the user's height; the sheet closes once both are saved. */
    fun onSave() {
        val current = _state.value
        // A blank or non-numeric field such as "16a" makes save do nothing and leaves loading
        // untouched.
        val fullLength = current.fullLength.toIntOrNull() ?: return
        val height = current.height.toIntOrNull() ?: return
        setLoading(true)
        screenContext.launch { SaveFullLengthFitAction(this@GoodsFullLengthFitViewModel, fullLength, height)() }
    }

    companion object {
        const val KEY_GOODS_SNO = "GOODS_SNO"
        private const val KEY_FULL_LENGTH = "FULL_LENGTH"

        private const val DEFAULT_USER_HEIGHT = 164
    }
}
