package app.ui3

import `as`.folderChooseScreen
import app.camera.util.FolderSelectViewModel
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.h
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.filter.PossibleItemsSupplier
import app.ui.components.TimerOrListLambda
import app.effect3.NoOpStateCallback
import analytics.AnalyticsEvent
class FolderChoiceFragment : BaseHiltDialogFragment() {

    val viewModel: FolderSelectViewModel by bindViewModel(viewModels<FolderSelectViewModel>(), NoOpStateCallback())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracked in onViewCreated, so the event fires again each time the view is recreated, not
        // once per fragment instance.
        viewModel.screenContext.tracker.trackEventObject(AnalyticsEvent.VIEW_CHOICE_FOLDER)
    }

    @Composable
    override fun RenderContent() {
        val folderViewModel = viewModel
        val folderStateFlow = folderViewModel.folderStateFlow.collectAsStateWithLifecycle()
        val folderSno = folderViewModel.folderSno
        // Keyed on the State object rather than its value, so the lambda survives recompositions
        // caused by new folder state.
        val timerOrList = remember(folderStateFlow) {
            TimerOrListLambda(folderStateFlow, 1)
        }
        val possibleItems = remember(this) {
            PossibleItemsSupplier(this, 1)
        }
        // Each action is keyed on this fragment, so it is built once per fragment instance and
        // reused.
        val dismissAction = remember(this) { DismissAction(this) }
        val viewModelAction = remember(this) { ViewModelLaunchAction(this) }
        val folderResultHandler = remember(this) { FolderResultHandler(this) }
        // Passes nested scroll events from the Compose list up to the enclosing view-based
        // scrolling parent.
        val globalScrollConnection = rememberNestedScrollInteropConnection()
        folderChooseScreen(
            folderSno = folderSno,
            timerOrList = timerOrList,
            possibleItems = possibleItems,
            dismissAction = dismissAction,
            viewModelAction = viewModelAction,
            folderResultHandler = folderResultHandler,
            modifier = Modifier
                .nestedScroll(globalScrollConnection).h(500)
        )
    }
}
