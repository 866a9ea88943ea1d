/*
 * Base for the main React activity, which swaps in its own injection. It registers a listener that
 * calls inject(), and its override uses a separate flag and casts the generated component to the
 * main React activity injector.
 */
package app.main.callbacks;

import com.garlatec.android.ui.activity.main.AblyMainReactActivity;
import com.garlatec.android.ui.activity.main.AblyReactActivity;

public abstract class MainReactActivityBase extends AblyReactActivity {
    public boolean mainInjected = false;

    public MainReactActivityBase() {
        addOnContextAvailableListener(new MainReactActivityContextListener(this));
    }

    @Override // app.main.callbacks.HiltReactActivityBase
    public final void inject() {
        if (this.mainInjected) {
            return;
        }
        this.mainInjected = true;
        ((MainReactActivityInjector) generatedComponent()).injectMainReactActivity((AblyMainReactActivity) this);
    }
}
