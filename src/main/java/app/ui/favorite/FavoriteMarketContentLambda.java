/*
 * Binds a favorite market list activity to a Bundle. When invoked with a Composer, it hands both
 * to the activity's renderContent along with updateChangedFlags(1) and returns Unit.
 */
package app.ui.favorite;

import android.os.Bundle;

import com.garlatec.android.ui.activity.market.FavoriteMarketListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FavoriteMarketContentLambda implements Function2 {
    public final FavoriteMarketListActivity activity;
    /**
     * Handed to renderContent exactly as captured; this lambda never reads or changes it.
     */
    public final Bundle savedState;

    public FavoriteMarketContentLambda(FavoriteMarketListActivity activity, Bundle savedState, int changed) {
        this.activity = activity;
        this.savedState = savedState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int defaultId = FavoriteMarketListActivity.DEFAULT_ID;
        this.activity.renderContent(this.savedState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
