/*
 * Holds a RegisterPasswordViewModel and a modifier. When invoked with a Composer, it calls
 * RegisterPasswordScreenKt.RegisterPasswordRoute with them.
 */
package app.auth.ui;

import androidx.compose.ui.Modifier;

import app.signup2.RegisterPasswordViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CodeEntryInvoker implements Function2 {

    public final RegisterPasswordViewModel viewModel;

    public final Modifier modifier;

    public CodeEntryInvoker(RegisterPasswordViewModel registerPasswordViewModel, Modifier modifier, int changed) {
        this.viewModel = registerPasswordViewModel;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // The cast throws if the first argument is not a Composer.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The flag word is always the constant 9 passed through updateChangedFlags. Neither the
        // constructor's changed value nor the Integer given to invoke affects it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(9);
        RegisterPasswordScreenKt.RegisterPasswordRoute(this.viewModel, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
