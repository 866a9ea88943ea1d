package recognition.ui.card;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import o2.n1_2;

public final class RecognitionDismissAction implements Function1 {
    public final n1_2 state;
    public RecognitionDismissAction(n1_2 state) {
        this.state = state;
    }
    @Override
    public Object invoke(Object obj) {
        ((Float) obj).floatValue();
        n1_2 mutableState = this.state;
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            mutableState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
