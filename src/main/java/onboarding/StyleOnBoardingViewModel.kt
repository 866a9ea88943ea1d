package onboarding

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The style onboarding's page state, shared by its activity and pager pages: [pageFlow] is the
 * page shown (0 is the first); the pager follows it.
 */
class StyleOnBoardingViewModel : ViewModel() {

    private val page = MutableStateFlow(0)

    fun pageFlow(): StateFlow<Int> = page.asStateFlow()

    /** Steps one page back; the first page stays put. */
    fun goBack() {
        page.value = (page.value - 1).coerceAtLeast(0)
    }
}
