package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.icons.CloseType;
import app.style.DotSpacing;

import app.runtime.ChangedFlags;
import app.runtime.Composer;
import androidx.compose.ui.d_2;

/**
 * Restart lambda that redraws drawBoolContent with the captured checked state, icon, label,
 * modifier and elevation.
 */
public final class BoolContent
        implements Function2 {
    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Sets bit 0 on the captured flags before ChangedFlags adjusts them.
        int updatedFlags = ChangedFlags.updateChangedFlags(flags | 1);
        BannerPlacementBlock.drawBoolContent(checked, icon, label, modifier, elevation, composer, updatedFlags);
        return Unit.INSTANCE;
    }

    public BoolContent(boolean checked, CloseType icon, DotSpacing label, d_2 modifier, float elevation, int flags) {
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

    public final d_2 modifier;

    public final float elevation;

    public final int flags;
}
