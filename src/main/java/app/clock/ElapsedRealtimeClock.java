/*
 * Clock2 that reads milliseconds since boot from SystemClock, a count that keeps running through
 * deep sleep.
 */
package app.clock;

import android.os.SystemClock;

public final class ElapsedRealtimeClock implements Clock2 {
    @Override
    public final long currentMillis() {
        return SystemClock.elapsedRealtime();
    }
}
