/*
 * Forwards an error callback to the stored SecondStepViewModel: the arguments arrive as Object,
 * the first is used as the error code and the third as the message, and handleErrorCode supplies
 * the Boolean returned to the caller.
 */
package app.auth;

import kotlin.jvm.functions.Function3;

public final class AuthRequestRetryHandler implements Function3<Object, Object, Object, Boolean> {

    public final SecondStepViewModel repository;

    public AuthRequestRetryHandler(SecondStepViewModel secondStepViewModel) {
        this.repository = secondStepViewModel;
    }

    @Override
    public final Boolean invoke(Object param1, Object param2, Object extra) {
        String errorCode = (String) param1;
        String detail = (String) param2;
        String message = (String) extra;
        SecondStepViewModel viewModel = this.repository;
        return viewModel.handleErrorCode(errorCode, message);
    }
}
