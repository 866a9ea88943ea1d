/*
 * When run, sets the host's didSetInitialIndex flag to true.
 */
package app.viewpager.refresh;

public final class InitialIndexRunnable implements Runnable {
   public final CloseType host;

   public InitialIndexRunnable(CloseType host) {
      this.host = host;
   }

   @Override
   public final void run() {
      this.host.setDidSetInitialIndex(true);
   }
}
