/*
 * Shows a folder chooser as a dialog fragment whose Compose content reads a FolderSelectViewModel.
 * Creating the view logs a view event. Rendering passes the chooser lazy readers of the folder
 * states and of the view model, plus handlers built from the fragment, in a 500dp tall box.
 */
package app.ui3

import app.folder.FolderChooseScreen
import app.camera.util.FolderSelectViewModel
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.effect3.NoOpStateCallback
import analytics.AnalyticsEvent
class FolderChoiceFragment : BaseHiltDialogFragment() {

    val viewModel: FolderSelectViewModel by bindViewModel(viewModels<FolderSelectViewModel>(), NoOpStateCallback())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.screenContext.tracker.trackEventObject(AnalyticsEvent.VIEW_CHOICE_FOLDER)
    }

    @Composable
    override fun RenderContent() {
        val folderViewModel = viewModel
        val folderStateFlow = folderViewModel.itemsState.collectAsStateWithLifecycle()
        val folderSno = folderViewModel.folderSno
        // A lambda rather than a list, so each folder's state is read only when the screen calls
        // it; the lambda is rebuilt only when the collected state object changes.
        val timerOrList = remember(folderStateFlow) {
            { folderStateFlow.value.map { it.folderState.value } }
        }
        val possibleItems = remember(this) {
            { viewModel }
        }
        // Keyed on the fragment, so these handlers keep one instance across recompositions.
        val dismissAction = remember(this) { DismissAction(this) }
        val viewModelAction = remember(this) { ViewModelLaunchAction(this) }
        val folderResultHandler = remember(this) { FolderResultHandler(this) }
        // Lets Compose scrolling cooperate with nested scrolling in the surrounding view
        // hierarchy.
        val globalScrollConnection = rememberNestedScrollInteropConnection()
        FolderChooseScreen(
            folderSno,
            timerOrList,
            possibleItems,
            { dismissAction() },
            { viewModelAction() },
            folderResultHandler,
            Modifier
                .nestedScroll(globalScrollConnection).height(500.dp)
        )
    }
}
