/*
 * Restart lambda that re-runs PromotionBanners.RollingPromotionBanners with the captured click
 * callback, Modifier, TextStyle and count. It also passes both the changed mask and the default
 * mask recorded by the first call.
 */
package app.banner;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProgressSectionContent implements Function2 {

    public final int count;

    public final int changedFlags;

    public final TextStyle init;

    public final Modifier offset;

    public final Function0 state;

    public final int defaultFlags;

    /**
     * defaults is kept apart from changed because it goes in as its own final argument, after the
     * flag, and is not merged into it.
     */
    public ProgressSectionContent(Function0 onClick, Modifier modifier, TextStyle textStyle, int count, int changed, int defaults) {
        this.state = onClick;
        this.offset = modifier;
        this.init = textStyle;
        this.count = count;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    @Override
    public Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        int changed = (Integer) arg;

        // Only changedFlags gets bit 0 ORed in, so 8 becomes 9. defaultFlags goes through as
        // stored.
        int it = 1;
        PromotionBanners.RollingPromotionBanners(
                this.state,
                this.offset,
                this.init,
                this.count,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | it),
                this.defaultFlags
        );
        return Unit.INSTANCE;
    }
}
