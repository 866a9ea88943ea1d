package app.telnera

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.effect3.NoOpStateCallback
import kotlinx.coroutines.flow.update
import app.ui.option.TelneRaViewModel
import app.delivery.ui2.TelneRaScreen

/**
 * BottomSheet dialog fragment for showing gift option selection.
 * Uses a Material BottomSheetDialog with a Compose UI for option selection.
 */
class TelneRaSheet : HiltBaseFragment() {

    val viewModel: TelneRaViewModel by bindViewModel(
        viewModels<TelneRaViewModel>(),
        NoOpStateCallback(),
    )

    /**
     * While the bottom sheet dialog is shown, dismisses it instead and hands the pending
     * result arguments to the parent fragment manager under the navigation request key.
     */
    override fun dismiss() {
        // For a bottom sheet, dismissGiftFragment has already closed the dialog and removed the
        // fragment, so super.dismiss() is skipped. Any pending result is handed over once here.
        if (dismissGiftFragment()) {
            val args = resultArgs
            if (args != null) {
                // Without a request key the result is not delivered, but it is still cleared.
                val requestKey = arguments?.getString("_NAVIGATION_REQUEST_KEY")
                if (requestKey != null) {
                    parentFragmentManager.setFragmentResult(requestKey, args)
                }
                // Clearing the result stops a later dismiss from delivering it a second time.
                resultArgs = null
            }
            return
        }
        super.dismiss()
    }

    /**
     * Creates the bottom sheet dialog and attaches its show listener.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This cast requires the base dialog to be a BottomSheetDialog. Any other type throws
        // ClassCastException.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener(dialog, this))
        return dialog
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        // This uses the same guard as dismiss, so the base handling runs only when the dialog is
        // not a bottom sheet.
        if (dismissGiftFragment()) return
        super.onDismiss(dialogInterface)
    }

    /**
     * Dismisses the bottom sheet dialog and removes the "GIFT_OPTION" fragment
     * from the activity's FragmentManager.
     *
     * @return true if the dialog was a bottom sheet dialog
     */
    fun dismissGiftFragment(): Boolean {
        val dialog = dialog
        if (dialog is BottomSheetDialog) {
            dialog.dismiss()
            val activity = activity
            if (activity != null) {
                val supportFragmentManager = activity.supportFragmentManager
                // Only the fragment tagged "GIFT_OPTION" is removed. If it is missing, the dialog
                // is still dismissed.
                val findFragmentByTag = supportFragmentManager.findFragmentByTag("GIFT_OPTION")
                if (findFragmentByTag != null) {
                    supportFragmentManager.beginTransaction()
                        .remove(findFragmentByTag)
                        .commitAllowingStateLoss()
                }
            }
            // This returns true even with no activity or tagged fragment, because the dialog was
            // already dismissed.
            return true
        }
        return false
    }

    /**
     * Composable screen for displaying the gift option selection UI.
     */
    @Composable
    override fun RenderContent() {
        val uiState = this.viewModel.optionState.collectAsStateWithLifecycle()
        val title = this.viewModel.selectedGroupFlow.collectAsStateWithLifecycle()
        val optionGroups = this.viewModel.optionGroups.collectAsStateWithLifecycle()
        val option = this.viewModel.selectedOptionFlow.collectAsStateWithLifecycle()
        val expandedGroup = this.viewModel.pendingGroupFlow.collectAsStateWithLifecycle()
        val optionComponents = this.viewModel.visibleComponentsFlow.collectAsStateWithLifecycle()
        val selectedKeys = this.viewModel.restockSnosFlow.collectAsStateWithLifecycle()

        // Because the key is Unit, the option modal view is logged once when this content enters composition and
        // does not run again on recomposition.
        LaunchedEffect(Unit) {
            viewModel.trackOptionModal()
        }

        val viewModel = this.viewModel
        TelneRaScreen(
            uiState.value,
            optionGroups.value,
            option.value,
            expandedGroup.value,
            optionComponents.value,
            selectedKeys.value,
            title.value,
            viewModel::onGroupSelected,
            viewModel::onOptionSelected,
            viewModel::applyRestockNotification,
            {
                // Clears the chosen option
                this.viewModel.optionStateFlow.update { it.copy(null) }
            },
            this.viewModel::onClickGift,
            this::dismiss,
            Modifier,
        )
    }

}
