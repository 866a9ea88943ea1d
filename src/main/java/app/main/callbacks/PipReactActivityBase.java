/*
 * Base for the picture-in-picture React activity. Its constructor registers a context listener,
 * and its inject() override, guarded by pipInjected, casts the generated component to the
 * picture-in-picture injector once.
 */
package app.main.callbacks;

import com.garlatec.android.ui.activity.main.AblyReactActivity;
import com.garlatec.android.ui.activity.main.AblyReactPipActivity;

public abstract class PipReactActivityBase extends AblyReactActivity {
    public boolean pipInjected = false;

    public PipReactActivityBase() {
        addOnContextAvailableListener(new PipReactActivityContextListener(this));
    }

    @Override // app.main.callbacks.HiltReactActivityBase
    public final void inject() {
        if (this.pipInjected) {
            return;
        }
        this.pipInjected = true;
        ((ReactPipActivityInjector) generatedComponent()).injectReactPipActivity((AblyReactPipActivity) this);
    }
}
