/*
 * Injection entry point that the generated component is cast to for a SearchActivity.
 */
package app.search.ui2;

import com.garlatec.android.ui.activity.search.SearchActivity;

public interface SearchActivityConsumer {
    void inject(SearchActivity searchActivity);
}
