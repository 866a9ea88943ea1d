/*
 * Runnable wrapping a single static call to ModelManager.c(), with no state.
 */
package modelmanager.tasks;

import com.facebook.appevents.ml.ModelManager;

public final class ModelManagerRunTaskOne implements Runnable {
    @Override
    public final void run() {
        ModelManager.c();
    }
}
