package app.ui2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays dragHandle with the modifier only; the constructor's changed value is dropped.
 */
public final class SurfaceLambda implements Function2 {
    public final Modifier modifier;

    public SurfaceLambda(Modifier modifier, int changed) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o2.j_2 composer = (o2.j_2) composerArg;
        ((Number) changedArg).intValue();
        // Always the constant 1, whatever changedArg holds.
        int updatedChanged = o2.m2_2.a(1);
        SheetDragHandle.dragHandle(this.modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
