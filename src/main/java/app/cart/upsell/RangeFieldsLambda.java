package app.cart.upsell;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures the title, the description and their separate paddings so FilterTitle can be invoked
 * again with the same values.
 */
public final class RangeFieldsLambda implements Function2 {
    public final String title;
    public final String description;
    public final w1.m1_2 titlePadding;
    public final w1.m1_2 descriptionPadding;
    public final androidx.compose.ui.d_2 modifier;
    public final int changed;

    public RangeFieldsLambda(String title, String description, w1.m1_2 titlePadding, w1.m1_2 descriptionPadding, androidx.compose.ui.d_2 modifier, int changed) {
        this.title = title;
        this.description = description;
        this.titlePadding = titlePadding;
        this.descriptionPadding = descriptionPadding;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o2.j_2 composer = (o2.j_2) composerArg;
        ((Integer) changedArg).getClass();
        // The two paddings share a type, so swapping them still compiles. Bit 0 of the stored int
        // is set first, so 0 becomes 1.
        RankingGoodsKt.FilterTitle(this.title, this.description, this.titlePadding, this.descriptionPadding, this.modifier, composer, o2.m2_2.a(this.changed | 1));
        return Unit.INSTANCE;
    }
}
