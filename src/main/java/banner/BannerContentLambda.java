/*
 * Reruns renderLikeButton for a stored presenter and modifier when given a Composer, building the
 * changed mask from the stored flags.
 */
package banner;

import commerce.goods.GoodsItemPresenter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerContentLambda implements Function2 {
    public BannerContentLambda(GoodsItemPresenter content, Modifier modifier, int flags) {
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object other) {
        Composer typedComposer = (Composer) composer;
        // Flags 4 become 4 | 1 = 5 before updateChangedFlags. OR only adds the low bit, so odd
        // flags such as 5 pass through as 5.
        GoodsCardComposablesKt.renderLikeButton(this.content, this.modifier, typedComposer, (RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)));
        return Unit.INSTANCE;
    }

    public final GoodsItemPresenter content;
    public final int flags;
    public final Modifier modifier;
}
