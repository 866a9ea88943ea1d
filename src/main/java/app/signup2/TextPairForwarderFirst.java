package app.signup2;

import kotlin.jvm.functions.Function3;

public final class TextPairForwarderFirst implements Function3 {
    public final SignUpViewModel handler;

    public TextPairForwarderFirst(SignUpViewModel handler) {
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        String first = (String) o;
        String second = (String) o1;
        String third = (String) o2;
        // Passes the first and third strings to handleStepResult; the second is ignored.
        return handler.handleStepResult(first, third);
    }
}
