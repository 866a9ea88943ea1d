/*
 * Repeats DateDropdownBoxKt.DropdownDateBox when invoked with a Composer, then returns Unit. It
 * passes the stored label, modifier, date, selected time and click handler.
 */
package app.ui2;

import androidx.compose.ui.Modifier;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DateLambda implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Date date;
    /**
     * Millisecond value passed straight through. It is stored apart from the Date and is not
     * computed from it here.
     */
    public final long selectedMillis;
    public final int changed;

    public DateLambda(String label, Modifier modifier, Date date, long selectedMillis, Function0 onClick, int changed) {
        this.label = label;
        this.modifier = modifier;
        this.date = date;
        this.selectedMillis = selectedMillis;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The single changed mask gets bit 1 set before updateChangedFlags, so 0 becomes 1.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DateDropdownBoxKt.DropdownDateBox(this.label, this.modifier, this.date, this.selectedMillis, this.onClick, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
