/*
 * Sends a fail-ads analytics event carrying the error code and message passed to invoke, plus the
 * advertising supplier tag.
 */
package search.ui;

import com.meltatec.util.entity.logging.ParameterKt;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

import analytics3.CompositeTracker;
import analytics.AnalyticsEvent;
import analytics.AnalyticsParam;
public final class FailAdsLogger implements Function2 {
  public final CompositeTracker tracker;

  public FailAdsLogger(CompositeTracker tracker) {
    this.tracker = tracker;
  }

  @Override
  public final Object invoke(Object codeArg, Object messageArg) {
    Pair[] twoPair = new Pair[2];
    Integer errorCode = (Integer)(codeArg);
    String message = (String)(messageArg);
    AnalyticsEvent event = AnalyticsEvent.FAIL_ADS;
    // Example: invoke(3, "timeout") pairs ERROR_CODE with 3 and ERROR_MESSAGE with "timeout" in a
    // two-entry map.
    twoPair[0] = AnalyticsParam.ERROR_CODE.to(errorCode);
    twoPair[1] = AnalyticsParam.ERROR_MESSAGE.to(message);
    Map<String, ? extends Object> params = MapsKt.mapOf(twoPair);
    // The params map is built before the tracker check; with a null tracker it is simply
    // discarded.
    CompositeTracker receiver=tracker;
    if (receiver==null)
      return Unit.INSTANCE;
    receiver.trackEventObjectWithDefaults(event, 33, ParameterKt.plus(MapsKt.mapOf(AnalyticsParam.ADVERTISING_SUPPLIER.to("GOOGLE")), params), null);
    return Unit.INSTANCE;
  }
}
