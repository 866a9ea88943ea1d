/*
 * Holds a FolderItem, an int, a Modifier, a Function0 and a flags value, so
 * ScreenHostComposables.ScreenHost can be called again later with only a Composer. Unlike the
 * renderers that start from a constant, this one keeps the constructor's flags and folds them into
 * each replay.
 */
package app.ui.host;

import androidx.compose.ui.Modifier;

import folder.ui.FolderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableHostRenderer implements Function2 {
    public final int $$changed;
    public final Function0 $key;
    public final int $model;
    public final Modifier $modifier;
    public final FolderItem $parentSelect;

    /**
     * Parameter names differ from field names: folderState goes to $parentSelect, selectState to
     * $model, innerModifier to $modifier, content to $key and flags to $$changed.
     */
    public ComposableHostRenderer(FolderItem folderState, int selectState, Modifier innerModifier, Function0 content, int flags) {
        this.$parentSelect = folderState;
        this.$model = selectState;
        this.$modifier = innerModifier;
        this.$key = content;
        this.$$changed = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The stored flags are ORed with 1 before RecomposeScopeImplKt.updateChangedFlags, so the lowest bit is always set. For
        // example, flags 6 become 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The arguments are passed in constructor order, with the Composer and the computed flags
        // last.
        ScreenHostComposables.ScreenHost(this.$parentSelect, this.$model, this.$modifier, this.$key, composer, changed);
        return Unit.INSTANCE;
    }
}
