/*
 * Contract a fragment's component must implement to inject a RankingMarketTabFragment.
 */
package app.goods.ranking;

public interface BindingFragmentInjector {
    void inject(RankingMarketTabFragment fragment);
}
