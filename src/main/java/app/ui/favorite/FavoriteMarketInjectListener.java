/*
 * FavoriteMarketListActivityBase registers this listener in its constructor. When a context
 * becomes available, the listener asks the activity's component, cast to FavoriteMarketInjector,
 * to inject the activity, and the base's injected flag keeps this to a single time.
 */
package app.ui.favorite;

import com.garlatec.android.ui.activity.market.FavoriteMarketListActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class FavoriteMarketInjectListener implements OnContextAvailableListener {
    public final FavoriteMarketListActivityBase activity;

    public FavoriteMarketInjectListener(FavoriteMarketListActivityBase activity) {
        this.activity = activity;
    }

    // Injects the activity once, the first time a context becomes available
    @Override
    public final void onContextAvailable(Context context) {
        FavoriteMarketListActivityBase favoriteMarketListActivityBase = this.activity;
        if (!favoriteMarketListActivityBase.injected) {
            // The flag is set before the injection call. Both casts must hold: the component must
            // implement FavoriteMarketInjector, and the activity must be a
            // FavoriteMarketListActivity.
            favoriteMarketListActivityBase.injected = true;
            ((FavoriteMarketInjector) favoriteMarketListActivityBase.getComponent()).injectActivity((FavoriteMarketListActivity) favoriteMarketListActivityBase);
        }
    }
}
