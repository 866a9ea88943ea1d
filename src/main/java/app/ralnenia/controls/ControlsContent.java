/*
 * Wraps one ContentPicker call so Compose can invoke it again on recomposition with the Composer
 * it supplies. It holds two Function0 callbacks, two Function1 callbacks, the PickerState, the
 * modifier and the caller's changed flags.
 */
package app.ralnenia.controls;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import picker.PickerState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

// Re-invokes ContentPicker with the captured arguments when it is recomposed.
public final class ControlsContent implements Function2 {
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final PickerState state;
    public final Function1 onChange;
    public final Function1 onDrag;
    public final Modifier modifier;
    /**
     * Kept from construction and reused on every invoke, so repeated recompositions start from the
     * same base flags.
     */
    public final int changedFlags;

    public ControlsContent(Function0 onPrimary, Function0 onSecondary, PickerState state, Function1 onChange, Function1 onDrag, Modifier modifier, int changedFlags) {
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.state = state;
        this.onChange = onChange;
        this.onDrag = onDrag;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer)changed).intValue();
        // The changed argument is discarded after unboxing. Bit 0 is OR-ed into the stored flags
        // to request a forced recomposition before updateChangedFlags.
        BottomPickerScreenKt.ContentPicker(this.onPrimary, this.onSecondary, this.state, this.onChange, this.onDrag, this.modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
