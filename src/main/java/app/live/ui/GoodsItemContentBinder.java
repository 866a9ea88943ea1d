/*
 * Replays ModeSelectorKt.ModeOption with a stored id, name, label, click callback, modifier and
 * two booleans. Two int values are kept. flags is sent through updateChangedFlags with its low bit
 * set. extraFlags is passed unchanged as the final argument.
 */
package app.live.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class GoodsItemContentBinder implements Function2 {
    public final int id;
    public final String name;
    public final String label;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean selected;
    public final boolean enabled;
    public final int flags;
    /**
     * Unlike flags, this value goes to ModeOption as is, after the Composer and the computed
     * changed value.
     */
    public final int extraFlags;

    public GoodsItemContentBinder(int id, String name, String label, Function0 onClick, Modifier modifier, boolean selected, boolean enabled, int flags, int extraFlags) {
        this.id = id;
        this.name = name;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.selected = selected;
        this.enabled = enabled;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Setting bit 0 before updateChangedFlags turns a stored 16 into 17. The number read from
        // changedArg does not affect the result.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The Composer and the computed changed value sit between enabled and extraFlags in
        // ModeOption's argument list.
        ModeSelectorKt.ModeOption(this.id, this.name, this.label, this.onClick, this.modifier, this.selected, this.enabled, composer, changed, this.extraFlags);
        return Unit.INSTANCE;
    }
}
