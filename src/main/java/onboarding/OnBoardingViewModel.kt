package onboarding

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The direct onboarding's page state, shared by its activity and pager pages: [currentPage] is
 * the page shown (0 is the first); the pager follows it.
 */
class OnBoardingViewModel : ViewModel() {

    private val _currentPage = MutableStateFlow(0)
    val currentPage: StateFlow<Int> = _currentPage.asStateFlow()

    /** Steps one page back; the first page stays put. */
    fun moveBack() {
        _currentPage.value = (_currentPage.value - 1).coerceAtLeast(0)
    }
}
