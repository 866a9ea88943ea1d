/*
 * Turns the current time-sale banner state into a NudgeBannerExposure. It returns null when the
 * state is empty or the enabled check is off; otherwise it pairs the TIME_SALE target with text
 * built from the banner title and the formatted time left.
 */
package app.delivery.ui3;

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailTimeSaleBanner;

import affiliate.viewmodel.ItemSelectTarget;

import text.QueryKeyFormatter;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

import androidx.compose.runtime.State;

public final class TimeSaleBannerResolver implements Function0 {
    public final State bannerState;
    public final Function0 isTimeSaleEnabled;

    public TimeSaleBannerResolver(Function0 function0, State state) {
        this.bannerState = state;
        this.isTimeSaleEnabled = function0;
    }

    @Override
    public final Object invoke() {
        GoodsDetailTimeSaleBanner value = (GoodsDetailTimeSaleBanner) this.bannerState.getValue();
        NudgeBannerExposure exposure = null;
        if (value != null) {
            Boolean isOn = (Boolean) this.isTimeSaleEnabled.invoke();
            // The Boolean from the provider is unboxed here. When it is false, the banner is
            // cleared and the method returns null.
            if (!isOn) value = null;
            if (value != null) {
                ItemSelectTarget target = ItemSelectTarget.TIME_SALE;
                long millis = System.currentTimeMillis();
                // The time left is clamped at zero; for example, a finish 5000 ms in the past
                // gives -5000, then 0, before formatting. The title, a space and that formatted
                // time are passed to QueryKeyFormatter.format.
                String text = QueryKeyFormatter.format(value.getTitle(), " ", PromotionCountdownKt.formatRemainingTime(RangesKt.coerceAtLeast(value.getFinishedAt().getTime() - millis, 0L)));
                exposure = new NudgeBannerExposure(target, text);
            }
        }
        return exposure;
    }
}
