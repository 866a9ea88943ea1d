package coupon.download

import android.content.Context
import analytics3.CompositeTracker
import androidx.fragment.app.FragmentActivity
import app.alert.PrimaryAlertDialog
import analytics.AnalyticsParam
import app.analytics8.CloseType
import app.navigation.DialogEvent
import cloud.ixmerio.sdk.IxmeRio
import cloud.ixmerio.sdk.IxmeRioHandlerCallback
import com.garlatec.android.util.exception.ResponseKnownException
import coupon.box.CouponBoxActivity
import coupon.download3.CouponBulkDownloadUseCaseHolder
import coupon.download3.CouponDialogPresenter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import org.json.JSONObject

/**
 * Each instance launches its work in the scope passed to Factory.create, so work is tied to that
 * caller's scope.
 */
internal class CouponDownloadHandler @AssistedInject constructor(
    private val couponDownloadUseCase: CouponBulkDownloadUseCaseHolder,
    dialogPresenter: CouponDialogPresenter,
    private val compositeTracker: CompositeTracker,
    @Assisted private val coroutineScope: CoroutineScope,
) {
    /**
     * Returns at once and does the work in coroutineScope. Every path reports back through
     * callback with the coupon popup status KEEP.
     */
    fun downloadCoupon(context : Context, payload: JSONObject, callback: IxmeRioHandlerCallback) {
        coroutineScope.launch {
            try {
                // Duplicate ids in the "coupons" array collapse into one entry. A missing array or
                // a non-numeric entry throws and ends in the generic failure branch.
                val couponIds: Set<Long> = payload.getJSONArray("coupons").let { array ->
                    (0 until array.length()).map { array.getLong(it) }.toSet()
                }
                val couponSnoList = couponDownloadUseCase.downloadCouponBulkUseCase.download(couponIds)
                // One tracking event is sent per returned coupon. An empty result sends none but
                // is still reported as success.
                couponSnoList.forEach {
                    compositeTracker.trackEventObjectWithDefaults(
                        CloseType.COMPLETE_DOWNLOAD_COUPON,
                        47,
                        mapOf(
                            AnalyticsParam.COUPON_SNO.toPair(it.toString())
                        )
                    )
                }
                // An activity context can host a dialog, so the result is shown here and the
                // callback gets no message or alert type. Other contexts hand display to the
                // callback as a toast.
                if(context is FragmentActivity){
                    callback.customActionResult(
                        success = true,
                        message = null,
                        couponPopupStatus = IxmeRio.CouponPopupStatus.KEEP,
                        couponPopupResultAlertType = null
                    )
                    // The dialog is shown on the main thread whatever dispatcher the scope uses.
                    withContext(Dispatchers.Main) {
                        PrimaryAlertDialog.show(
                            context,
                            PrimaryAlertDialog(),
                            DialogEvent.AlertDialogEvent(
                                title = "쿠폰을 다운 받았어요",
                                info = "쿠폰함에서 내가 받은 쿠폰을 확인할 수 있어요",
                                positiveLabel = "쿠폰함 가기",
                                neutralLabel = "닫기",
                                buttonOnLayout = DialogEvent.AlertDialogEvent.ButtonLayout.HORIZONTAL,
                                onPositiveClick = { CouponBoxActivity.start(context) }
                            )
                        )
                    }
                } else {
                    callback.customActionResult(
                        success = true,
                        message = "쿠폰을 다운 받았어요",
                        couponPopupStatus = IxmeRio.CouponPopupStatus.KEEP,
                        couponPopupResultAlertType = IxmeRio.CouponPopupResultAlertType.TOAST
                    )
                }
            } catch (exception: ResponseKnownException) {
                // Known response errors surface their detail message. If it is absent, the toast
                // message is null while the dialog falls back to fixed text.
                if(context !is FragmentActivity){
                    callback.customActionResult(
                        success = false,
                        message = exception.detail?.message,
                        couponPopupStatus = IxmeRio.CouponPopupStatus.KEEP,
                        couponPopupResultAlertType = IxmeRio.CouponPopupResultAlertType.TOAST
                    )
                } else {
                    callback.customActionResult(
                        success = false,
                        message = null,
                        couponPopupStatus = IxmeRio.CouponPopupStatus.KEEP,
                        couponPopupResultAlertType = null
                    )
                    withContext(Dispatchers.Main){
                        showAlert(context,
                                info= exception.detail?.message ?: "에러가 발생했습니다.")
                    }
                }
            }catch (exception : Exception){
                // Only unexpected failures are logged; known response errors are not.
                ErrorLogger.e(exception)
                if(context is FragmentActivity){
                    callback.customActionResult(
                        success = false,
                        message = null,
                        couponPopupStatus = IxmeRio.CouponPopupStatus.KEEP,
                        couponPopupResultAlertType = null
                    )
                    withContext(Dispatchers.Main){
                        showAlert(context,
                                info="쿠폰 발급에 실패했습니다.")
                    }
                }else {
                    callback.customActionResult(
                        success = false,
                        message = "쿠폰 발급에 실패했습니다.",
                        couponPopupStatus = IxmeRio.CouponPopupStatus.KEEP,
                        couponPopupResultAlertType = IxmeRio.CouponPopupResultAlertType.TOAST
                    )
                }
            }
        }
    }

    // Shows a single-button alert with the given message.
    private fun showAlert(context: FragmentActivity, info : String) {
        PrimaryAlertDialog.show(
            context,
            PrimaryAlertDialog(),
            DialogEvent.AlertDialogEvent(
                info = info,
                positiveLabel = "확인"
            )
        )
    }

    /**
     * Dagger supplies the other dependencies; only the coroutine scope comes from the caller.
     */
    @AssistedFactory
    interface Factory {
        fun create(scope: CoroutineScope): CouponDownloadHandler
    }
}
