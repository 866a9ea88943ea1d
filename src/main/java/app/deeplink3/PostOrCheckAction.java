/*
 * Kotlin no-argument action whose callbackId picks its work: 0 posts a FlushRunnable that sets the
 * ready flag to the session's handler and returns Unit, and any other id checks the countdown.
 */
package app.deeplink3;

import app.duration.CountdownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PostOrCheckAction implements Function0 {
    public final int callbackId;
    public final Object taskScheduler;

    public PostOrCheckAction(Object taskScheduler, int callbackId) {
        this.callbackId = callbackId;
        this.taskScheduler = taskScheduler;
    }

    @Override
    public final Object invoke() {
        switch (callbackId) {
            case 0:
                ((DeeplinkSession) taskScheduler).handler.post(new FlushRunnable(((DeeplinkSession) taskScheduler), 0));
                return Unit.INSTANCE;
            default:
                // Returns a Boolean that is true once remainingMillis is zero or negative.
                return ((CountdownTimer) taskScheduler).remainingMillis.getLongValue() <= 0L;
        }
    }
}
