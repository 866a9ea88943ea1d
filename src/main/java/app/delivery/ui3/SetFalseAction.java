package app.delivery.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

/**
 * Callback that stores Boolean.FALSE in the held MutableState; Compose code reading that state
 * then recomposes.
 */
public final class SetFalseAction implements Function0 {
    public final MutableState reviewSortText;

    public SetFalseAction(MutableState reviewSortText) {
        this.reviewSortText = reviewSortText;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.reviewSortText.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
