/*
 * Chooses one of three sheet contents based on stepState: the rehearsal guide, the live status
 * sheet, or the mode selector. Each branch builds its callbacks as action objects held with
 * remember, so they survive recomposition and are rebuilt only when their keyed arguments change.
 * The step, guide and confirm MutableState holders are handed to those actions rather than written
 * here.
 */
package live.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.live.ui.LiveStatusSheet
import app.live.ui.ModeSelector
import app.live.ui.RehearsalContent
import app.live.ui.StreamController
import app.livebroadcast.BroadcastSummaryState
import com.meltatec.feature.ralnenia_live.domain.entity.CalvaNoCampaign
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ColumnScope.BroadcastBottomSheet(
    campaign: CalvaNoCampaign,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    scope: CoroutineScope,
    interactor: ModalBottomSheetState,
    guideState: StreamController,
    onSheetVisibilityChange: (Boolean) -> Unit,
    selection: BroadcastSummaryState,
    onDismissRequest: () -> Unit,
    stepState: MutableState<BroadcastStep>,
    guideVisible: MutableState<Boolean>,
    confirmVisible: MutableState<Boolean>
) {
    val rehearsal = campaign.rehearsal
    // The branches are checked in order. A REHEARSAL_GUIDE step on a campaign with no rehearsal
    // falls through to the mode selector.
    when {
        stepState.value == BroadcastStep.REHEARSAL_GUIDE && rehearsal != null -> {
            val onDismiss = remember(scope, interactor, guideState, onSheetVisibilityChange) {
                ConfirmStartAction(
                    scope,
                    guideState,
                    interactor,
                    onSheetVisibilityChange,
                    guideVisible,
                    confirmVisible,
                )
            }
            RehearsalContent(rehearsal, onPrimaryAction, onSecondaryAction, onDismiss)
        }

        stepState.value == BroadcastStep.LIVE_CONFIRM -> {
            val onConfirm = remember(scope, interactor, guideState, onSheetVisibilityChange) {
                StartBroadcastAction(
                    scope,
                    guideState,
                    interactor,
                    onSheetVisibilityChange,
                    guideVisible,
                    confirmVisible,
                )
            }
            val onAddGoods = remember(scope, interactor) {
                LaunchStopCoroutineAction(interactor, scope)
            }
            // Each count uses the size of the current selection and falls back to the campaign's
            // registered total when that list is null. For example, null goods with
            // registeredGoodsCount 3 gives 3, while an empty selected list gives 0.
            LiveStatusSheet(
                title = campaign.title,
                count = selection.goods?.size ?: campaign.registeredGoodsCount,
                goods = selection.goods,
                totalCount = selection.coupons?.size ?: campaign.registeredCouponCount,
                items = selection.coupons,
                onStartLive = onConfirm,
                onClose = onAddGoods
            )
        }

        else -> {
            // The rehearsal option shows as selected whenever the campaign has a rehearsal,
            // whatever the current step is. The rehearsal action is wrapped so the selector gets a
            // callback that returns Unit.
            ModeSelector(
                selected = rehearsal != null,
                onSelectRehearsal = remember { SwitchAction(stepState, 0) }.let { { it.invoke(); Unit } },
                onSelectLive = remember(onDismissRequest) {
                    SetConfirmStateAction(onDismissRequest, stepState)
                },
            )
        }
    }
}
