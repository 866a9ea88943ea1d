/*
 * Asks the wrapped supplier for a FastDeliveryDeparture on each invoke and sorts it into a Triple
 * of the departure, a day difference and a weekday label. Today and TodayHurryUp fill only the
 * first slot, and NotToday fills all three. Any other result, null included since instanceof is
 * false for null, yields three nulls.
 */
package app.goods.option;

import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class DepartureStatusProvider implements Function0 {

    public final Function0 departureProvider;

    public DepartureStatusProvider(Function0 departureProvider) {
        this.departureProvider = departureProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0 function0 = this.departureProvider;
        FastDeliveryDeparture fastDeliveryDeparture = (FastDeliveryDeparture) function0.invoke();
        boolean isToday = fastDeliveryDeparture instanceof FastDeliveryDeparture.Today;
        if (isToday || (fastDeliveryDeparture instanceof FastDeliveryDeparture.TodayHurryUp)) {
            return new Triple(fastDeliveryDeparture, null, null);
        }
        if (fastDeliveryDeparture instanceof FastDeliveryDeparture.NotToday) {
            FastDeliveryDeparture.NotToday notToday = (FastDeliveryDeparture.NotToday) fastDeliveryDeparture;
            // The second slot holds getDepartureDiffToday's value. Pattern E formats the departure
            // date as a short day-of-week name in Korean, and a new formatter is built on every
            // call.
            return new Triple(fastDeliveryDeparture, notToday.getDepartureDiffToday(), new SimpleDateFormat("E", Locale.KOREA).format(notToday.getDepartureDate()));
        }
        return new Triple(null, null, null);
    }
}
