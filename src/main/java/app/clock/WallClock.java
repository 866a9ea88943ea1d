/*
 * Clock2 that returns wall-clock epoch milliseconds, which can jump when the system time is
 * changed.
 */
package app.clock;

public final class WallClock implements Clock2 {
    @Override
    public final long currentMillis() {
        return System.currentTimeMillis();
    }
}
