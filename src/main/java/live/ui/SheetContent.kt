/*
 * Draws a black, rectangle-shaped box for the campaign sheet. A LoadingState shows a white
 * CircularProgressIndicator. A ReadyState passes its campaign, plus every flag and callback held
 * here, to CalvaNoScreen. In both cases a snackbar anchor is laid over the content.
 */
package live.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.d
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import app.livebroadcast.BroadcastSummaryState
import app.livebroadcast.CampaignState
import app.snackbar.SnackBarAnchor
import app.ui2.AppColors
import h3.RectangleShape
import l2.CircularProgressIndicator
import java.util.Date

/**
 * Holds the campaign state, five display values, an optional summary banner model and eleven
 * callbacks, all forwarded as they are.
 */
class SheetContent(
    private val sheetModel: CampaignState,
    private val showHeader: Boolean,
    private val showFooter: Boolean,
    private val isLoading: Boolean,
    private val updatedAt: Date,
    private val isSelectable: Boolean,
    private val onToggle: (Boolean) -> Unit,
    private val onAction: (Boolean, () -> Unit) -> Unit,
    private val onSelectAll: () -> Unit,
    private val onClear: () -> Unit,
    private val bannerModel: BroadcastSummaryState?,
    private val onRetry: () -> Unit,
    private val onItemClick: (() -> Unit) -> Unit,
    private val onBack: () -> Unit,
    private val onClose: () -> Unit,
    private val onApply: () -> Unit,
    private val onReset: () -> Unit,
    private val onDone: () -> Unit
) {
    /**
     * The branch depends on sheetModel alone: isLoading is forwarded to the ready screen and never
     * picks the progress indicator. The trailing null is CalvaNoScreen's final argument.
     */
    @Composable
    fun Content() {
            val background = Modifier.d(1f).background(AppColors.Black,
                RectangleShape)
        Box(modifier = background, contentAlignment = Alignment.a) {
            // The callbacks go to CalvaNoScreen by position, so reordering this constructor's
            // parameters or the call's arguments changes which handler receives which event.
            when (val state = sheetModel) {
                is CampaignState.LoadingState -> CircularProgressIndicator(
                    Modifier.align(
                        Alignment.e),
                        color = AppColors.White
                      )
                is CampaignState.ReadyState -> CalvaNoScreen(
                    (state as CampaignState.ReadyState).campaign,
                    showHeader,
                    showFooter,
                    isLoading,
                    updatedAt,
                    isSelectable,
                    onToggle,
                    onAction,
                    onSelectAll,
                    onClear,
                    bannerModel,
                    onRetry,
                    onItemClick,
                    onBack,
                    onClose,
                    onApply,
                    onReset,
                    onDone,
                    null
                )
            }
            // The anchor is placed after the when, so it draws on top of either branch. Its 80 dp
            // of bottom padding keeps snackbars above the box's lower edge.
            SnackBarAnchor(Modifier.align(Alignment.h).padding(bottom = 80.dp))
        }
    }
}
