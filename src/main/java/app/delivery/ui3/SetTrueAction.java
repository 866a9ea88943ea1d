package app.delivery.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

/**
 * Callback that writes Boolean.TRUE into the held MutableState, so composables reading it
 * recompose.
 */
public final class SetTrueAction implements Function0 {
    public final MutableState saveFloatState;

    public SetTrueAction(MutableState saveFloatState) {
        this.saveFloatState = saveFloatState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.saveFloatState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
