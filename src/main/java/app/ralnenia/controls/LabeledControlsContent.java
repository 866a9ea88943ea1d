/*
 * Replays a BottomPickerScreen call from ten captured arguments: two strings, four Function0
 * callbacks, two Function1 callbacks, a PickerState and a Modifier. The Composer comes from
 * invoke, and the PickerState reference is shared rather than copied, so state changes made
 * elsewhere appear in each replay.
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

// Re-invokes BottomPickerScreen with the captured arguments when it is recomposed.
public final class LabeledControlsContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function0 onStart;
    public final Function0 onStop;
    public final Function1 onLeft;
    public final Function1 onRight;
    public final Function0 onBack;
    public final Function0 onNext;
    public final PickerState state;
    public final Modifier modifier;

    /**
     * The final changed parameter is dropped, so the wrapper holds no flags of its own.
     */
    public LabeledControlsContent(String title, String subtitle, Function0 onStart, Function0 onStop, Function1 onLeft, Function1 onRight, Function0 onBack, Function0 onNext, PickerState state, Modifier modifier, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onLeft = onLeft;
        this.onRight = onRight;
        this.onBack = onBack;
        this.onNext = onNext;
        this.state = state;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer)changed).intValue();
        // Because only 1 is passed to updateChangedFlags, every replay is a forced one with no
        // other change bits.
        BottomPickerScreenKt.BottomPickerScreen(this.title, this.subtitle, this.onStart, this.onStop, this.onLeft, this.onRight, this.onBack, this.onNext, this.state, this.modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
