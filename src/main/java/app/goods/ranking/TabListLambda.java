/*
 * Builds the two tab fragments of the ranking screen, goods first and market second, by reading
 * the fragment's two delegated properties.
 */
package app.goods.ranking;

import app.fragment.FragmentProperty;
import app.ui3.BaseFragment;

import com.garlatec.android.ui.fragment.ranking.RankingTabFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class TabListLambda implements Function0 {
    public final RankingTabFragment fragment;

    public TabListLambda(RankingTabFragment fragment) {
        this.fragment = fragment;
    }

    public final Object invoke() {
        KProperty[] props = RankingTabFragment.$$delegatedProperties;
        RankingTabFragment fa = this.fragment;
        FragmentProperty goodsProperty = fa.goodsTabFragment;
        KProperty[] delegatedProperties = RankingTabFragment.$$delegatedProperties;
        // The goods property is read with metadata entry 0 and the market one with entry 1, and
        // the list keeps that order, so index 0 is the goods fragment.
        return CollectionsKt.listOf(new BaseFragment[]{(BaseFragment) goodsProperty.getValue(fa, delegatedProperties[0]),
                (RankingMarketTabFragment) fa.marketTabFragment.getValue(fa, delegatedProperties[1])});
    }
}
