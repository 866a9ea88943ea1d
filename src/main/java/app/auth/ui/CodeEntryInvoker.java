package app.auth.ui;

import androidx.compose.ui.d_2;

import app.signup2.RegisterPasswordViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Composer callback that redraws RegisterPasswordScreenKt.RegisterPasswordRoute with the stored
 * view model and modifier.
 */
public final class CodeEntryInvoker implements Function2 {

    public final RegisterPasswordViewModel viewModel;

    public final d_2 modifier;

    public CodeEntryInvoker(RegisterPasswordViewModel registerPasswordViewModel, d_2 modifier, int changed) {
        this.viewModel = registerPasswordViewModel;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        j_2 composer = (j_2) composerObject;
        ((Integer) changedObject).getClass();
        // The value 9 is fixed and does not depend on the incoming flag argument.
        int updateChangedFlags = m2_2.a(9);
        RegisterPasswordScreenKt.RegisterPasswordRoute(this.viewModel, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
