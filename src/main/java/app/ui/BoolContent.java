/*
 * Captures the arguments of one BannerPlacementBlock.drawBoolContent call so the call can be
 * repeated with a new Composer and a changed-flags value. Each invocation redraws with the stored
 * values and stored flags, and the changed argument has no effect on the result.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.icons.CloseType;
import app.style.DotSpacing;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class BoolContent
        implements Function2 {
    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Sets bit 0 on the captured flags before RecomposeScopeImplKt adjusts them.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // Example: stored flags 4 reach updateChangedFlags as 5, and that result is passed as the
        // draw call's last argument.
        BannerPlacementBlock.drawBoolContent(checked, icon, label, modifier, elevation, composer, updatedFlags);
        return Unit.INSTANCE;
    }

    /**
     * Stores every value as given; flags is the caller's change mask, reused on every invocation.
     */
    public BoolContent(boolean checked, CloseType icon, DotSpacing label, Modifier modifier, float elevation, int flags) {
        this.checked = checked;
        this.icon = icon;
        this.label = label;
        this.modifier = modifier;
        this.elevation = elevation;
        this.flags = flags;
    }

    public final boolean checked;

    public final CloseType icon;

    public final DotSpacing label;

    public final Modifier modifier;

    public final float elevation;

    public final int flags;
}
