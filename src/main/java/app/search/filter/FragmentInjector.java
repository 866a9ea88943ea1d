/*
 * HiltScreenFragment casts its generated component to this type when attaching.
 */
package app.search.filter;

public interface FragmentInjector {
    void injectFragment(SearchResultFragment searchResultFragment);
}
