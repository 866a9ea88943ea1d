package app.filter.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.d_2;
import app.coupon.state2.CheckboxFilterGroup;
import o2.j_2;
import o2.m2_2;

/**
 * Calls CheckboxFiltersPanel with the stored filter group and modifier.
 */
public final class FlagLambda implements Function2 {
    public final CheckboxFilterGroup filterGroup;
    public final d_2 modifier;
    public final int flag;

    public FlagLambda(CheckboxFilterGroup filterGroup, d_2 modifier, int flag) {
        this.filterGroup = filterGroup;
        this.modifier = modifier;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        j_2 composer = (j_2) obj;
        // The lowest bit of flag is set before m2_2.a, so a flag of 6 becomes 7 and an odd flag
        // stays as it is.
        int modifier = m2_2.a(this.flag | 1);
        CheckboxFiltersKt.CheckboxFiltersPanel(this.filterGroup, this.modifier, composer, modifier);
        return Unit.INSTANCE;
    }
}
