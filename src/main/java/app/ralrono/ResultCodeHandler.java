/*
 * Three-argument callback that parses its first String argument as an int. For the codes it
 * handles, it launches that code's coroutine class in the view model's ScreenContext scope, then
 * returns a boxed Boolean.
 */
package app.ralrono;

import kotlin.jvm.functions.Function3;

import screen.ScreenContext;

/** Launches the handling for result codes 13, 19 and 21; returns whether the code was handled. */
public final class ResultCodeHandler implements Function3 {
    public final VerificationViewModel presenter;
    public ResultCodeHandler(VerificationViewModel p) { this.presenter = p; }
    @Override
    public final Object invoke(Object code, Object message, Object data) {
        VerificationViewModel presenter = this.presenter;
        ScreenContext ned = presenter.screenContext;
        String realtimeAny = (String) code;
        String at = (String) message;
        String result = (String) data;
        // A null code gives null and so leads to false. A non-numeric string such as "abc" makes
        // parseInt throw NumberFormatException before anything launches.
        Integer codeInt = realtimeAny != null ? Integer.parseInt(realtimeAny) : null;
        // This starts true and is cleared only when the code matches none of the three. For
        // example, "19" launches ResultCode19Coroutine and returns true, while "7" launches
        // nothing and returns false.
        boolean handled = true;
        if (codeInt == null || codeInt.intValue() != 13) {
            if (codeInt == null || codeInt.intValue() != 19) {
                if (codeInt == null || codeInt.intValue() != 21) {
                    handled = false;
                } else {
                    kotlinx.coroutines.BuildersKt.launch$default(ned, null, null, new ResultCode21Coroutine(presenter, null), 3, null);
                }
            } else {
                kotlinx.coroutines.BuildersKt.launch$default(ned, null, null, new ResultCode19Coroutine(presenter, null), 3, null);
            }
        } else {
            kotlinx.coroutines.BuildersKt.launch$default(ned, null, null, new ResultCode13Coroutine(presenter, null), 3, null);
        }
        return handled;
    }
}
