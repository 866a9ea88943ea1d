/*
 * Replays one OptionReportSection.reportButton call with a captured ReportButton, modifier and
 * alignment. It hands over the Composer from invoke plus two ints: flags rebuilt from the stored
 * changed word, then the stored defaults word.
 */
package app.goods.option;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.activityresult.ReportButton;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DeliveryIconContentLambda implements Function2 {

    public final ReportButton uiState;

    public final Modifier modifier;

    public final Alignment alignment;

    public final int changed;

    /**
     * Passed through as reportButton's final argument exactly as captured. Unlike changed, it gets
     * no bit set and no updateChangedFlags pass.
     */
    public final int defaults;

    public DeliveryIconContentLambda(ReportButton uiState, Modifier modifier, Alignment alignment, int changed, int defaults) {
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
        // With a stored changed of 0, this feeds 1 to updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int defaults = this.defaults;
        ReportButton uiState = this.uiState;
        OptionReportSection.reportButton(uiState, this.modifier, this.alignment, composer, changedFlags, defaults);
        return Unit.INSTANCE;
    }
}
