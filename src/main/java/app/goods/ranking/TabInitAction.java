/*
 * Callback that requests a refresh from the ranking tab's view model and returns Unit, so it fits
 * wherever a no-argument function is expected.
 */
package app.goods.ranking;

import com.garlatec.android.ui.fragment.ranking.RankingTabFragment;

import app.screen.ScreenModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class TabInitAction implements Function0 {
    public final RankingTabFragment fragment;
    public TabInitAction(RankingTabFragment fragment) {
        this.fragment = fragment;
    }

    public final Object invoke() {
        this.fragment.getTabViewModel().requestRefresh();
        return Unit.INSTANCE;
    }
}
