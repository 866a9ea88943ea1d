/*
 * Stores the arguments of one OverlayTextItem call (the tab, its overlay text, visibility and
 * tint) so it can be composed again with a given Composer. invoke forwards them in the same order.
 */
package app.home.overlay;

import com.meltatec.feature.ably.domain.entity.config.HomeTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class HomeTabOverlayContent implements Function2 {
    public final int $$changed;
    public final HomeTab $tab;
    public final HomeTab.OverlayText $overlayText;
    public final boolean $visible;
    public final HomeTopBarTint $topBarTint;

    public HomeTabOverlayContent(HomeTab tab, HomeTab.OverlayText overlayText, boolean visible, HomeTopBarTint topBarTint, int changed) {
        this.$tab = tab;
        this.$overlayText = overlayText;
        this.$visible = visible;
        this.$topBarTint = topBarTint;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The captured flags, with bit 0 set, pass through updateChangedFlags; the change value
        // handed to invoke is only unboxed.
        int $changed$iv = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        HomeTabItemKt.OverlayTextItem(this.$tab, this.$overlayText, this.$visible, this.$topBarTint, (Composer) composer, $changed$iv);
        return Unit.INSTANCE;
    }
}
