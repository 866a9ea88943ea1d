/*
 * Takes a String payload and posts an AfterDeeplinkCallback carrying it to the session's handler,
 * so the work runs later on that handler's looper; it always returns Unit.
 */
package app.deeplink3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PostStringAction implements Function1 {
    public final DeeplinkSession host;

    public PostStringAction(DeeplinkSession host) {
        this.host = host;
    }

    @Override
    public final Object invoke(Object event) {
        String payload = (String) event;
        host.handler.post(new AfterDeeplinkCallback(host, payload));
        return Unit.INSTANCE;
    }
}
