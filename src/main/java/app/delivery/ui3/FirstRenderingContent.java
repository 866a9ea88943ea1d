/*
 * Captures the first-rendering data, the wishlist and loading flags, the store category icon, a
 * FavoriteHandler, a Modifier and a change mask. When invoked with a composer, it calls
 * GoodsDetailComposables.FirstRenderingSection with them in that order.
 */
package app.delivery.ui3;

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail;
import com.meltatec.feature.commerce.domain.entity.goods.GoodsFirstRendering;

import androidx.compose.ui.Modifier;

import app.favorite.state.FavoriteHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FirstRenderingContent implements Function2 {
    public final GoodsFirstRendering firstRendering;
    public final boolean isWishlisted;
    public final GoodsDetail.StoreCategoryIcon storeCategoryIcon;
    /**
     * Holds the FavoriteHandler given to the constructor. It is passed through as the fourth
     * argument.
     */
    public final FavoriteHandler imageLoader;
    public final Modifier modifier;
    public final boolean isLoading;
    public final int flags;

    public FirstRenderingContent(GoodsFirstRendering goodsFirstRendering, boolean z, GoodsDetail.StoreCategoryIcon storeCategoryIcon, FavoriteHandler favoriteHandler, Modifier modifier, boolean z2, int i) {
        this.firstRendering = goodsFirstRendering;
        this.isWishlisted = z;
        this.storeCategoryIcon = storeCategoryIcon;
        this.imageLoader = favoriteHandler;
        this.modifier = modifier;
        this.isLoading = z2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).getClass();
        // The captured mask gets bit 0 set before conversion; for example, 8 becomes 9. The two
        // booleans sit apart in the argument list, isWishlisted second and isLoading sixth, so
        // their order matters.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        GoodsDetailComposables.FirstRenderingSection(this.firstRendering, this.isWishlisted, this.storeCategoryIcon, this.imageLoader, this.modifier, this.isLoading, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
