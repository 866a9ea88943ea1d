/*
 * Bulk-downloads the coupons listed in a JSON payload, sends one analytics event per returned
 * coupon and reports the outcome to the IxmeRio callback. The work runs in a coroutine on a scope
 * that the caller supplies. When the context is a FragmentActivity, the result appears as an
 * in-app dialog. For any other context, the text goes back through the callback as a toast.
 * Server-described failures show their own detail message, while any other failure is logged and
 * gets a fixed message.
 */
package coupon.download

import android.content.Context
import analytics3.CompositeTracker
import androidx.fragment.app.FragmentActivity
import app.alert.PrimaryAlertDialog
import app.alert.PrimaryAlertDialog.AlertContent.showDialog
import analytics.AnalyticsParam
import analytics.AnalyticsEvent
import app.navigation.DialogEvent
import cloud.ixmerio.sdk.IxmeRio
import cloud.ixmerio.sdk.IxmeRioHandlerCallback
import com.garlatec.android.util.exception.ResponseKnownException
import coupon.box.CouponBoxActivity
import coupon.download3.CouponBulkDownloadHolder
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import org.json.JSONObject

/**
 * The scope comes in through Factory and the holder and tracker are injected, so cancelling the
 * caller's scope also cancels any download still running.
 */
class CouponDownloadHandler @AssistedInject constructor(
    private val couponDownloadUseCase: CouponBulkDownloadHolder,
    private val compositeTracker: CompositeTracker,
    @Assisted private val coroutineScope: CoroutineScope,
) {
    /**
     * Returns at once and does the work in coroutineScope. Every path except cancellation reports
     * back through callback with the coupon popup status KEEP.
     */
    fun downloadCoupon(context : Context, payload: JSONObject, callback: IxmeRioHandlerCallback) {
        coroutineScope.launch {
            try {
                // Ids go into a set, so repeats are dropped: [5, 5, 7] becomes {5, 7}. A missing
                // key or a non-numeric entry throws and ends in the generic Exception handler.
                val couponIds: Set<Long> = payload.getJSONArray("coupons").let { array ->
                    (0 until array.length()).map { array.getLong(it) }.toSet()
                }
                val couponSnoList = couponDownloadUseCase.downloadCouponBulkUseCase.downloadCoupons(couponIds)
                // One completion event fires per element of the returned list, not per requested
                // id, with the element's string form as the coupon parameter.
                couponSnoList.forEach {
                    compositeTracker.trackEventObjectWithDefaults(
                        AnalyticsEvent.COMPLETE_DOWNLOAD_COUPON,
                        47,
                        mapOf(
                            AnalyticsParam.COUPON_SNO.toPair(it.toString())
                        )
                    )
                }
                // The FragmentActivity check picks the channel. On this branch the callback gets
                // no message and no alert type, and the dialog below carries the text instead.
                if(context is FragmentActivity){
                    callback.customActionResult(
                        isSuccess = true,
                        message = null,
                        couponStatus = IxmeRio.CouponPopupStatus.KEEP,
                        alertType = null
                    )
                    // The dialog is shown on the main thread because this scope's dispatcher is
                    // not fixed here. The callback has already been told of success before the
                    // dialog appears.
                    withContext(Dispatchers.Main) {
                        // Choosing the positive button opens the coupon box from the same
                        // activity.
                        context.showDialog(
                            PrimaryAlertDialog(),
                            DialogEvent.AlertDialogEvent(
                                title = "쿠폰을 다운 받았어요",
                                message = "쿠폰함에서 내가 받은 쿠폰을 확인할 수 있어요",
                                positiveText = "쿠폰함 가기",
                                negativeText = "닫기",
                                buttonLayout = DialogEvent.AlertDialogEvent.ButtonLayout.HORIZONTAL,
                                onResult = { if (it) CouponBoxActivity.start(context) }
                            )
                        )
                    }
                } else {
                    // Without an activity there is no dialog, so the success text travels in the
                    // callback as a toast.
                    callback.customActionResult(
                        isSuccess = true,
                        message = "쿠폰을 다운 받았어요",
                        couponStatus = IxmeRio.CouponPopupStatus.KEEP,
                        alertType = IxmeRio.CouponPopupResultAlertType.TOAST
                    )
                }
            } catch (exception: ResponseKnownException) {
                // If detail or its message is null, the activity branch falls back to a generic
                // text, while this toast branch passes null as the message.
                if(context !is FragmentActivity){
                    callback.customActionResult(
                        isSuccess = false,
                        message = exception.detail?.message,
                        couponStatus = IxmeRio.CouponPopupStatus.KEEP,
                        alertType = IxmeRio.CouponPopupResultAlertType.TOAST
                    )
                } else {
                    callback.customActionResult(
                        isSuccess = false,
                        message = null,
                        couponStatus = IxmeRio.CouponPopupStatus.KEEP,
                        alertType = null
                    )
                    withContext(Dispatchers.Main){
                        showAlert(context,
                                info= exception.detail?.message ?: "에러가 발생했습니다.")
                    }
                }
            }catch (exception : Exception){
                // Cancellation is rethrown so it propagates instead of being logged and reported
                // as a failed download, and no callback is made in that case.
                if (exception is CancellationException) throw exception
                // Only this generic path logs; ResponseKnownException is handled above without
                // logging.
                ErrorLogger.e(exception)
                if(context is FragmentActivity){
                    callback.customActionResult(
                        isSuccess = false,
                        message = null,
                        couponStatus = IxmeRio.CouponPopupStatus.KEEP,
                        alertType = null
                    )
                    withContext(Dispatchers.Main){
                        showAlert(context,
                                info="쿠폰 발급에 실패했습니다.")
                    }
                }else {
                    callback.customActionResult(
                        isSuccess = false,
                        message = "쿠폰 발급에 실패했습니다.",
                        couponStatus = IxmeRio.CouponPopupStatus.KEEP,
                        alertType = IxmeRio.CouponPopupResultAlertType.TOAST
                    )
                }
            }
        }
    }

    // Shows a single-button alert with the given message.
    private fun showAlert(context: FragmentActivity, info : String) {
        context.showDialog(
            PrimaryAlertDialog(),
            DialogEvent.AlertDialogEvent(
                message = info,
                positiveText = "확인"
            )
        )
    }

    /**
     * Callers use this to build a handler bound to their own scope, with the other constructor
     * arguments injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(scope: CoroutineScope): CouponDownloadHandler
    }
}
