/*
 * Replays a RelatedTagsContent call for one TagList. invoke passes the list, the modifier, the
 * received Composer and flags from updateChangedFlags(1) to
 * RelatedTagsContentKt.RelatedTagsContent, and returns Unit.
 */
package app.delivery.ui3;

import androidx.compose.ui.Modifier;
import app.coupon.state2.TagList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class StoreInfoContent implements Function2 {
    public final TagList $storeInfo;
    public final Modifier $modifier;

    public StoreInfoContent(TagList storeInfo, Modifier modifier, int changed) {
        this.$storeInfo = storeInfo;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // A first argument that is not a Composer, or a second that is not an Integer, throws
        // ClassCastException.
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        RelatedTagsContentKt.RelatedTagsContent(this.$storeInfo, this.$modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
