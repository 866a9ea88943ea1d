/*
 * Declares the single inject method a component exposes for AblyBridgeActivity instances.
 */
package app.injection;

import com.garlatec.android.ui.activity.AblyBridgeActivity;

public interface AblyBridgeInjector {
    void inject(AblyBridgeActivity activity);
}
