package app.injection;

import androidx.lifecycle.LifecycleOwnerKt;

import analytics.AnalyticsEvent;
import analytics3.CompositeTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Records CLICK_CART first, then starts CartIconLoadLambda.
 */
public final class CartClickHandler implements Function0 {
    public final BaseActivity $activity;


    public CartClickHandler(BaseActivity baseActivity) {
        this.$activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        int stable = BaseActivity.$stable;
        CompositeTracker tracker = $activity.getViewModel().analytics.tracker;
        CompositeTracker.trackEventObjectWithDefaults(tracker, AnalyticsEvent.CLICK_CART, 0, null, null, 14);
        // Uses the activity's lifecycle scope, which androidx cancels when the activity is
        // destroyed.
        kotlinx.coroutines.BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope($activity), null, null, new CartIconLoadLambda($activity, null), 3, null);
        return Unit.INSTANCE;
    }
}
