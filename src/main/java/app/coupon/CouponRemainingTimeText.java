/*
 * Builds the remaining-time text for a coupon from three format strings. Each label takes one
 * integer argument. The result is an empty string when the coupon reports no remaining time.
 */
package app.coupon;

import com.meltatec.feature.ably.domain.dto.Coupon;

import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class CouponRemainingTimeText implements Function0 {
    public final Coupon coupon;
    public final String dayLabel;
    public final String hourLabel;
    public final String minuteLabel;

    public CouponRemainingTimeText(Coupon coupon, String dayLabel, String hourLabel, String minuteLabel) {
        this.coupon = coupon;
        this.dayLabel = dayLabel;
        this.hourLabel = hourLabel;
        this.minuteLabel = minuteLabel;
    }

    @Override
    public final Object invoke() {
        Triple<Integer, Integer, Integer> remainingTime = coupon.getRemainingTime();
        String text;
        if (remainingTime != null) {
            int days = ((Number) remainingTime.component1()).intValue();
            int hours = ((Number) remainingTime.component2()).intValue();
            int minutes = ((Number) remainingTime.component3()).intValue();
            // The day part appears only when days > 0. It is followed by the hour part when hours
            // > 0, otherwise by the minute part, so minutes never appear alongside hours. For
            // example (2, 5, 30) gives day(2) + hour(5), and (0, 0, 45) gives minute(45) alone.
            text = (days > 0
                    ? String.format(dayLabel, java.util.Arrays.copyOf(new Object[]{Integer.valueOf(days)}, 1))
                    : "").concat(hours > 0
                    ? String.format(hourLabel, java.util.Arrays.copyOf(new Object[]{Integer.valueOf(hours)}, 1))
                    : String.format(minuteLabel, java.util.Arrays.copyOf(new Object[]{Integer.valueOf(minutes)}, 1)));
        } else {
            text = null;
        }
        // A null remaining time falls through to here and becomes "".
        if (text == null) {
            return "";
        }
        return text;
    }
}
