/*
 * Handles a cart click in two steps. First it records CLICK_CART through the screen context's
 * tracker. Then it starts a new CartIconLoadLambda on the activity's lifecycle scope and returns
 * Unit.
 */
package app.injection;

import androidx.lifecycle.LifecycleOwnerKt;

import analytics.AnalyticsEvent;
import analytics.Analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CartClickHandler implements Function0<Unit> {
    public final BaseActivity $activity;


    public CartClickHandler(BaseActivity baseActivity) {
        this.$activity = baseActivity;
    }

    @Override
    public final Unit invoke() {
        int stable = BaseActivity.$stable;
        Analytics tracker = $activity.getViewModel().getScreenContext().getTracker();
        tracker.trackEventObjectWithDefaults(AnalyticsEvent.CLICK_CART, 39, null, null);
        // A fresh loader is built for each click and given the lifecycle scope, and that scope is
        // cancelled once the activity's lifecycle is destroyed.
        new CartIconLoadLambda($activity).launchIn(LifecycleOwnerKt.getLifecycleScope($activity));
        return Unit.INSTANCE;
    }
}
