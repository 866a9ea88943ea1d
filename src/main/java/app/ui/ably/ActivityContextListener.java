package app.ui.ably;

import com.garlatec.android.ui.activity.eventlist.EventListActivity;

import androidx.activity.ComponentActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final EventListBaseActivity activity;

    public ActivityContextListener(EventListBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(ComponentActivity component) {
        // The injected flag makes injection run at most once per activity instance.
        if (this.activity.injected) {
            return;
        }
        this.activity.injected = true;
        ((ActivityInjector) this.activity.n()).injectActivity((EventListActivity) this.activity);
    }
}
