package app.category.shortcut;

import java.util.List;

import kotlin.jvm.functions.Function0;

// Index of the first item in the last row when the items are laid out two per row.
public final class ItemPairCounter implements Function0 { public final List items;

    public ItemPairCounter(List items) {
        this.items = items;
    }

    @Override
    public final Object invoke() {
        // Rows round up: 5 items give 3 rows and index 4, while an empty list gives -2.
        int size = (this.items.size() + 1) / 2;
        return (size - 1) * 2;
    }
}
