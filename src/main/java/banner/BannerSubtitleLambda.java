/*
 * Reruns renderProductInfo for a stored presenter and modifier when invoked with a Composer,
 * returning Unit.
 */
package banner;

import commerce.goods.GoodsItemPresenter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerSubtitleLambda implements Function2 {
    public BannerSubtitleLambda(GoodsItemPresenter subtitle, Modifier modifier, int flags) {
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object other) {
        Composer typedComposer = (Composer) composer;
        // Flags 16 become 16 | 1 = 17 before updateChangedFlags, keeping every other bit the
        // caller set.
        GoodsCardComposablesKt.renderProductInfo(this.subtitle, this.modifier, typedComposer, (RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)));
        return Unit.INSTANCE;
    }

    public final GoodsItemPresenter subtitle;
    public final int flags;
    public final Modifier modifier;
}
