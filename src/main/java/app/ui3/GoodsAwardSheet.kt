/*
 * Presents goods awards in a Material bottom sheet dialog whose Compose content comes from a
 * GoodsAwardsViewModel. onCreateDialog adjusts the sheet each time the dialog is shown.
 * RenderContent hands the awards and the award click handler to AwardsBottomSheetLayout.
 */
package app.ui3

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.effect3.NoOpStateCallback
import app.main.GoodsAwardsViewModel
import awards.AwardsBottomSheetLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.sentry.compose.SentryModifier.sentryTag

class GoodsAwardSheet : HiltBottomSheetFragment() {

    private val viewModel by bindViewModel(viewModels<GoodsAwardsViewModel>(), NoOpStateCallback())

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState).also {
            val sheetDialog = it as BottomSheetDialog
            // Once shown, the sheet opens expanded on a transparent container, peeking at 60% of
            // the screen height.
            sheetDialog.setOnShowListener {
                // The non-null assertion throws if the dialog's layout has no design_bottom_sheet
                // view.
                val sheet = sheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
                sheet.setBackgroundColor(Color.TRANSPARENT)
                BottomSheetBehavior.from(sheet).apply {
                    // With the collapsed state skipped, dragging down from expanded hides the
                    // sheet instead of stopping at the peek height.
                    skipCollapsed = true
                    // For example, a screen 2000 pixels high gives a peek height of 1200 pixels.
                    peekHeight = (resources.displayMetrics.heightPixels * 0.6f).toInt()
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        return dialog
    }

    @Composable
    override fun RenderContent() {
        val awards = viewModel.awards
        // Keying remember on the awards keeps the same supplier instance across recompositions
        // until the awards value changes.
        val awardsSupplier = remember(awards) { { awards } }

        AwardsBottomSheetLayout(
            getAwards = awardsSupplier,
            onClick = remember(viewModel) { viewModel::onClickAward },
            modifier = Modifier.sentryTag("Content"),
        )
    }
}
