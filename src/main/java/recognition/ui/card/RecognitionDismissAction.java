/*
 * Float callback that ignores its value and switches a Boolean Compose state from true to false.
 */
package recognition.ui.card;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class RecognitionDismissAction implements Function1 {
    public final MutableState state;
    public RecognitionDismissAction(MutableState state) {
        this.state = state;
    }
    @Override
    public Object invoke(Object obj) {
        ((Float) obj).floatValue();
        MutableState mutableState = this.state;
        // The state is only written when it is true, so a state that is already false is left
        // untouched.
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            mutableState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
