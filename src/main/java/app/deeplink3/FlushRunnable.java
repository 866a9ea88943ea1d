/*
 * Runnable whose action code picks its job: 0 sets a DeeplinkSession's ready flow to true, and any
 * other code flushes a BatchQueue's items under the queue's lock.
 */
package app.deeplink3;

import app.camera3.BatchQueue;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FlushRunnable implements Runnable {
    public final int action;
    public final Object bridge;

    public FlushRunnable(Object bridge, int action) {
        this.action = action;
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        // Any value other than 0 takes the default branch, so bridge must then be a BatchQueue or
        // the cast fails.
        switch (action) {
            case 0:
                // Set ready = true
                MutableStateFlow stateFlow = ((DeeplinkSession) this.bridge).ready;
                Boolean bool = Boolean.TRUE;
                stateFlow.setValue(bool);
                break;
            default:
                // BatchQueue: Flush if non-empty
                BatchQueue batchQueue = (BatchQueue) this.bridge;
                Object lockObj = batchQueue.lock;
                // The lock is held across the empty check, the flush and the clear as one step.
                synchronized (lockObj) {
                    if (!batchQueue.items.isEmpty()) {
                        try {
                            batchQueue.flush(batchQueue.items);
                        } finally {
                            // Clearing in finally empties the list even when flush throws.
                            batchQueue.items.clear();
                        }
                    }
                }
                break;
        }
    }
}
