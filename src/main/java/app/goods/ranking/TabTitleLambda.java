/*
 * Produces the two tab titles, goods then market, from string resources, in the same order as
 * TabListLambda's fragments.
 */
package app.goods.ranking;

import androidx.fragment.app.Fragment;

import com.garlatec.android.R;
import com.garlatec.android.ui.fragment.ranking.RankingTabFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class TabTitleLambda implements Function0 {
    public final RankingTabFragment fragment;
    public TabTitleLambda(RankingTabFragment fragment) {
        this.fragment = fragment;
    }

    public final Object invoke() {
        KProperty[] props = RankingTabFragment.$$delegatedProperties;
        Fragment fragment = this.fragment;
        // getString needs the fragment attached to a context, so this must not run before attach.
        return CollectionsKt.listOf(fragment.getString(R.string.goods), fragment.getString(R.string.market));
    }
}
