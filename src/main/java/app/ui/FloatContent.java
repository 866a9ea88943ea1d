/*
 * Captures the arguments of a BannerPlacementBlock.drawFloatContent call: an icon, an alpha, a
 * click callback, a modifier, an enabled state and a DotSpacing value. It repeats that call each
 * time it is invoked with a Composer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.icons.CloseType;
import app.style.DotSpacing;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class FloatContent
        implements Function2 {
    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Sets bit 0 on the captured flags before RecomposeScopeImplKt adjusts them.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // Example: stored flags 6 become 7 before updateChangedFlags; the caller's changed value
        // is read but plays no part.
        BannerPlacementBlock.drawFloatContent(this.icon, this.iconAlpha, this.onClick, this.modifier, this.enabled, this.colorFilter, composer, updatedFlags);
        return Unit.INSTANCE;
    }

    /**
     * The color parameter is stored under the name colorFilter; every other parameter keeps its
     * own name.
     */
    public FloatContent(CloseType icon, float iconAlpha, Function0 onClick, Modifier modifier, boolean enabled, DotSpacing color, int flags) {
        this.icon = icon;
        this.iconAlpha = iconAlpha;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colorFilter = color;
        this.flags = flags;
    }

    public final CloseType icon;

    public final float iconAlpha;

    public final Function0 onClick;

    public final Modifier modifier;
    public final boolean enabled;

    public final DotSpacing colorFilter;

    public final int flags;
}
