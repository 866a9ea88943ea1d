/*
 * Contract a fragment's component must implement to inject a GoodsRankingFragment.
 */
package app.goods.ranking;

public interface FragmentInjector {
    void inject(GoodsRankingFragment fragment);
}
