/*
 * Runs the steps after a coupon download is requested. It calls the download use case, tracks a
 * completion event with the item's logging data, and marks that coupon as not issuable in the view
 * model's shared itemsState. It then emits an alert dialog whose result goes to
 * CouponDeeplinkAction. If the download call throws, none of the later steps run.
 */
package coupon.download2

import com.meltatec.feature.ably.domain.dto.component.item.DownloadableCouponsItem
import com.meltatec.util.entity.logging.LoggableItem
import app.navigation.DialogEvent
import analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
class DownloadCompletionCoroutine(
    val viewModel: DownloadableCouponsViewModel,
    val item: LoggableItem<DownloadableCouponsItem>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val screenContext = viewModel.screenContext
        viewModel.downloadCouponUseCase.downloadCoupon(item.item.sno)

        screenContext.tracker.trackEventObject(
            event = AnalyticsEvent.COMPLETE_DOWNLOAD_COUPON,
            params = item.logging.analytics,
            ablyOnlyLog = item.logging.ablyOnlyLog
        )
        val itemsState = viewModel.itemsState

        // This is a read, modify and compareAndSet loop. If another update replaces the list
        // between the read and the write, it retries on the new list, so that change is kept.
        while (true) {
            val value = itemsState.value
            val list = value.map { li ->
                if (li.item.sno == item.item.sno) {
                    val item = li.item.copy(isIssuable = false)
                    LoggableItem(logging = li.logging, item = item)
                } else {
                    li
                }
            }

            if (itemsState.compareAndSet(value, list)) {
                break
            }
        }

        screenContext.emit(
            DialogEvent.AlertDialogEvent(
                title = "\ucfe0\ud3f0 \ubc1c\uae09 \uc644\ub8cc",
                message = "\ucfe0\ud3f0 \uc801\uc6a9 \uac00\ub2a5\ud55c \uc0c1\ud488\uc744 \ub458\ub7ec\ubcf4\uc138\uc694",
                positiveText = "\ud655\uc778",
                onResult = CouponDeeplinkAction(viewModel, item)
            )
        )
    }
}
