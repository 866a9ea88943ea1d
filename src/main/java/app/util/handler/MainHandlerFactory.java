/*
 * Supplies a new Handler bound to the main thread's Looper on each call, so work posted to it runs
 * on the main thread.
 */
package app.util.handler;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class MainHandlerFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
