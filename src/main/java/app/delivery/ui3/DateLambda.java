/*
 * Function2 that redraws TimeSaleTimer for a captured Date and modifier. Each call casts its first
 * argument to Composer and passes updateChangedFlags(1), the same flags every time.
 */
package app.delivery.ui3;

import androidx.compose.ui.Modifier;
import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class DateLambda implements Function2 {
    public final Modifier modifier;
    public final Date watchDate;

    /**
     * The Date comes first and the modifier second, matching the order in which invoke hands them
     * to TimeSaleTimer.
     */
    public DateLambda(Date date, Modifier modifier, int i) {
        watchDate = date;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        TimeSaleTimerKt.TimeSaleTimer(watchDate, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
