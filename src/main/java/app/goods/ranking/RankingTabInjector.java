/*
 * Contract a fragment's component must implement to inject a RankingTabFragment.
 */
package app.goods.ranking;

import com.garlatec.android.ui.fragment.ranking.RankingTabFragment;

public interface RankingTabInjector {
    void inject(RankingTabFragment fragment);
}
