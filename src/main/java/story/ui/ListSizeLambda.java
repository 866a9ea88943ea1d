/*
 * Reports, boxed as an Integer, how many profiles the captured viewer state holds.
 */
package story.ui;

import kotlin.jvm.functions.Function0;
import app.filter.sync.StoryViewerUiState;

public final class ListSizeLambda implements Function0 {
    public final StoryViewerUiState items;

    public ListSizeLambda(StoryViewerUiState state) {
        this.items = state;
    }

    @Override
    public final Object invoke() {
        // The size is read on every call, not at construction.
        return Integer.valueOf(items.profiles.size());
    }
}
