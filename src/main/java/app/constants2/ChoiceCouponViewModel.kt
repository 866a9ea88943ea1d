/*
 * Backs a coupon-choice screen. It reads the coupon list, a preselected coupon and a
 * stackable-section flag from the screen's saved handle, builds a CouponSelector from them and
 * logs a modal-view event on creation. It then registers a ChoiceCouponAim handler. Depending on
 * the aim type, that handler logs apply events and returns the selected coupon under the "Coupons"
 * key, returns null under that key, or does nothing. The selector's state flow is the one source
 * for the coupon counts and the selected coupon.
 */
package app.constants2

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.coupon.choice.ChoiceCouponAim
import app.coupon.choice.CouponSelector
import app.navigation.ResultEvent
import app.repository.CartRepository
import screen.ScreenContext
import screen.ScreenViewModel
import com.meltatec.feature.ably.domain.dto.Coupon
import com.meltatec.feature.ably.domain.dto.coupon.CouponApplicableType
import com.meltatec.feature.ably.domain.dto.coupon.CouponIssuerType
import kotlin.math.round

class ChoiceCouponViewModel(
    val couponRepository: CartRepository,
    choiceCouponStateFactory: CouponSelector.Factory,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {

    /**
     * This flag is required: if it is missing, construction throws IllegalStateException, so the
     * view model cannot be created without it.
     */
    private val isStackableSection = screenContext.handle.get<Boolean>("IS_STACKABLE_COUPON_SECTION")
        ?: throw IllegalStateException("stackableSectionType is null")

    /**
     * The title comes from the same flag that sets APPLICABLE_TYPE to STACKABLE or DEFAULT in the
     * view event.
     */
    val stackableSectionTitle = if (isStackableSection) "마켓 중복 쿠폰" else "장바구니 쿠폰"

    /**
     * A missing coupon list falls back to empty. The preselected coupon may be null, and the
     * selector receives it as-is. "Coupons" is also the key the result is emitted under.
     */
    val choiceCouponState = choiceCouponStateFactory.create(
        screenContext.handle.get<List<Coupon>>("KEY_COUPON_LIST") ?: emptyList(),
        screenContext.handle.get<Coupon?>("Coupons"),
    )

    init {
        // Logged once per view model creation. The counts read the selector's current state value,
        // so they reflect the initial list. mapKeys turns the AnalyticsParam keys into strings for
        // the tracker.
        screenContext.tracker.trackEventObjectWithDefaults(
            event = AnalyticsEvent.VIEW_COUPON_MODAL,
            params = mapOf(
                AnalyticsParam.COUPON_COUNT to choiceCouponState.stateFlow.value.allCoupons.size,
                AnalyticsParam.USABLE_COUPON_COUNT to choiceCouponState.stateFlow.value.availableCoupons.size,
                AnalyticsParam.ENABLE_STACKABLE_COUPON to couponRepository.isCartEmpty(),
                AnalyticsParam.APPLICABLE_TYPE to if (isStackableSection) "STACKABLE" else "DEFAULT",
            ).mapKeys { it.key.toString() },
        )

        // Registered in init, so aims dispatched after construction reach the handler. The handler
        // captures the selector and repository held by this instance.
        screenContext.registerAimHandler(ChoiceCouponAim::class) { aim ->
            mapFragmentApply(aim, choiceCouponState, couponRepository, screenContext)
        }
    }

    private fun mapFragmentApply(
        aim: ChoiceCouponAim,
        choiceCouponState: CouponSelector,
        couponRepository: CartRepository,
        screenContext: ScreenContext,
    ) {
        when (aim.type) {
            ChoiceCouponAim.Type.TypeOne -> {

                val stateFlow = choiceCouponState.stateFlow.value
                // With no selected coupon, the handler returns before any logging or result, so
                // applying with nothing selected does nothing.
                val coupon = stateFlow.selectedCoupon ?: return
                // The first of two events: coupon identifiers, names and types are sent as
                // single-element lists.
                screenContext.tracker.trackEventObjectWithDefaults(
                    event = AnalyticsEvent.CLICK_APPLY_COUPON,
                    params = mapOf(
                        AnalyticsParam.COUPON_SNOS to listOf(
                            coupon.sno,
                        ),
                        AnalyticsParam.COUPON_NAMES to listOf(
                            coupon.name,
                        ),
                        AnalyticsParam.ISSUER_TYPES to listOf(CouponIssuerType.fromValue(coupon.issuerType).name),
                        AnalyticsParam.APPLICABLE_TYPES to listOf(CouponApplicableType.fromValue(coupon.applicableType)?.name),
                        AnalyticsParam.POSITION to "쿠폰 선택 모달",
                    ).mapKeys { it.key.toString() },
                )
                // The second event carries the same coupon as scalar values, plus the list counts
                // from the same state snapshot.
                screenContext.tracker.trackEventObjectWithDefaults(
                    event = AnalyticsEvent.CLICK_APPLY_PER_COUPON,
                    params = mapOf(
                        AnalyticsParam.COUPON_COUNT to stateFlow.allCoupons.size,
                        AnalyticsParam.USABLE_COUPON_COUNT to stateFlow.availableCoupons.size,
                        AnalyticsParam.COUPON_SNO to coupon.sno.toString(),
                        AnalyticsParam.COUPON_NAME to coupon.name,
                        AnalyticsParam.ENABLE_STACKABLE_COUPON to couponRepository.isCartEmpty(),
                        AnalyticsParam.ISSUER_TYPE to CouponIssuerType.fromValue(coupon.issuerType).name,
                        AnalyticsParam.APPLICABLE_TYPE to CouponApplicableType.fromValue(coupon.applicableType)?.name,
                        AnalyticsParam.COUPON_DISCOUNT_PRICE to coupon.discountPrice,
                        AnalyticsParam.COUPON_DISCOUNT_RATE to coupon.discountPercent,
                        AnalyticsParam.COUPON_EXPIRES_IN to coupon.remainingTime?.let {
                            // Destructures the remaining time into days, hours and minutes through
                            // its componentN functions.
                            val (days, hours, minutes) = it
                            // minutes as a fraction of an hour, rounded to two decimals
                            val hours2 = round(minutes / 60f * 100f) / 100f
                            // Adds whole hours to the fraction. For example, days=1, hours=2,
                            // minutes=45 gives 0.75 + 26 = 26.75.
                            val hours3 = hours2 + (days * 24 + hours)
                            // Truncates toward zero, so 26.75 is reported as 26 hours.
                            hours3.toInt()
                        },
                        AnalyticsParam.POSITION to "쿠폰 선택 모달",
                    ).mapKeys { it.key.toString() },
                )

                // Reads selectedCoupon from the state again instead of using coupon, and emits it
                // as the screen's result.
                screenContext.emit(
                    ResultEvent(
                        extras = mapOf(
                            "Coupons" to choiceCouponState.stateFlow.value.selectedCoupon,
                        ),
                    ),
                )
            }

            // Emits an explicit null under "Coupons", so the caller gets a result with no coupon.
            // TypeThree, by contrast, emits nothing.
            ChoiceCouponAim.Type.TypeTwo -> {
                screenContext.emit(
                    ResultEvent(
                        extras = mapOf(
                            "Coupons" to null,
                        ),
                    ),
                )
            }

            // Ignored: no event is logged and no result is emitted.
            ChoiceCouponAim.Type.TypeThree -> {}
        }
    }
}
