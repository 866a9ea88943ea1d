package app.ui.ably;

import android.os.Bundle;

import com.garlatec.android.ui.activity.eventlist.EventListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Function2 wrapper that re-renders the activity's Content with the captured saved state on every
 * call.
 */
public final class EventListLoadCallback implements Function2 {
    public final EventListActivity activity;
    public final Bundle savedInstanceState;

    public EventListLoadCallback(EventListActivity activity, Bundle savedInstanceState, int changed) {
        this.activity = activity;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument must be a Number, or the cast throws.
        invoke((j_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(j_2 composer, int changed) {
        int stable = EventListActivity.stable;
        // Always passes m2_2.a(1), whatever changed value came in.
        int flags = m2_2.a(1);
        this.activity.Content(this.savedInstanceState, composer, flags);
    }
}
