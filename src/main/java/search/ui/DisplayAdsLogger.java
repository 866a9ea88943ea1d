/*
 * Supplier that either sends a display-ads analytics event tagged with the advertising supplier or
 * returns a list. Both the choice and the captured object's type are fixed by kind at
 * construction.
 */
package search.ui;

import com.meltatec.util.entity.logging.ParameterKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import analytics3.CompositeTracker;
import androidx.compose.runtime.State;
import analytics.AnalyticsEvent;
import analytics.AnalyticsParam;
public final class DisplayAdsLogger implements Function0 {
  public final int kind;

  public final Object captured;

  public DisplayAdsLogger(Object captured, int kind) {
    this.kind = kind;
    this.captured = captured;
  }

  @Override
  public final Object invoke() {
    // Kind 0 logs the ad display; any other kind reads the list from a state.
    switch (kind) {
      case 0:
        AnalyticsEvent event = AnalyticsEvent.DISPLAY_ADS;
        CompositeTracker receiver=(CompositeTracker)captured;
        // A null capture under kind 0 returns Unit without tracking.
        if (receiver==null)
          return Unit.INSTANCE;
        receiver.trackEventObjectWithDefaults(event, 33, ParameterKt.plus(MapsKt.mapOf(AnalyticsParam.ADVERTISING_SUPPLIER.to("GOOGLE")), null), null);
        return Unit.INSTANCE;
      default:
        break;
    }
    // Other kinds return the List, so callers get either Unit or a List depending on kind.
    return ((List)((State)captured).getValue());
  }
}
