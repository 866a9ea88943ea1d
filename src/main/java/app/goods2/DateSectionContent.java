/*
 * Composable lambda that renders the countdown text for a stored time, modifier and date when
 * invoked with a Composer and an Integer.
 */
package app.goods2;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DateSectionContent implements Function2 {

    public final Date date;

    public final Modifier modifier;

    public final long time;

    public DateSectionContent(int changed, long time, Modifier modifier, Date date) {
        this.date = date;
        this.modifier = modifier;
        this.time = time;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The constructor takes changed, time, modifier, date, but the call passes time, modifier,
        // date; the flags are the fixed 49, which is 48 | 1.
        GoodsCarouselComponents.CountdownText(this.time, this.modifier, this.date, composer, RecomposeScopeImplKt.updateChangedFlags(48 | 1));
        return Unit.INSTANCE;
    }
}
