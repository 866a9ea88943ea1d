/*
 * Restart lambda that re-runs RollingBannerKt.RollingBannerList with the list, fraction, enabled
 * flag, callbacks, tracker, Modifier and content captured when the scope was recorded. Compose
 * calls invoke with a Composer and an Integer. The captured values go back in the same order the
 * constructor took them, along with the original changed mask.
 */
package app.banner;

import app.compose.state.DisplayTracker;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FilterListContent implements Function2 {

    public final DisplayTracker displayTracker;

    public final float fraction;

    public final boolean enabled;

    public final Function2 content;

    public final int changedFlags;

    public final List init;

    public final Function1 offset;

    public final Function0 onChange;

    public final Function1 state;

    public final Modifier modifier;

    /**
     * function1 is stored in state and function12 in offset. invoke passes state before offset, so
     * the two Function1 values reach RollingBannerList in the order they were given here.
     */
    public FilterListContent(List list, float fraction, boolean enabled, Function1 function1, Function1 function12, Function0 function0, DisplayTracker displayTracker, Modifier modifier, Function2 content, int changed) {
        this.init = list;
        this.fraction = fraction;
        this.enabled = enabled;
        this.state = function1;
        this.offset = function12;
        this.onChange = function0;
        this.displayTracker = displayTracker;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changed;
    }

    @Override
    public Object invoke(Object obj, Object arg) {
        int it;
        Composer composer = (Composer) obj;
        int changed = (Integer) arg;

        it = 1;
        // changedFlags | 1 keeps the caller's mask and sets bit 0 to force the restart. A captured
        // mask of 6 becomes 7, and 7 stays 7.
        RollingBannerKt.RollingBannerList(
                this.init,
                this.fraction,
                this.enabled,
                this.state,
                this.offset,
                this.onChange,
                this.displayTracker,
                this.modifier,
                this.content,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | it)
        );
        return Unit.INSTANCE;
    }
}
