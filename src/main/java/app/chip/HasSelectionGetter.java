/*
 * Reports as a Boolean whether the count held by an AuthUiState is above zero, reading it again on
 * each invoke; zero or a negative count gives false.
 */
package app.chip;

import app.util.lambda.AuthUiState;
import kotlin.jvm.functions.Function0;

public final class HasSelectionGetter implements Function0 {
    public final AuthUiState selectionState;

    public HasSelectionGetter(AuthUiState selectionState) {
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.selectionState.count.getIntValue() > 0);
    }
}
