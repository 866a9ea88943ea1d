/*
 * Value holding a time window, its groups, a source and a label. The groups list is stored as
 * passed, not copied.
 */
package app.data.snapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Snapshot {

    public final TimeWindow window;

    public final List<Group2> groups;

    public final Source source;

    public final String label;

    public Snapshot(TimeWindow window, List<Group2> groups, Source source, String label) {
        this.window = window;
        this.groups = groups;
        this.source = source;
        this.label = label;
    }

    /**
     * Mutable holder with one field per constructor parameter. groups is a raw ArrayList, so its
     * element type is not checked at compile time.
     */
    public static final class SnapshotBuilder {

        public TimeWindow window;

        public ArrayList groups;

        public Source source;

        public String label;

    }

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

}
