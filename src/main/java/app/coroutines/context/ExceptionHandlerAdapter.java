/*
 * Adapts a three-argument callback to the stored BridgeWebView's invoke. Only the first argument
 * is forwarded, cast to Throwable, and the other two are ignored.
 */
package app.coroutines.context;

import app.web.BridgeWebView;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ExceptionHandlerAdapter implements Function3 {
    public final BridgeWebView handler;

    public ExceptionHandlerAdapter(BridgeWebView handler) {
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object throwableObject, Object ignored, Object context) {
        Throwable throwable = (Throwable) throwableObject;
        handler.invoke(throwable);
        return Unit.INSTANCE;
    }
}
