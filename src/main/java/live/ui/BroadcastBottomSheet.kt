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
import androidx.compose.material3.SheetState

@Composable
fun ColumnScope.BroadcastBottomSheet(
    campaign: CalvaNoCampaign,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    scope: CoroutineScope,
    interactor: SheetState,
    guideState: StreamController,
    onSheetVisibilityChange: (Boolean) -> Unit,
    selection: BroadcastSummaryState,
    onDismissRequest: () -> Unit,
    stepState: MutableState<BroadcastStep>,
    guideVisible: MutableState<Boolean>,
    confirmVisible: MutableState<Boolean>
) {
    // Kept in a local val so the null check and the use below see the same value.
    val rehearsal = campaign.rehearsal
    // The rehearsal step needs a rehearsal. Without one, it falls through to the mode selector.
    when {
        stepState.value == BroadcastStep.REHEARSAL_GUIDE && rehearsal != null -> {
            // Rebuilt only when a key changes, so recompositions keep the same action instance.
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
            LiveStatusSheet(
                campaignTitle = campaign.title,
                goodsCount = selection.goods?.size ?: campaign.registeredGoodsCount,
                goods = selection.goods,
                couponCount = selection.coupons?.size ?: campaign.registeredCouponCount,
                coupons = selection.coupons,
                onConfirm = onConfirm,
                onAddGoods = onAddGoods
            )
        }

        else -> {
            ModeSelector(
                hasRehearsal = rehearsal != null,
                onRehearsal = remember { SwitchAction(stepState) },
                onLive = remember(onDismissRequest) {
                    SetConfirmStateAction(onDismissRequest, stepState)
                },
            )
        }
    }
}
