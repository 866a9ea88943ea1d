/*
 * Runnable wrapping a single static call to ModelManager.b(), with no state.
 */
package modelmanager.tasks;

import com.facebook.appevents.ml.ModelManager;

public final class ModelManagerRunTaskTwo implements Runnable {
    @Override
    public final void run() {
        ModelManager.b();
    }
}
