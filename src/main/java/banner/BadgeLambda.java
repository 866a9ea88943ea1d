/*
 * Repeats RenderRollingBanner with a stored rolling banner controller, banner type and modifier
 * against the composer invoke receives. ClickRunnableLambda, SubmitClickLambda and
 * ToggleCallbackLambda call into the same controller type.
 */
package banner;

import androidx.compose.ui.Modifier;
import app.assembly.BannerType;
import app.coupon.state2.RollingBannerController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BadgeLambda implements Function2 {

    public final RollingBannerController controller;

    public final BannerType bannerType;

    public final Modifier modifier;

    /**
     * Example: captured flags of 0 reach updateChangedFlags as 1.
     */
    public final int changedFlags;

    public BadgeLambda(RollingBannerController controller, BannerType bannerType, Modifier modifier, int changedFlags) {
        this.controller = controller;
        this.bannerType = bannerType;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * The flags come from changedFlags, not from the second argument. A non-Composer first
     * argument throws ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        RollingBannerComposable.RenderRollingBanner(this.controller, this.bannerType, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
