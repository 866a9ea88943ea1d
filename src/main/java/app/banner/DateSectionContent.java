/*
 * Restart lambda that re-runs PromotionBanners.PromotionTimerText with the captured millisecond
 * value, Modifier and Date when Compose asks this scope to recompose.
 */
package app.banner;

import java.util.Date;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DateSectionContent implements Function2 {

    public final Date init;

    public final long offset;

    public final Modifier state;

    public DateSectionContent(int changed, long millis, Modifier modifier, Date date) {
        this.init = date;
        this.offset = millis;
        this.state = modifier;
    }

    @Override
    public Object invoke(Object obj, Object arg) {
        Composer composer = (Composer) obj;
        int changed = (Integer) arg;

        int it = 1;
        // Arguments keep the constructor's order: millis, Modifier, Date. The value 1 sets bit 0,
        // the bit Compose uses to make a restarted call run rather than skip.
        PromotionBanners.PromotionTimerText(this.offset, this.state, this.init, composer, RecomposeScopeImplKt.updateChangedFlags(it));
        return Unit.INSTANCE;
    }
}
