/*
 * Reruns NeonSignBoardLayout with a stored banner item and modifier when invoked with a Composer,
 * returning Unit.
 */
package banner;

import offerwall.keys.NeonBannerItem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerImageLambda implements Function2 {
    public BannerImageLambda(NeonBannerItem image, Modifier modifier, int flags) {
        this.image = image;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object other) {
        Composer typedComposer = (Composer) composer;
        // The changed mask comes from flags | 1. For example, flags 0 give 1, so the low bit is
        // set even when the flags are zero.
        NeonSignBoardLayoutKt.NeonSignBoardLayout(this.image, this.modifier, typedComposer, (RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)));
        return Unit.INSTANCE;
    }

    public final int flags;
    public final NeonBannerItem image;
    public final Modifier modifier;
}
