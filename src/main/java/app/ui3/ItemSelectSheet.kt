/*
 * Shows a single-choice picker in a Material bottom sheet backed by a SelectionViewModel. Showing
 * the dialog reconfigures its sheet view. Rendering collects the current selection, keeps a list
 * scroll state, runs a scroll collector for each option list and routes the picker's callbacks to
 * view model methods.
 */
package app.ui3

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.widget.FrameLayout
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltatec.feature.ably.domain.dto.BodySize
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.main.SelectionViewModel
import app.ralnenia.controls.BottomPickerScreen
import app.effect3.NoOpStateCallback

/**
 * 항목 선택 바텀 시트
 */
class ItemSelectSheet : HiltDialogFragment() {

    val viewModel: SelectionViewModel by bindViewModel(viewModels<SelectionViewModel>(), NoOpStateCallback())

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).also {
        // The cast needs the parent to create a BottomSheetDialog; any other dialog type throws
        // ClassCastException.
        val dialog = it as BottomSheetDialog
        // The sheet opens expanded on a transparent container and skips the collapsed state.
        dialog.setOnShowListener {
            // The sheet view is looked up in the show listener, once the dialog's layout exists;
            // the !! throws if it is missing.
            val sheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
            sheet.setBackgroundColor(Color.TRANSPARENT)
            BottomSheetBehavior.from(sheet).apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
                isHideable = false
            }
        }
    }

    @Composable
    override fun RenderContent() {
        val selectionViewModel = viewModel
        val currentItem = selectionViewModel.selection.collectAsStateWithLifecycle()
        val lazyListState = rememberLazyListState()
        // Keyed on the options object, so the collector is cancelled and restarted when that
        // object changes, and cancelled when the sheet leaves composition.
        LaunchedEffect(selectionViewModel.options) {
            IndexScrollCollector(this@ItemSelectSheet, currentItem, lazyListState).collect()
        }
        // Items and the selection are passed as lambdas so the picker reads them only when it
        // needs them; the remember calls keep each lambda and method reference the same across
        // recompositions.
        BottomPickerScreen(
            title = selectionViewModel.title.orEmpty(),
            buttonText = selectionViewModel.buttonText.orEmpty(),
            getItems = remember(selectionViewModel) { { selectionViewModel.options } },
            getSelectedItem = remember(currentItem) { { currentItem.value } },
            onSelected = remember(selectionViewModel) { selectionViewModel::setSelectedItem },
            onClick = remember(selectionViewModel) { selectionViewModel::onClickItem },
            onClose = remember(selectionViewModel) { selectionViewModel::onClickCancel },
            onSubmit = remember(selectionViewModel) { selectionViewModel::onClickSubmit },
            lazyListState = lazyListState,
            modifier = Modifier
        )
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        init {
            // Evaluated on class load; the results are not kept.
            IntRange(140, 190)
            IntRange(40, 90)
            BodySize.Companion
            IntRange(20, 40)
            // 5 lies below the range, so coerceIn returns its lower bound, 210.
            5.coerceIn(IntRange(210, 300))
        }
    }
}
