/*
 * Serves two Boolean reads from one class: type selects which cast is applied to target and which
 * property is returned on each invoke.
 */
package app.flow;

import app.util.lambda.AuthUiState;
import folder.ui.FolderFilterUiState;
import kotlin.jvm.functions.Function0;

public final class BooleanGetter implements Function0 {
    public final int type;
    public final Object target;

    public BooleanGetter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Type 0 reads fastDelivery from a FolderFilterUiState. Any other type, negatives
        // included, treats target as an AuthUiState and asks isLoggedIn, so a mismatched pair
        // throws ClassCastException.
        switch (this.type) {
            case 0:
                return Boolean.valueOf(((FolderFilterUiState) this.target).fastDelivery);
            default:
                return Boolean.valueOf(((AuthUiState) this.target).isLoggedIn());
        }
    }
}
