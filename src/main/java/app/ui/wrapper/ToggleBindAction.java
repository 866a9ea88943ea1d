/*
 * Restart lambda that redraws MainTabIcon with the captured selected flag, name, icon URL and
 * badge flag in the Composer that is passed in, using updateChangedFlags(1).
 */
package app.ui.wrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleBindAction implements Function2 {
    /**
     * selected and showBadge are both boolean, and name and iconUrl are both String, so swapping
     * either pair at construction compiles but shows the wrong icon state.
     */
    public final boolean selected;
    public final String name;
    public final String iconUrl;
    public final boolean showBadge;

    public ToggleBindAction(boolean selected, int i, String name, String iconUrl, boolean showBadge) {
        this.selected = selected;
        this.name = name;
        this.iconUrl = iconUrl;
        this.showBadge = showBadge;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        MainTabIconContentKt.MainTabIcon(this.selected, this.name, this.iconUrl, this.showBadge, composer, flags);
        return Unit.INSTANCE;
    }
}
