/*
 * Turns a list index into a String key by reading the viewer state's profile list at call time,
 * not at construction.
 */
package story.ui;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import app.filter.sync.StoryProfileUiState;
import app.filter.sync.StoryViewerUiState;

/**
 * Key for the item at the given index: its page key, or the index itself.
 */
public final class ItemLabelLambda implements Function1 {
    public final StoryViewerUiState items;

    public ItemLabelLambda(StoryViewerUiState state) {
        this.items = state;
    }

    @Override
    public final Object invoke(Object value) {
        int index = ((Number) value).intValue();
        // getOrNull returns null for an index below 0 or at or past the list size, so out-of-range
        // indices take the fallback.
        StoryProfileUiState orNull = CollectionsKt.getOrNull(items.profiles, index);
        if (orNull != null) {
            String pageKey = orNull.pageKey;
            if (pageKey != null) {
                return pageKey;
            }
        }
        // For example, index 4 with only two profiles, or with a null pageKey, returns "4".
        return String.valueOf(index);
    }
}
