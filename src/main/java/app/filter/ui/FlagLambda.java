package app.filter.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import app.coupon.state2.CheckboxFilterGroup;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Calls CheckboxFiltersPanel with the stored filter group and modifier.
 */
public final class FlagLambda implements Function2 {
    public final CheckboxFilterGroup filterGroup;
    public final Modifier modifier;
    public final int flag;

    public FlagLambda(CheckboxFilterGroup filterGroup, Modifier modifier, int flag) {
        this.filterGroup = filterGroup;
        this.modifier = modifier;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The lowest bit of flag is set before RecomposeScopeImplKt.updateChangedFlags, so a flag of 6 becomes 7 and an odd flag
        // stays as it is.
        int modifier = RecomposeScopeImplKt.updateChangedFlags(this.flag | 1);
        CheckboxFiltersKt.CheckboxFiltersPanel(this.filterGroup, this.modifier, composer, modifier);
        return Unit.INSTANCE;
    }
}
