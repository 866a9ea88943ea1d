/*
 * Kotlin callback that cancels the given session in the holder, but only while that session is
 * still the holder's pending one.
 */
package app.deeplink3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearPendingCallback implements Function0<Unit> {
    public final DeeplinkHolder taskHolder;
    public final DeeplinkSession token;

    public ClearPendingCallback(DeeplinkHolder taskHolder, DeeplinkSession token) {
        this.taskHolder = taskHolder;
        this.token = token;
    }

    @Override
    public final Unit invoke() {
        // This is an identity check, so a callback for a session that has already been replaced
        // does nothing and leaves the newer one alone.
        if (taskHolder.getPending() == token) {
            taskHolder.setPending(null);
            taskHolder.getHandler().removeCallbacksAndMessages(null);
        }
        return Unit.INSTANCE;
    }
}
