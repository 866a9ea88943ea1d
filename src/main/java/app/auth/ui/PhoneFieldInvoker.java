/*
 * Holds a RegisterMobileViewModel and a modifier. Each time it is invoked with a Composer, it
 * calls RegisterScreens.RegisterScreen.
 */
package app.auth.ui;

import androidx.compose.ui.Modifier;

import app.signup2.RegisterMobileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PhoneFieldInvoker implements Function2 {

    public final RegisterMobileViewModel viewModel;

    public final Modifier modifier;

    public PhoneFieldInvoker(RegisterMobileViewModel registerMobileViewModel, Modifier modifier, int changed) {
        this.viewModel = registerMobileViewModel;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Uses the constant 9 for the flag word, so updateChangedFlags gives the same result on
        // every call, whatever was passed to the constructor or to invoke.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(9);
        RegisterScreens.RegisterScreen(this.viewModel, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
