/*
 * Replays a ColorPickerKt.ColorPicker call from seven captured arguments whenever it is invoked
 * with a Composer. The field names do not match the constructor's parameter names: onSelect is
 * stored in launchProgressTick, onDismiss in linkMediaIdentifiers, onConfirm in
 * clearComposerErrors, and the modifier in dismissAll.
 */
package app.story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SelectionContentLambda implements Function2 {
    public final boolean changed;
    public final int commentsEnabled;
    public final boolean syncSelectedItem;
    public final Function1 launchProgressTick;
    public final Function0 linkMediaIdentifiers;
    public final Function0 clearComposerErrors;
    public final Modifier dismissAll;

    public SelectionContentLambda(boolean z, int i, boolean z2, Function1 onSelect, Function0 onDismiss, Function0 onConfirm, Modifier modifier, int changedFlag) {
        this.changed = z;
        this.commentsEnabled = i;
        this.syncSelectedItem = z2;
        this.launchProgressTick = onSelect;
        this.linkMediaIdentifiers = onDismiss;
        this.clearComposerErrors = onConfirm;
        this.dismissAll = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object var2) {
        Composer value = (Composer) composer;
        ((Number) var2).intValue();
        // The arguments go out in constructor order. The flags are the constant 1 rather than the
        // changedFlag parameter, which the constructor does not store.
        ColorPickerKt.ColorPicker(this.changed, this.commentsEnabled, this.syncSelectedItem, this.launchProgressTick, this.linkMediaIdentifiers, this.clearComposerErrors, this.dismissAll, value, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
