package app.ui.ably;

import com.garlatec.android.ui.activity.eventlist.EventListActivity;

/**
 * The object from generatedComponent() is cast to this type to inject an EventListActivity.
 */
public interface ActivityInjector {
    void injectActivity(EventListActivity activity);
}
