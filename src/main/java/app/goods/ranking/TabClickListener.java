/*
 * Click handler that asks the ranking tab's view model to refresh; the view argument is ignored,
 * so any clicked view triggers the same refresh.
 */
package app.goods.ranking;

import android.view.View;

import com.garlatec.android.ui.fragment.ranking.RankingTabFragment;

import app.screen.ScreenModel;

import kotlin.reflect.KProperty;

public final class TabClickListener implements View.OnClickListener {
    public final RankingTabFragment fragment;
    public TabClickListener(RankingTabFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        this.fragment.getTabViewModel().requestRefresh();
    }
}
