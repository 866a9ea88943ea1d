/*
 * Reruns LiveProfileBadgeListLayout.LiveProfileBadgeList for a stored badge list and modifier once
 * a Composer is supplied, returning Unit.
 */
package banner;

import app.liveprofile.LiveProfileBadgeList;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MarketBrandingLambda implements Function2 {
    public MarketBrandingLambda(LiveProfileBadgeList branding, Modifier modifier, int flags) {
        this.branding = branding;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object other) {
        Composer typedComposer = (Composer) composer;
        // The mask is updateChangedFlags(flags | 1). Stored flags 12 give 13, and an odd value
        // passes unchanged.
        LiveProfileBadgeListLayout.LiveProfileBadgeList(this.branding, this.modifier, typedComposer, (RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)));
        return Unit.INSTANCE;
    }

    public final int flags;
    public final LiveProfileBadgeList branding;
    public final Modifier modifier;
}
