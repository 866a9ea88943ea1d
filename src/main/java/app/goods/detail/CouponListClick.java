/*
 * On click, sets a query with TYPE "SIMPLE" on the given favorite handler, used through its
 * FavoriteSource type. A null handler makes the click a no-op.
 */
package app.goods.detail;

import app.favorite.state.FavoriteHandler;
import app.favorite.state.FavoriteSource;
import analytics.AnalyticsParam;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class CouponListClick implements Function0 {
    public final FavoriteHandler tracker;

    public CouponListClick(FavoriteHandler blocks) {
        this.tracker = blocks;
    }

    @Override
    public final Object invoke() {
        FavoriteSource favoriteSource = tracker;
        if (favoriteSource != null) {
            favoriteSource.setQuery(MapsKt.mapOf(AnalyticsParam.TYPE.pairWith("SIMPLE")));
        }
        return Unit.INSTANCE;
    }
}
