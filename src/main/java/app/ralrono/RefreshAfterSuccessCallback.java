/*
 * One-argument callback holding a VerificationViewModel and a PhoneVerification. On true, it
 * copies the verification's phone into the view model's model and then calls verifyCode.
 */
package app.ralrono;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import auth.PhoneVerification;

/** Updates the phone and verifies again when the result is true. */
public final class RefreshAfterSuccessCallback implements Function1 {
    public final VerificationViewModel viewModel;
    public final PhoneVerification result;
    public RefreshAfterSuccessCallback(VerificationViewModel ev, PhoneVerification result) {
        this.viewModel = ev;
        this.result = result;
    }
    @Override
    public final Object invoke(Object ac) {
        if (((Boolean) ac).booleanValue()) {
            VerificationViewModel ev = this.viewModel;
            VerificationModel cast = ev.model;
            PhoneVerification dd = this.result;
            // This runs before verifyCode, so any read of the model's phone inside verifyCode sees
            // the new value. False skips both steps.
            cast.updatePhone(dd.phone);
            ev.verifyCode();
        }
        return Unit.INSTANCE;
    }
}
