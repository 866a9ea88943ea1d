/*
 * Executor that passes each submitted Runnable straight to ReactInstanceManagerInspectorTarget.e.
 */
package com.facebook.react.bridge;

import java.util.concurrent.Executor;

public final class u_2 implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        ReactInstanceManagerInspectorTarget.e(runnable);
    }
}
