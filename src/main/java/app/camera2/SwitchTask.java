/*
 * Function0 that branches on kind. With kind 0, target is an EventApi: the task queues a
 * ReleaseAsyncTask on its executor and returns null. With any other kind, target is a Function1:
 * the task calls it with false and returns Unit.
 */
package app.camera2;

import java.util.concurrent.ThreadPoolExecutor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchTask implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                EventApi api = (EventApi) target;
                ThreadPoolExecutor releaser = api.executor;
                // With no executor, nothing is queued and the release does not happen.
                if (releaser != null) {
                    releaser.execute(
                            new ReleaseAsyncTask(api));
                }
                return null;
            default:
                Function1 callback = (Function1) target;
                callback.invoke(false);
                return Unit.INSTANCE;
        }
    }
}
