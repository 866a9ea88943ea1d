/*
 * Replays StorySheetLayout.StorySheet with a stored SheetMessage.BottomSheetState, an optional
 * selected index, cancel, select and dismiss callbacks and a modifier, each time it is invoked
 * with a Composer.
 */
package app.goods.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import story.SheetMessage;

public final class TitledLambda implements Function2 {
    public final SheetMessage.BottomSheetState $state;
    /**
     * A boxed Integer that can hold null; it is forwarded without unboxing, so a null does not
     * throw here.
     */
    public final Integer $selectedIndex;
    public final Function0<Unit> $onCancel;
    /**
     * Raw Function1, so its argument type is not checked here; it depends on what the callee
     * passes.
     */
    public final Function1 $onSelect;
    public final Function0<Unit> $onDismiss;
    public final Modifier $modifier;

    /**
     * changed is accepted but not stored; the other six values are forwarded in this same order.
     */
    public TitledLambda(SheetMessage.BottomSheetState state, Integer selectedIndex, Function0<Unit> onCancel, Function1 onSelect, Function0<Unit> onDismiss, Modifier modifier, int changed) {
        this.$state = state;
        this.$selectedIndex = selectedIndex;
        this.$onCancel = onCancel;
        this.$onSelect = onSelect;
        this.$onDismiss = onDismiss;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Flags come from updateChangedFlags(1), whatever the caller's changed value was.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        StorySheetLayout.StorySheet(
            this.$state,
            this.$selectedIndex,
            this.$onCancel,
            this.$onSelect,
            this.$onDismiss,
            this.$modifier,
            composer,
            updateChangedFlags);
        return Unit.INSTANCE;
    }
}
