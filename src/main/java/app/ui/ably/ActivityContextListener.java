/*
 * Context-available callback that injects the activity on the first delivery. It sets the shared
 * injected flag, casts generatedComponent() to ActivityInjector and injects the activity as an
 * EventListActivity, so later deliveries return early.
 */
package app.ui.ably;

import com.garlatec.android.ui.activity.eventlist.EventListActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final EventListBaseActivity activity;

    public ActivityContextListener(EventListBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (this.activity.injected) {
            return;
        }
        this.activity.injected = true;
        ((ActivityInjector) this.activity.generatedComponent()).injectActivity((EventListActivity) this.activity);
    }
}
