/*
 * HiltComposeFragment casts its generated component to this type when attaching.
 */
package app.search.filter;

import com.garlatec.android.ui.fragment.search.SearchSectionFragment;

public interface SearchSectionInjector {
    void injectSearchSectionFragment(SearchSectionFragment searchSectionFragment);
}
