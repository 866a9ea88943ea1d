package app.cart.upsell;

import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent;

import java.util.List;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class StateValueGetter implements Function0 {
    public final int kind;
    public final State state;

    public StateValueGetter(int kind, androidx.compose.runtime.MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // kind 0 reads a list, any other kind reads the live story model
        switch (this.kind) {
            case 0:
                return (List) this.state.getValue();
            default:
                // The field is declared as State, but the constructor accepts only n1_2, so this
                // downcast holds. A value of another type throws ClassCastException.
                return (StickerContent) ((androidx.compose.runtime.MutableState) this.state).getValue();
        }
    }
}
