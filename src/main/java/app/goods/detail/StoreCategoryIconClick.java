/*
 * On click, passes the store category icon's deeplink and logging data to the handler's logEvent.
 * The click does nothing unless both the icon and the handler are non-null.
 */
package app.goods.detail;

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail;

import app.favorite.state.FavoriteHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoreCategoryIconClick implements Function0 {
    public final GoodsDetail.StoreCategoryIcon icon;
    public final FavoriteHandler logger;

    public StoreCategoryIconClick(GoodsDetail.StoreCategoryIcon storeCategoryIcon, FavoriteHandler logger) {
        this.icon = storeCategoryIcon;
        this.logger = logger;
    }

    @Override
    public final Object invoke() {
        GoodsDetail.StoreCategoryIcon storeCategoryIcon = this.icon;
        if (storeCategoryIcon != null) {
            FavoriteHandler logger = this.logger;
            if (logger != null) {
                // The deeplink and logging values are passed on as they are, with no null checks
                // of their own.
                logger.logEvent(storeCategoryIcon.getDeeplink(), storeCategoryIcon.getLogging());
            }
        }
        return Unit.INSTANCE;
    }
}
