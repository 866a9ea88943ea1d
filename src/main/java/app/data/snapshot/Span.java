/*
 * Pair of long bounds, stored without any ordering check.
 */
package app.data.snapshot;

public final class Span {
    public final long start;

    public final long end;

    public Span(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
