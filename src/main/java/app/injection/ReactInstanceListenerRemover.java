/*
 * Captures a React host and one instance event listener. Each call unregisters that listener from
 * that host and returns Unit, so the removal can be run later as a plain Function0.
 */
package app.injection;

import com.facebook.react.ReactHost;
import com.facebook.react.ReactInstanceEventListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReactInstanceListenerRemover implements Function0 {
    public final ReactHost $reactHost;
    public final ReactInstanceEventListener $listener;


    public ReactInstanceListenerRemover(ReactHost reactHost, ReactInstanceEventListener reactInstanceListener) {
        this.$reactHost = reactHost;
        this.$listener = reactInstanceListener;
    }

    @Override
    public final Object invoke() {
        int stable = BaseActivity.$stable;
        // Every call targets the same captured pair, so repeated calls ask the host to remove the
        // same listener again.
        $reactHost.removeReactInstanceEventListener($listener);
        return Unit.INSTANCE;
    }
}
