package app.goods.option;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.activityresult.ReportButton;

/**
 * Function2 with the same fields and call as DeliveryIconLambda; it re-runs reportButton with the
 * captured values.
 */
public final class DeliveryIconContentLambda implements Function2 {

    public final ReportButton uiState;

    public final androidx.compose.ui.d_2 modifier;

    public final a3.d_2 alignment;

    public final int changed;

    public final int defaults;

    public DeliveryIconContentLambda(ReportButton uiState, androidx.compose.ui.d_2 modifier, a3.d_2 alignment, int changed, int defaults) {
        this.uiState = uiState;
        this.modifier = modifier;
        this.alignment = alignment;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        o2.j_2 composer = (o2.j_2) composerValue;
        ((Integer) changedValue).intValue();
        // The low bit is forced on in changed; defaults is left exactly as stored.
        int changedFlags = o2.m2_2.a(this.changed | 1);
        int defaults = this.defaults;
        ReportButton uiState = this.uiState;
        // defaults follows the composer and flags; both flag values are ints, so an order slip
        // still compiles.
        OptionReportSection.reportButton(uiState, this.modifier, this.alignment, composer, changedFlags, defaults);
        return Unit.INSTANCE;
    }
}
