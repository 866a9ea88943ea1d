/*
 * Context-available listener that injects a SearchTodayBaseActivity at most once. It checks and
 * sets the activity's injected flag, then casts the component to SearchTodayInjector and calls
 * inject on it.
 */
package app.injection;

import com.garlatec.android.ui.activity.SearchTodayActivity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class SearchTodayInjectionListener implements OnContextAvailableListener {
    public final SearchTodayBaseActivity activity;

    public SearchTodayInjectionListener(SearchTodayBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context owner) {
        SearchTodayBaseActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is set before inject runs, so a repeat callback does nothing. The activity
            // must really be a SearchTodayActivity or the cast fails.
            activity.injected = true;
            ((SearchTodayInjector) activity.getComponent()).inject((SearchTodayActivity) activity);
        }
    }
}
