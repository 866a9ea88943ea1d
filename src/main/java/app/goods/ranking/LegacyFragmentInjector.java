/*
 * Contract a fragment's component must implement to inject a RankingFilterFragment.
 */
package app.goods.ranking;

public interface LegacyFragmentInjector {
    void inject(RankingFilterFragment fragment);
}
