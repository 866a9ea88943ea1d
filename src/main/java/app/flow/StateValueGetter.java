/*
 * Returns the arrivalGuarantee value of a FolderFilterUiState each time it is invoked, reading it
 * through the held state object at call time.
 */
package app.flow;

import folder.ui.FolderFilterUiState;
import kotlin.jvm.functions.Function0;

public final class StateValueGetter implements Function0 {
    public final FolderFilterUiState state;

    public StateValueGetter(FolderFilterUiState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return this.state.getArrivalGuarantee();
    }
}
