/*
 * Runs the bridge activity's field injection once its context becomes available. It casts the
 * generated component to AblyBridgeInjector and the activity to AblyBridgeActivity.
 */
package app.injection;

import com.garlatec.android.ui.activity.AblyBridgeActivity;

public final class BridgeActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final BridgeActivityBase activity;


    public BridgeActivityInjector(BridgeActivityBase bridgeActivityBase) {
        this.activity = bridgeActivityBase;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        // The flag is set before inject runs, so a second callback skips injection. The cast to
        // AblyBridgeActivity throws if a different subclass of BridgeActivityBase registered this
        // listener.
        if (!activity.injected) {
            activity.injected = true;
            ((AblyBridgeInjector) activity.generatedComponent()).inject((AblyBridgeActivity) activity);
        }
    }
}
