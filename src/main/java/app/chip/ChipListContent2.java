/*
 * Holds a chip list, a Modifier and a changed-flags mask, and on invoke(composer, changed) calls
 * ChipListKt.HorizontalChipList with them, so the same chip row can be composed again from the
 * captured values.
 */
package app.chip;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ChipListContent2 implements Function2 {
    public final List chips;
    public final Modifier modifier;
    public final int flags;

    /**
     * Arguments arrive as flags, modifier, chips, which is the reverse of both the field order and
     * the call order below.
     */
    public ChipListContent2(int flags, Modifier modifier, List chips) {
        this.chips = chips;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is OR-ed into the stored mask before updateChangedFlags, so stored flags of 6 are
        // passed in as updateChangedFlags(7).
        ChipListKt.HorizontalChipList(this.modifier, this.chips, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
