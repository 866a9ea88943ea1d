/*
 * Sends a load-ads analytics event tagged with the advertising supplier, and skips the call when
 * the tracker is null.
 */
package search.ui;

import com.meltatec.util.entity.logging.ParameterKt;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import analytics3.CompositeTracker;
import analytics.AnalyticsEvent;
import analytics.AnalyticsParam;
public final class LoadAdsLogger implements Function0 {
  public final CompositeTracker tracker;

  public LoadAdsLogger(CompositeTracker tracker) {
    this.tracker = tracker;
  }

  @Override
  public final Object invoke() {
    AnalyticsEvent event = AnalyticsEvent.LOAD_ADS;
    CompositeTracker receiver=tracker;
    if (receiver==null)
      return Unit.INSTANCE;
    // No extra params are added, since null is combined with the supplier map through
    // ParameterKt.plus.
    receiver.trackEventObjectWithDefaults(event, 33, ParameterKt.plus(MapsKt.mapOf(AnalyticsParam.ADVERTISING_SUPPLIER.to("GOOGLE")), null), null);
    return Unit.INSTANCE;
  }
}
