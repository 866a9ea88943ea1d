/*
 * Reruns BannerWithActionButtonLayout for a stored banner item and modifier each time it is
 * invoked with a Composer, returning Unit.
 */
package banner;

import app.coupon.state2.BannerWithActionButtonItem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerLambda implements Function2 {
    public BannerLambda(BannerWithActionButtonItem banner, Modifier modifier, int flags) {
        this.banner = banner;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object other) {
        Composer typedComposer = (Composer) composer;
        // For stored flags 8, the mask is updateChangedFlags(8 | 1), which is
        // updateChangedFlags(9).
        BannerWithActionButtonKt.BannerWithActionButtonLayout(this.banner, this.modifier, typedComposer, (RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)));
        return Unit.INSTANCE;
    }

    public final int flags;
    public final BannerWithActionButtonItem banner;
    public final Modifier modifier;
}
