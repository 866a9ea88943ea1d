/*
 * Maps a numeric code in the first argument to a reaction on the password-registration screen and
 * reports whether the code was handled. Code 20 launches PhoneVerificationTimeoutLambda2 in the
 * screen context. Codes 22 and 23 both update the email field's error through the email-password
 * model. After that, 22 emits a dialog built from the third argument and the ok string resource,
 * and 23 launches ContactUsDialogLambda with the third argument. The second argument is unused.
 */
package app.signup2;

import app.config2.ResourceStrings;
import kotlinx.coroutines.BuildersKt;
import app.navigation.DialogEvent;
import app.verification.SignUpInputViewModel;
import kotlin.jvm.functions.Function3;
import screen.ScreenContext;

public final class RegisterResultHandler implements Function3<String, String, String, Boolean> {
    public final RegisterPasswordViewModel viewModel;

    public RegisterResultHandler(RegisterPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Boolean invoke(String first, String second, String third) {
        RegisterPasswordViewModel viewModel = this.viewModel;
        ResourceStrings resourceProvider = viewModel.getResourceProvider();
        ScreenContext screenContext = viewModel.getScreenContext();
        SignUpInputViewModel emailPasswordModel = viewModel.getEmailPasswordModel();
        Integer integer;
        if (first != null) {
            // Non-numeric text throws NumberFormatException; a null argument skips parsing and
            // counts as unhandled.
            integer = Integer.parseInt(first);
        } else {
            integer = null;
        }
        // Starts true; only a null code or a code other than 20, 22 and 23 clears it.
        boolean z = true;
        if (integer == null || integer.intValue() != 20) {
            if (integer == null || integer.intValue() != 22) {
                if (integer == null || integer.intValue() != 23) {
                    z = false;
                } else {
                    emailPasswordModel.setEmailError(resourceProvider.getString(com.garlatec.android.R.string.register_password_not_match_email_address));
                    emailPasswordModel.clearEmailError();
                    kotlinx.coroutines.BuildersKt.launch(screenContext, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ContactUsDialogLambda(viewModel, third));
                }
            } else {
                emailPasswordModel.setEmailError(resourceProvider.getString(com.garlatec.android.R.string.register_password_not_match_email_address));
                emailPasswordModel.clearEmailError();
                // The third argument goes into the dialog parameters together with the ok string
                // resource id.
                screenContext.emit(new DialogEvent.DialogParams(null, null, third, null, Integer.valueOf(com.garlatec.android.R.string.ok)));
            }
        } else {
            kotlinx.coroutines.BuildersKt.launch(screenContext, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PhoneVerificationTimeoutLambda2(viewModel));
        }
        return z;
    }
}
