/*
 * Replays TaggedGoodsSection.TaggedGoodsNotice with the stored modifier each time it is invoked
 * with a Composer; the changed constructor argument is not kept.
 */
package app.goods.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class IconLambda implements Function2 {
    public final Modifier $modifier;

    public IconLambda(Modifier modifier, int changed) {
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Flags come from updateChangedFlags(7), a fixed value that does not depend on any
        // instance state.
        TaggedGoodsSection.TaggedGoodsNotice(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
