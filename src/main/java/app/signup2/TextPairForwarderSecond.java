package app.signup2;

import kotlin.jvm.functions.Function3;

public final class TextPairForwarderSecond implements Function3 {
    public final SignUpViewModel handler;

    public TextPairForwarderSecond(SignUpViewModel handler) {
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        String first = (String) o;
        String second = (String) o1;
        String third = (String) o2;
        // Forwards only the first and third strings; the second goes unused.
        return handler.handleStepResult(first, third);
    }
}
