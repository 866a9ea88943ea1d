/*
 * Reruns renderHorizontalGoodsCard with a stored presenter and modifier once a Composer is
 * supplied, returning Unit.
 */
package banner;

import commerce.goods.GoodsItemPresenter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerTitleLambda implements Function2 {
    public BannerTitleLambda(GoodsItemPresenter title, Modifier modifier, int flags) {
        this.title = title;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object other) {
        Composer typedComposer = (Composer) composer;
        // Passes the fixed mask updateChangedFlags(1), with the Composer as the third argument.
        GoodsCardComposablesKt.renderHorizontalGoodsCard(this.title, this.modifier, typedComposer, (RecomposeScopeImplKt.updateChangedFlags(1)));
        return Unit.INSTANCE;
    }

    public final GoodsItemPresenter title;
    public final Modifier modifier;
}
