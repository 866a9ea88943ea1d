/*
 * Builds display text on demand: each call reads a FastDeliveryDeparture from the source, turns it
 * into departure text, parses that as HTML and converts the resulting spans to an AnnotatedString.
 */
package app.delivery.ui3;

import com.meltatec.feature.ably.domain.entity.delivery.FastDeliveryDeparture;

import app.insets.HtmlSpanConverter;
import app.text.HtmlSpansKt;

import kotlin.jvm.functions.Function0;

public final class FastDeliveryDepartureProvider implements Function0 {
    public final Function0 source;

    public FastDeliveryDepartureProvider(Function0 function0) {
        this.source = function0;
    }

    @Override
    public final Object invoke() {
        return HtmlSpanConverter.spannedToAnnotatedString(HtmlSpansKt.parseHtml(DeliveryNudgeComposablesKt.buildDepartureText((FastDeliveryDeparture) this.source.invoke())));
    }
}
