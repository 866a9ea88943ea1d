package app.auth.ui;

import androidx.compose.ui.d_2;

import app.signup2.RegisterMobileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Composer callback that redraws RegisterScreens.RegisterScreen with the stored view model and
 * modifier.
 */
public final class PhoneFieldInvoker implements Function2 {

    public final RegisterMobileViewModel viewModel;

    public final d_2 modifier;

    public PhoneFieldInvoker(RegisterMobileViewModel registerMobileViewModel, d_2 modifier, int changed) {
        this.viewModel = registerMobileViewModel;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        j_2 composer = (j_2) composerObject;
        ((Integer) changedObject).getClass();
        // 9 is a fixed value and does not depend on the incoming flag argument.
        int updateChangedFlags = m2_2.a(9);
        RegisterScreens.RegisterScreen(this.viewModel, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
