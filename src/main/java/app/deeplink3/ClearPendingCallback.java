package app.deeplink3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearPendingCallback implements Function0 {
    public final DeeplinkHolder taskHolder;
    public final DeeplinkSession token;

    public ClearPendingCallback(DeeplinkHolder taskHolder, DeeplinkSession token) {
        this.taskHolder = taskHolder;
        this.token = token;
    }

    @Override
    public final Object invoke() {
        // The identity check means a stale callback never clears a newer session. When it matches,
        // every queued handler message is removed.
        if (taskHolder.pending == token) {
            taskHolder.pending = null;
            taskHolder.mainHandler.removeCallbacksAndMessages(null);
        }
        return Unit.INSTANCE;
    }
}
