/*
 * Bridges a three-argument Kotlin function to SecondStepViewModel.handleErrorCode: the first and
 * third arguments are cast to String and passed as code and message, and the view model's Boolean
 * becomes the result.
 */
package app.auth;

import kotlin.jvm.functions.Function3;

public final class AuthRequestHandler implements Function3<Object, Object, Object, Boolean> {

    public final SecondStepViewModel repository;

    public AuthRequestHandler(SecondStepViewModel secondStepViewModel) {
        this.repository = secondStepViewModel;
    }

    @Override
    public final Boolean invoke(Object param1, Object param2, Object extra) {
        String errorCode;
        String errorMessage;
        errorCode = (String) param1;
        String detail = (String) param2;
        errorMessage = (String) extra;
        return this.repository.handleErrorCode(errorCode, errorMessage);
    }
}
