/*
 * Sends a click-ads analytics event tagged with the advertising supplier; a null tracker turns the
 * call into a no-op that returns Unit.
 */
package search.ui;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import analytics3.CompositeTracker;
import analytics.AnalyticsEvent;
import analytics.AnalyticsParam;
public final class ClickAdsLogger implements Function0 {
  public final CompositeTracker tracker;

  public ClickAdsLogger(CompositeTracker tracker) {
    this.tracker = tracker;
  }

  @Override
  public final Object invoke() {
    AnalyticsEvent event = AnalyticsEvent.CLICK_ADS;
    CompositeTracker receiver=tracker;
    if (receiver==null)
      return Unit.INSTANCE;
    // Unlike the call, load and display loggers, this passes the supplier map directly without
    // ParameterKt.plus, with its own int argument.
    receiver.trackEventObjectWithDefaults(event, 39, MapsKt.mapOf(AnalyticsParam.ADVERTISING_SUPPLIER.to("GOOGLE")), null);
    return Unit.INSTANCE;
  }
}
