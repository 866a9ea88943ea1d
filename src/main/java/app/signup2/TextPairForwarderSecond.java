/*
 * Forwards the first and third arguments to handleStepResult on the sign-up view model, discarding
 * the second, and returns what it reports.
 */
package app.signup2;

import kotlin.jvm.functions.Function3;

public final class TextPairForwarderSecond implements Function3<String, String, String, Boolean> {
    public final SignUpViewModel handler;

    public TextPairForwarderSecond(SignUpViewModel handler) {
        this.handler = handler;
    }

    @Override
    public final Boolean invoke(String first, String second, String third) {
        return handler.handleStepResult(first, third);
    }
}
