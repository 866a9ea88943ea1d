/*
 * Captures an ImageChipUiState section, a Modifier and a changed mask, and on invoke calls
 * HorizontalImageChipListKt.HorizontalImageChipList with them through the given Composer,
 * returning Unit.
 */
package app.chip;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import ui.imagechip.ImageChipUiState;

public final class ChipSectionContent implements Function2 {
    public final ImageChipUiState section;
    public final Modifier modifier;
    public final int flags;

    public ChipSectionContent(ImageChipUiState section, Modifier modifier, int flags) {
        this.section = section;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set on the stored mask before updateChangedFlags, so stored flags of 4 become
        // updateChangedFlags(5).
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The trailing 0 is a separate argument after the changed mask, and the stored flags never
        // reach it.
        HorizontalImageChipListKt.HorizontalImageChipList(this.section, this.modifier, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
