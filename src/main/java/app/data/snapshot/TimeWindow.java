/*
 * Pair of long bounds, from and to, stored without validation.
 */
package app.data.snapshot;

public final class TimeWindow {
    public final long from;

    public final long to;

    public TimeWindow(long from, long to) {
        this.from = from;
        this.to = to;
    }
}
