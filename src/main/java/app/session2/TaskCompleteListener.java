/*
 * Completion listener for a Play services Task: when the task succeeded, it activates the store
 * obtained from the ConfigValueProvider, and in every case it then completes the signal with Unit.
 */
package app.session2;

import app.coroutines.internal.CompletionSignal;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.Unit;

public final class TaskCompleteListener implements OnCompleteListener {
    public final ConfigValueProvider fetchState;
    public final CompletionSignal continuation;

    public TaskCompleteListener(ConfigValueProvider configValueProvider, CompletionSignal continuation) {
        this.fetchState = configValueProvider;
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            this.fetchState.getStore().activate();
        }
        // This also runs on failure, so a waiter resumes either way and must not treat completion
        // as success.
        this.continuation.complete(Unit.INSTANCE);
    }
}
