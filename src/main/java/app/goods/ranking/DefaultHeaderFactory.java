/*
 * Supplies a fresh RankingMarketTabFragment each time it is invoked, so no instance is shared
 * between callers.
 */
package app.goods.ranking;

import com.garlatec.android.ui.fragment.ranking.RankingTabFragment;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class DefaultHeaderFactory implements Function0 {
    public final Object invoke() {
        KProperty[] $$delegatedProperties = RankingTabFragment.$$delegatedProperties;
        return new RankingMarketTabFragment();
    }
}
