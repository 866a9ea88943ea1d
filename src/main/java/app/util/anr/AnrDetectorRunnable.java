/*
 * Runnable wrapper that calls ANRDetector.a() each time it runs.
 */
package app.util.anr;

import com.facebook.internal.instrument.anrreport.ANRDetector;

public final class AnrDetectorRunnable implements Runnable {
    @Override
    public final void run() {
        ANRDetector.a();
    }
}
