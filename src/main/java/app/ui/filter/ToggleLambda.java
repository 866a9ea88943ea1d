/*
 * Draws one filter radio chip: when invoked with a Composer it passes the stored label, selection
 * flag, sub-label, FilterRadioState, click handler and modifier to filterRadioChip and returns
 * Unit.
 */
package app.ui.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final String label;
    public final boolean selected;
    public final String subLabel;
    /**
     * Held by reference, so the chip sees the same FilterRadioState object as its creator.
     */
    public final FilterRadioState radioState;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * The two Strings are split by the boolean: label first, sub-label after selected.
     */
    public ToggleLambda(String str, boolean z, String str2, FilterRadioState filterRadioState, Function0 function0, Modifier modifier, int i) {
        this.label = str;
        this.selected = z;
        this.subLabel = str2;
        this.radioState = filterRadioState;
        this.onClick = function0;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        FilterRadioComposablesKt.filterRadioChip(this.label, this.selected, this.subLabel, this.radioState, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
