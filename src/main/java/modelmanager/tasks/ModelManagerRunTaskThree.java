/*
 * Runnable wrapping a single static call to ModelManager.a(), with no state.
 */
package modelmanager.tasks;

import com.facebook.appevents.ml.ModelManager;

public final class ModelManagerRunTaskThree implements Runnable {
    @Override
    public final void run() {
        ModelManager.a();
    }
}
