/*
 * Contract for a component that can inject a FavoriteMarketListActivity.
 */
package app.ui.favorite;

import com.garlatec.android.ui.activity.market.FavoriteMarketListActivity;

public interface FavoriteMarketInjector {
    void injectActivity(FavoriteMarketListActivity activity);
}
