/*
 * Handles the result of an activity started for one story item. On a successful result it checks
 * whether the item's id still appears as an sno in the current story list. If it does, it drops
 * the item's cached detail and launches an ItemRemovalTask in the screen's coroutine context, with
 * a RefreshErrorHandler.
 */
package app.lorsadex.presenter;

import java.util.Collection;
import java.util.Iterator;

import app.coroutine.CoroutinesKt;
import story.StoryViewerSummaryItem;
import app.filter.sync.StoryProfileUiState;

public final class ItemDeleteResultListener implements androidx.activity.result.ActivityResultCallback {
    public final StoryPresenter presenter;
    public final long itemId;
    public ItemDeleteResultListener(StoryPresenter presenter, long itemId) {
        this.presenter = presenter;
        this.itemId = itemId;
    }
    @Override
    public void onActivityResult(Object obj) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        // -1 is Activity.RESULT_OK. A null result or any other code, such as a cancel, leaves the
        // list and the cache untouched.
        if (result != null && result.getResultCode() == -1) {
            StoryPresenter storyPresenter = this.presenter;
            PageScreenState screenState = storyPresenter.screenState;
            Iterable<StoryViewerSummaryItem> iterable = (Iterable) ((StoryProfileUiState) screenState.state.getValue()).storyList;
            // An empty collection returns at once without creating an iterator.
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator<StoryViewerSummaryItem> it = iterable.iterator();
                long sno;
                long id;
                // Only go on when the item is still in the story list.
                do {
                    if (!it.hasNext()) {
                        return;
                    }
                    sno = it.next().sno;
                    id = this.itemId;
                } while (sno != id);
                // The cache entry is removed before the removal task starts, so the stale detail
                // is gone even if the task fails.
                storyPresenter.detailCache.entries.remove(Long.valueOf(id));
                CoroutinesKt.launchWithHandler$default(screenState.screenContext, null, new ItemRemovalTask(storyPresenter, id, null), new RefreshErrorHandler(storyPresenter), null, 9);
            }
        }
    }
}
