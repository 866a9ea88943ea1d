/*
 * Declares the single inject method a component exposes for SearchTodayActivity instances.
 */
package app.injection;

import com.garlatec.android.ui.activity.SearchTodayActivity;

public interface SearchTodayInjector {
    void inject(SearchTodayActivity activity);
}
