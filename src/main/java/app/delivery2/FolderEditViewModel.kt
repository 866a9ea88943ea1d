/*
 * Derives the folder edit screen's top-bar state by combining the user stream with a local edit
 * flag. Anonymous users get NONE; otherwise edit mode gives COMPLETE and normal mode gives EDIT.
 * completeFlow and editVisibility are boolean views of that one state. setEditMode is the only
 * writer of the flag.
 */
package app.delivery2

import analytics.AnalyticsEvent
import app.auth2.UserRepositoryHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import screen.ScreenContext

class FolderEditViewModel(
    getUserFlowUseCase: UserRepositoryHolder,
    private val screenContext: ScreenContext,
) {
    /**
     * Treats only an explicit 0L as root. A missing key gives null, which compares false here.
     */
    val isRootFolder = screenContext.savedState.get<Long>("folder_sno") == 0L

    private val _folderName = MutableStateFlow("")
    val folderName = _folderName.asStateFlow()

    private val _editMode = MutableStateFlow(false)
    val editMode = _editMode.asStateFlow()
    val editing: StateFlow<Boolean> get() = editMode
    val title: StateFlow<String> get() = folderName

    /**
     * The user check wins over the flag, so an anonymous user stays NONE even with the flag set.
     */
    private val selectChip: StateFlow<ChipPaymentState> = combine(getUserFlowUseCase.userRepository.observeUser(), _editMode) { user, isSubmitted ->
        when {
            user.isAnonymous -> ChipPaymentState.NONE
            isSubmitted -> ChipPaymentState.COMPLETE
            else -> ChipPaymentState.EDIT
        }
    }.stateIn(screenContext, SharingStarted.WhileSubscribed(), ChipPaymentState.NONE)

    /** The top bar's menu: none for anonymous users, the edit menu, or the complete menu. */
    val menuType: StateFlow<ChipPaymentState> get() = selectChip

    val completeFlow: StateFlow<Boolean> = CompleteStateFlow(selectChip)
        .stateIn(screenContext, SharingStarted.WhileSubscribed(), false)

    /**
     * The root folder gets a constant false, so its edit control never shows whatever the menu
     * state.
     */
    val editVisibility = if (isRootFolder) MutableStateFlow(false) else {
        EditStateFlow(selectChip)
            .stateIn(screenContext, SharingStarted.WhileSubscribed(), false)
    }

    fun setEditMode(editMode: Boolean) {
        if (editMode) {
            // Only switching into edit mode is tracked; switching out is not logged.
            screenContext.retainedState.trackEventObjectWithDefaults(event = AnalyticsEvent.CLICK_EDIT_ON)
        }
        _editMode.value = editMode
    }
}
