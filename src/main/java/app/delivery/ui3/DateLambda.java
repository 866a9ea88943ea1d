package app.delivery.ui3;

import androidx.compose.ui.d_2;
import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;

/**
 * Re-invokes TimeSaleTimer with the captured date and modifier.
 */
public final class DateLambda implements Function2 {
    public final d_2 modifier;
    public final Date watchDate;

    public DateLambda(Date date, d_2 modifier, int i) {
        watchDate = date;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Built from the constant 1, so every call passes the same value.
        int changed = ChangedFlags.update(1);
        TimeSaleTimerKt.TimeSaleTimer(watchDate, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
