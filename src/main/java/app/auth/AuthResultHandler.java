/*
 * Handles an error code and message for FirstStepViewModel and returns whether the code was
 * recognised. The code string is parsed to an integer. 20 passes the message to the timeout
 * callback, and 22 and 23 both mark the text field state invalid. After that, 22 emits an OK
 * dialog and 23 launches ContactUsDialogCoroutine on the screen context.
 */
package app.auth;

import com.garlatec.android.R;

import app.navigation.DialogEvent;

import kotlin.jvm.functions.Function3;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import verification.TextFieldValueState;

public final class AuthResultHandler implements Function3<Object, Object, Object, Boolean> {

    public final FirstStepViewModel handler;

    public AuthResultHandler(FirstStepViewModel firstStepViewModel) {
        this.handler = firstStepViewModel;
    }

    @Override
    public final Boolean invoke(Object obj, Object obj2, Object obj3) {
        String code = (String) obj;
        String str = (String) obj2;
        String message = (String) obj3;

        FirstStepViewModel viewModel = handler;

        Integer num;
        if (code != null) {
            // A code that is not a decimal integer makes parseInt throw NumberFormatException
            // instead of returning false.
            num = Integer.parseInt(code);
        } else {
            num = null;
        }

        // Code 20 still counts as handled when the message is null; the timeout callback is then
        // skipped.
        if (num != null && num.intValue() == 20) {
            if (message != null)
                viewModel.getOnTimeout().invoke(message);
        } else if (num != null && num.intValue() == 22) {
            // Retry until the state flow accepts the updated value
            TextFieldValueState expected;
            do {
                // The replacement keeps text and isChanged, sets the third field to false and the
                // fourth to the invalid-name string resource.
                expected = viewModel.getStateFlow().getValue();
            } while (!viewModel.getStateFlow().compareAndSet(expected, new TextFieldValueState(
                    expected.getText(), expected.isChanged(), Boolean.FALSE,
                    viewModel.getResourceProvider().getString(R.string.authentication_invalid_name))));

            // Only the message and the OK string resource are set in the dialog parameters; the
            // other three slots are null.
            viewModel.getScreenContext().emit(new DialogEvent.DialogParams(null, null,
                    message, null, Integer.valueOf(R.string.ok)));
        } else if (num == null || num.intValue() != 23) {
            // A null code or any other number, such as "21", changes nothing in the view model and
            // yields false.
            return false;
        } else {
            // Retry until the state flow accepts the updated value
            TextFieldValueState expected;
            do {
                expected = viewModel.getStateFlow().getValue();
            } while (!viewModel.getStateFlow().compareAndSet(expected, new TextFieldValueState(
                    expected.getText(), expected.isChanged(), Boolean.FALSE,
                    viewModel.getResourceProvider().getString(R.string.authentication_invalid_name))));
            // The coroutine starts with the default start mode and no extra context, so this
            // method returns true without waiting for it.
            BuildersKt.launch(viewModel.getScreenContext(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContactUsDialogCoroutine(viewModel, message));
        }

        return true;
    }
}
