/*
 * Compose lambda that redraws the activity's Content with the captured saved-instance Bundle. The
 * generic invoke unboxes the composer and changed arguments, delegates to the typed invoke and
 * returns Unit.
 */
package app.ui.ably;

import android.os.Bundle;

import com.garlatec.android.ui.activity.eventlist.EventListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class EventListLoadCallback implements Function2 {
    public final EventListActivity activity;
    public final Bundle savedInstanceState;

    public EventListLoadCallback(EventListActivity activity, Bundle savedInstanceState, int changed) {
        this.activity = activity;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        int stable = EventListActivity.stable;
        // Always passes RecomposeScopeImplKt.updateChangedFlags(1), whatever changed value came in.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The Bundle captured at construction is passed on every recomposition, so Content always
        // sees the state the lambda was built with, never a newer one.
        this.activity.Content(this.savedInstanceState, composer, flags);
    }
}
