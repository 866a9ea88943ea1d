/*
 * Holds three booleans, submit and back callbacks and a modifier. On each invoke it passes them
 * with the Composer to RegisterPasswordScreenKt.RegisterPasswordButtons.
 */
package app.auth.ui;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleInvoker implements Function2 {

    /**
     * The three booleans are adjacent and share a type, so reordering them in the call would
     * compile. Their order must match RegisterPasswordButtons' parameters.
     */
    public final boolean isPasswordValid;

    public final boolean isConfirmValid;

    public final boolean isLoading;

    public final Function0 onSubmitClick;

    public final Function0 onBackClick;

    public final Modifier modifier;

    public ToggleInvoker(boolean isPasswordValid, boolean isConfirmValid, boolean isLoading, Function0 onSubmitClick, Function0 onBackClick, Modifier modifier, int changed) {
        this.isPasswordValid = isPasswordValid;
        this.isConfirmValid = isConfirmValid;
        this.isLoading = isLoading;
        this.onSubmitClick = onSubmitClick;
        this.onBackClick = onBackClick;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Copying the fields into locals does not change behaviour. The values are read once per
        // call and passed in declaration order.
        boolean passwordValid = this.isPasswordValid;
        boolean confirmValid = this.isConfirmValid;
        boolean loading = this.isLoading;
        Function0 submitClick = this.onSubmitClick;
        Function0 backClick = this.onBackClick;
        Modifier modifier = this.modifier;
        // The flag word is the fixed constant 196609 run through updateChangedFlags. It does not
        // depend on the constructor's changed argument or the Integer given to invoke.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(196609);
        RegisterPasswordScreenKt.RegisterPasswordButtons(passwordValid, confirmValid, loading, submitClick, backClick, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
