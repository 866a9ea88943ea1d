/*
 * Recomposition callback that, when Compose invokes it with a Composer, re-runs
 * FolderEditUi.ObserveEvents for the reorderable list state held since construction.
 */
package app.folder;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.ReorderableLazyListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class DataBindingLambda implements Function2 {
    public final ReorderableLazyListState stateHolder;

    public DataBindingLambda(int changed, ReorderableLazyListState stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // Flags are rebuilt from the constant 1 by updateChangedFlags. They are not taken from the
        // changed argument given to invoke.
        FolderEditUi.ObserveEvents(this.stateHolder, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
