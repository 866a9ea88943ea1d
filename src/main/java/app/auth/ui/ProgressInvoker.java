/*
 * Holds an app.main.VerificationViewModel and a modifier, and forwards them with the Composer to
 * VerificationScreensKt.VerificationRoute. This view model type is not the app.signup2
 * VerificationViewModel used by VerificationRequestClickHandler.
 */
package app.auth.ui;

import androidx.compose.ui.Modifier;

import app.main.VerificationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProgressInvoker implements Function2 {

    public final VerificationViewModel viewModel;

    public final Modifier modifier;

    public ProgressInvoker(VerificationViewModel verificationViewModel, Modifier modifier, int changed) {
        this.viewModel = verificationViewModel;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The constant 9 is the only input to updateChangedFlags, so the flag word is identical on
        // every call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(9);
        VerificationScreensKt.VerificationRoute(this.viewModel, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
