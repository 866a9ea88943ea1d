package app.folder;

import app.ui.ReorderableLazyListState;

import kotlin.jvm.functions.Function0;

/**
 * Reads the dragged item's current index on every call, so the read is tracked by whichever scope invokes it.
 */
public final class IntStateGetter implements Function0 {
    public final ReorderableLazyListState stateHolder;

    public IntStateGetter(ReorderableLazyListState stateHolder) {
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        return this.stateHolder.getCurrentIndexOfDraggedItem().getValue();
    }
}
