/*
 * Stores the source, visibility, modifier and tint of a SlotTextOverlay.SlotText call so a given
 * Composer can run it again. It behaves exactly like OverlayTextSourceBoxContent and forwards the
 * same arguments in the same order.
 */
package app.home.overlay;

import com.meltatec.feature.ably.domain.entity.config.HomeTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class OverlayTextSourceContent implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final HomeTab.OverlayTextSource $source;
    public final HomeTopBarTint $topBarTint;
    public final boolean $visible;

    public OverlayTextSourceContent(HomeTab.OverlayTextSource source, boolean visible, Modifier modifier, HomeTopBarTint topBarTint, int changed) {
        this.$source = source;
        this.$visible = visible;
        this.$modifier = modifier;
        this.$topBarTint = topBarTint;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The flags are rebuilt from the captured $$changed with bit 0 set and normalized; the
        // incoming change value does not affect them.
        int $changed$iv = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SlotTextOverlay.SlotText(this.$source, this.$visible, this.$modifier, this.$topBarTint, (Composer) composer, $changed$iv);
        return Unit.INSTANCE;
    }
}
