/*
 * Runnable that calls release(true) on its EventApi, so the release can run on an executor.
 */
package app.camera2;

public final class ReleaseAsyncTask implements Runnable {
    public final EventApi owner;

    public ReleaseAsyncTask(EventApi eventApi) {
        this.owner = eventApi;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.release(true);
    }
}
