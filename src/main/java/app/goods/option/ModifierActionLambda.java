package app.goods.option;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Function2 that re-runs actionRow with the captured modifier and click handler.
 */
public final class ModifierActionLambda implements Function2 {

    public final androidx.compose.ui.d_2 modifier;

    public final Function0 onClick;

    public ModifierActionLambda(int i, androidx.compose.ui.d_2 modifier, Function0 onClick) {
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        o2.j_2 composer = (o2.j_2) composerValue;
        ((Integer) changedValue).intValue();
        int changedFlags = o2.m2_2.a(1);
        Function0 function0 = this.onClick;
        // actionRow takes the flags first and the composer last, unlike most calls here.
        OptionReportSection.actionRow(changedFlags, this.modifier, function0, composer);
        return Unit.INSTANCE;
    }
}
