/*
 * Passes the first and third strings to the sign-up view model's handleStepResult, dropping the
 * second, and returns its Boolean result.
 */
package app.signup2;

import kotlin.jvm.functions.Function3;

public final class TextPairForwarderFirst implements Function3<String, String, String, Boolean> {
    public final SignUpViewModel handler;

    public TextPairForwarderFirst(SignUpViewModel handler) {
        this.handler = handler;
    }

    @Override
    public final Boolean invoke(String first, String second, String third) {
        return handler.handleStepResult(first, third);
    }
}
