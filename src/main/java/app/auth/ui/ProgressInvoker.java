package app.auth.ui;

import androidx.compose.ui.d_2;

import app.main.VerificationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Composer callback that redraws VerificationScreensKt.VerificationRoute with the stored view
 * model and modifier.
 */
public final class ProgressInvoker implements Function2 {

    public final VerificationViewModel viewModel;

    public final d_2 modifier;

    public ProgressInvoker(VerificationViewModel verificationViewModel, d_2 modifier, int changed) {
        this.viewModel = verificationViewModel;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        j_2 composer = (j_2) composerObject;
        ((Integer) changedObject).getClass();
        // 9 is a fixed value and ignores the incoming flag argument.
        int updateChangedFlags = m2_2.a(9);
        VerificationScreensKt.VerificationRoute(this.viewModel, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
