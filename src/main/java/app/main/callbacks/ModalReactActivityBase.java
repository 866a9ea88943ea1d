/*
 * Base for the modal React activity. Its constructor registers a context listener, and its
 * inject() override runs once under its own modalInjected flag, casting the generated component to
 * the modal injector.
 */
package app.main.callbacks;

import com.garlatec.android.ui.activity.main.AblyReactActivity;
import com.garlatec.android.ui.activity.main.AblyReactModalActivity;

public abstract class ModalReactActivityBase extends AblyReactActivity {
    public boolean modalInjected = false;

    public ModalReactActivityBase() {
        addOnContextAvailableListener(new ModalReactActivityContextListener(this));
    }

    @Override // app.main.callbacks.HiltReactActivityBase
    public final void inject() {
        if (this.modalInjected) {
            return;
        }
        this.modalInjected = true;
        ((ReactModalActivityInjector) generatedComponent()).injectReactModalActivity((AblyReactModalActivity) this);
    }
}
