/*
 * Repeats BrandingVideoCard for one stored branding video item and a modifier whenever it is
 * invoked with a composer, then returns Unit.
 */
package banner;

import androidx.compose.ui.Modifier;
import app.coupon.state2.BrandingVideoItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListItemLambda implements Function2 {

    public final BrandingVideoItem item;

    public final Modifier modifier;

    /**
     * Example: captured flags of 6 reach updateChangedFlags as 7.
     */
    public final int changedFlags;

    public ListItemLambda(BrandingVideoItem item, Modifier modifier, int changedFlags) {
        this.item = item;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * A first argument that is not a Composer throws ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        BrandingAdsComposables.BrandingVideoCard(this.item, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
