/*
 * Immutable titled group of items. The constructor stores the caller's list without copying, so
 * later changes to that list show through.
 */
package app.data.snapshot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Group2 {

    public final String title;

    public final List<Item> items;

    public Group2(String title, List<Item> items) {
        this.title = title;
        this.items = items;
    }

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

}
