/*
 * Wraps a single Span giving this source's range.
 */
package app.data.snapshot;

public final class Source {
    public final Span range;

    public Source(Span range) {
        this.range = range;
    }
}
