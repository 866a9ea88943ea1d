/*
 * Calls RankingGoodsKt.FilterTitle with a title, a description, their two paddings and a modifier
 * fixed at construction, using the Composer passed to each invoke.
 */
package app.cart.upsell;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RangeFieldsLambda implements Function2 {
    public final String title;
    public final String description;
    /**
     * titlePadding and descriptionPadding share a type, so passing them in swapped order still
     * compiles.
     */
    public final androidx.compose.foundation.layout.PaddingValues titlePadding;
    public final androidx.compose.foundation.layout.PaddingValues descriptionPadding;
    public final Modifier modifier;
    public final int changed;

    public RangeFieldsLambda(String title, String description, androidx.compose.foundation.layout.PaddingValues titlePadding, androidx.compose.foundation.layout.PaddingValues descriptionPadding, Modifier modifier, int changed) {
        this.title = title;
        this.description = description;
        this.titlePadding = titlePadding;
        this.descriptionPadding = descriptionPadding;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changed | 1 turns bit 0 on before updateChangedFlags: a stored 6 becomes 7, and an odd
        // value such as 7 stays the same.
        RankingGoodsKt.FilterTitle(this.title, this.description, this.titlePadding, this.descriptionPadding, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
