package app.ui.ably;

import com.garlatec.android.ui.activity.eventlist.EventListActivity;

import d.j_2;

import f.b_2;

public final class ActivityContextListener implements b_2 {
    public final EventListBaseActivity activity;

    public ActivityContextListener(EventListBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(j_2 component) {
        // The injected flag makes injection run at most once per activity instance.
        if (this.activity.injected) {
            return;
        }
        this.activity.injected = true;
        ((ActivityInjector) this.activity.n()).injectActivity((EventListActivity) this.activity);
    }
}
