/*
 * Adapts a StopAction into an ActivityResultCallback so that an activity result launcher can
 * trigger it; any other result code leaves it uninvoked.
 */
package app.main;

import app.injection2.StopAction;

public final class CallbackResultHandler implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    /**
     * Runs at most once for each result delivered to this handler.
     */
    public final StopAction callback;

    public CallbackResultHandler(StopAction callback) {
        this.callback = callback;
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult result) {
        // Runs the callback only for a non-null RESULT_OK result.
        if (result != null && result.getResultCode() == android.app.Activity.RESULT_OK) {
            this.callback.invoke();
        }
    }
}
