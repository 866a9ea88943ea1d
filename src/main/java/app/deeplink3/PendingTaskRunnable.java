/*
 * Runnable that clears the holder only while the given session is still its pending one, compared
 * by identity, so a run for a replaced session does nothing.
 */
package app.deeplink3;

public final class PendingTaskRunnable implements Runnable {
    public final DeeplinkHolder taskHolder;
    public final DeeplinkSession token;

    public PendingTaskRunnable(DeeplinkHolder taskHolder, DeeplinkSession token) {
        this.taskHolder = taskHolder;
        this.token = token;
    }

    @Override
    public final void run() {
        if (taskHolder.getPending() == token) {
            taskHolder.clear();
        }
    }
}
