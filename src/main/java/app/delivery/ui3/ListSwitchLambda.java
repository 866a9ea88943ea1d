/*
 * Function0 that reads a captured Compose state at call time and returns one of two kinds of
 * value, depending on mode.
 */
package app.delivery.ui3;

import java.util.List;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ListSwitchLambda implements Function0 {
    // 0: state holds a Function0 producing the exposure; otherwise state holds a List.
    public final int mode;
    public final State state;

    public ListSwitchLambda(State state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Mode 0 casts state to MutableState, invokes the Function0 it holds and casts the
                // result to NudgeBannerExposure; a state that holds no Function0 throws
                // ClassCastException.
                return (NudgeBannerExposure) ((Function0) ((MutableState) this.state).getValue()).invoke();
            default:
                return (List) this.state.getValue();
        }
    }
}
