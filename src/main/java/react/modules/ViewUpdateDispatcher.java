/*
 * Runnable that, when run, calls dispatchViewUpdates with -1 on the UIManagerModule's current UI
 * implementation, which is fetched again on each run.
 */
package react.modules;

import com.facebook.react.uimanager.UIManagerModule;

public final class ViewUpdateDispatcher implements Runnable {
    public final UIManagerModule uiManager;

    public ViewUpdateDispatcher(UIManagerModule uIManagerModule) {
        this.uiManager = uIManagerModule;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.uiManager.getUIImplementation().dispatchViewUpdates(-1);
    }
}
