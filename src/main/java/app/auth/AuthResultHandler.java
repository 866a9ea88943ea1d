package app.auth;

import com.garlatec.android.R;

import app.navigation.DialogEvent;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.BuildersKt;

import verification.TextFieldValueState;

public final class AuthResultHandler implements Function3 {

    public final FirstStepViewModel handler;

    public AuthResultHandler(FirstStepViewModel firstStepViewModel) {
        this.handler = firstStepViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String code = (String) obj;
        String str = (String) obj2;
        String message = (String) obj3;

        FirstStepViewModel viewModel = handler;

        Integer num;
        // A non-numeric code throws NumberFormatException. A null code skips every branch and
        // returns false.
        if (code != null) {
            num = Integer.parseInt(code);
        } else {
            num = null;
        }

        // Code 20 returns true even when message is null and nothing is invoked.
        if (num != null && num.intValue() == 20) {
            if (message != null)
                viewModel.onTimeout.invoke(message);
        } else if (num != null && num.intValue() == 22) {
            // Retry until the state flow accepts the updated value
            Object expected;
            do {
                expected = viewModel.stateFlow.getValue();
            } while (!viewModel.stateFlow.b(expected, TextFieldValueState.copy(
                    (TextFieldValueState) expected, Boolean.FALSE,
                    viewModel.resourceProvider.getString(R.string.authentication_invalid_name), 3)));

            // The dialog is shown only after the field state update has succeeded.
            viewModel.screenContext.showDialog(new DialogEvent.DialogParams(null, null,
                    message, null, Integer.valueOf(R.string.ok),
                    null, null, 1003));
        } else if (num == null || num.intValue() != 23) {
            return false;
        } else {
            // Retry until the state flow accepts the updated value
            Object expected;
            do {
                expected = viewModel.stateFlow.getValue();
            } while (!viewModel.stateFlow.b(expected, TextFieldValueState.copy(
                    (TextFieldValueState) expected, Boolean.FALSE,
                    viewModel.resourceProvider.getString(R.string.authentication_invalid_name), 3)));
            // Code 23 applies the same field update as 22, then launches ContactUsDialogCoroutine
            // instead of showing the dialog directly.
            kotlinx.coroutines.BuildersKt.launch$default(viewModel.screenContext, null, null, new ContactUsDialogCoroutine(viewModel, message, null), 3, null);
        }

        return true;
    }
}
