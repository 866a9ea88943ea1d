/*
 * Builds a Triple describing a fast-delivery departure: the departure itself, its difference from
 * today, and a formatted date. The departure is fetched from the held Function0 afresh on every
 * invoke, so nothing is cached.
 */
package app.delivery.ui3;

import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class DeliveryDepartureLabel implements Function0 {
    public final Function0 onMyShoppingClick;

    public DeliveryDepartureLabel(Function0 onMyShoppingClick) {
        this.onMyShoppingClick = onMyShoppingClick;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FastDeliveryDeparture fastDeliveryDeparture = (FastDeliveryDeparture) this.onMyShoppingClick.invoke();
        // Same-day departures carry no extra values, so only the first slot is filled.
        if ((fastDeliveryDeparture instanceof FastDeliveryDeparture.Today) || (fastDeliveryDeparture instanceof FastDeliveryDeparture.TodayHurryUp)) {
            return new Triple(fastDeliveryDeparture, null, null);
        }
        if (fastDeliveryDeparture instanceof FastDeliveryDeparture.NotToday) {
            FastDeliveryDeparture.NotToday notToday = (FastDeliveryDeparture.NotToday) fastDeliveryDeparture;
            // Pattern M/d(E) with the Korean locale gives month and day without zero padding, then
            // the short weekday in parentheses. A new SimpleDateFormat per call means no instance
            // of that thread-unsafe class is shared.
            return new Triple(fastDeliveryDeparture, notToday.getDepartureDiffToday(), new SimpleDateFormat("M/d(E)", Locale.KOREA).format(notToday.getDepartureDate()));
        }
        // Any other subtype, or a null result (instanceof is false for null), yields three nulls.
        return new Triple(null, null, null);
    }
}
