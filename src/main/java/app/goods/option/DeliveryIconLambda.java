/*
 * Holds a ReportButton, a modifier, an alignment and two int words, so that each invoke can call
 * OptionReportSection.reportButton again with them and the Composer it receives.
 */
package app.goods.option;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.activityresult.ReportButton;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DeliveryIconLambda implements Function2 {

    public final ReportButton uiState;

    public final Modifier modifier;

    public final Alignment alignment;

    public final int changed;

    public final int defaults;

    public DeliveryIconLambda(ReportButton uiState, Modifier modifier, Alignment alignment, int changed, int defaults) {
        this.uiState = uiState;
        this.modifier = modifier;
        this.alignment = alignment;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // Only changed is ORed with 1 and run through updateChangedFlags; defaults, read next,
        // goes out unaltered after the flags. With changed 2 and defaults 4, the call gets
        // updateChangedFlags(3) and then 4.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int defaults = this.defaults;
        ReportButton uiState = this.uiState;
        OptionReportSection.reportButton(uiState, this.modifier, this.alignment, composer, changedFlags, defaults);
        return Unit.INSTANCE;
    }
}
