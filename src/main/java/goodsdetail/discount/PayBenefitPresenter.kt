/*
 * Drives the pay-benefit checkbox. It holds the checkbox UI state, logs analytics on each toggle
 * and each link open, and dispatches OnCheckAblyPay whenever the check changes. Checking the box
 * for an unregistered account shows a payback dialog the first time, tracked by a DataStore flag,
 * and opens the benefit deeplink directly after that. Opening the deeplink sets pendingRefresh.
 * Instances come from the assisted factory, which takes the benefit while everything else is
 * injected.
 */
package goodsdetail.discount

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.navigation.NavigationRequest.DeeplinkFactory
import app.navigation.DialogEvent
import app.repository.OrderSelectionSource
import com.meltatec.feature.ably.domain.dto.cart.AblyPayBenefit
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import goodsdetail.discount.DiscountSection.PayBenefitContract
import goodsdetail.discount.DiscountSection.PayBenefitContract.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import screen.ScreenContext
import storage.datastore.DataStorePreferences
import java.util.concurrent.atomic.AtomicBoolean

class PayBenefitPresenter @AssistedInject constructor(
    @Assisted ablyPayBenefit: AblyPayBenefit,
    private val screenContext: ScreenContext,
    private val preferenceProvider: DataStorePreferences,
    private val orderRepository: OrderSelectionSource,
) : PayBenefitContract {

    /**
     * Starts unchecked with ablyPayPoint 0. For example, an account with isRegisteredAccount false
     * starts with showBanner true.
     */
    val state = MutableStateFlow(
        UiState(
            ablyPayBenefit = ablyPayBenefit,
            isChecked = false,
            showBanner = !ablyPayBenefit.isRegisteredAccount,
            ablyPayPoint = 0,
        )
    )
    override val uiState: StateFlow<UiState> = state.asStateFlow()

    /**
     * Stays null until set from outside, and openDeeplink logs it as it is, null included.
     */
    var totalPaymentAmount: Long? = null

    /**
     * Set when the benefit page is opened; the goods detail screen reloads the discount once it
     * is back in front (GoodsDetailActivity.onResume) and clears it.
     */
    val pendingRefresh = AtomicBoolean(false)

    override fun onCheckChanged() {
        // Toggles the current value, so a checked box becomes unchecked.
        val isChecked = !state.value.isChecked

        screenContext.tracker.logEvent(
            AnalyticsEvent.CLICK_CHECKBOX,
            params = mapOf(
                AnalyticsParam.CODE.toPair("예시결제"),
                AnalyticsParam.IS_ON.toPair(isChecked),
            ),
        )

        updateChecked(isChecked)
        // Unchecking the box, or any action on a registered account, stops after the state update.
        if (isChecked && !state.value.ablyPayBenefit.isRegisteredAccount) {
            screenContext.launch {
                // The payback dialog is offered only once; afterwards the benefit page opens directly.
                if (preferenceProvider.getBoolean("IS_GOODS_DETAIL_ABLYPAY_NOTICE_SHOWN").first() != true) {
                    preferenceProvider.edit {
                        putBoolean("IS_GOODS_DETAIL_ABLYPAY_NOTICE_SHOWN", true)
                    }
                    screenContext.sendEffect(
                        DialogEvent.AlertDialogEvent(
                            title = String.format(
                                "예시결제 등록하고 첫 결제 페이백 %,d원 받으시겠어요?",
                                state.value.ablyPayPoint,
                            ),
                            negativeText = "취소",
                            positiveText = "페이백 받기",
                            onResult = ConditionalRunner(this@PayBenefitPresenter),
                        )
                    )
                } else {
                    openDeeplink()
                }
            }
        }
    }

    private fun updateChecked(isChecked: Boolean) {
        state.update { it.copy(isChecked = isChecked) }
        // The event is dispatched after the state update, so handlers that read uiState see the
        // new value.
        screenContext.dispatchAim(DiscountEvent.OnCheckAblyPay)
    }

    override fun openDeeplink() {
        val ablyPayBenefit = state.value.ablyPayBenefit

        screenContext.tracker.logEvent(
            AnalyticsEvent.CLICK_ABLYPAY_BENEFIT,
            params = mapOf(
                AnalyticsParam.IS_REGISTERED.toPair(ablyPayBenefit.isRegistered),
                AnalyticsParam.IS_REGISTERED_ACCOUNT.toPair(ablyPayBenefit.isRegisteredAccount),
                AnalyticsParam.TOTAL_PAYMENT_AMOUNT.toPair(totalPaymentAmount),
            ),
        )

        // The flag is set before the deeplink effect is sent, so it is already true when the
        // screen leaves.
        pendingRefresh.set(true)
        screenContext.sendEffect(DeeplinkFactory.create(ablyPayBenefit.deeplink))
    }

    @AssistedFactory
    interface PresenterFactory {
        /**
         * Only the benefit is passed here. The screen context, preferences and order source are
         * injected.
         */
        fun create(ablyPayBenefit: AblyPayBenefit): PayBenefitPresenter
    }
}
