/*
 * Holds a GoodsDetailTabsBinderImpl and, on invoke, calls its renderToolbar with the supplied
 * Composer and a mask made from the constant 1, returning Unit.
 */
package goodsdetail.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ContentStateUpdater implements Function2 {
    public final GoodsDetailTabsBinderImpl owner;

    public ContentStateUpdater(GoodsDetailTabsBinderImpl owner, int changed) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed argument only has to be a non-null Integer and does not feed into this mask.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        this.owner.renderToolbar(composer, flags);
        return Unit.INSTANCE;
    }
}
