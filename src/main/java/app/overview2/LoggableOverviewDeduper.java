/*
 * Produces the loggable entries for an overview's categories, one per distinct category key. Each
 * category is paired with the logging from its index, or with the wrapper's own logging when there
 * is no index or the index has no logging. A second pass then drops any later entry whose key was
 * already seen, keeping the original order.
 */
package app.overview2;

import com.meltatec.feature.ably.domain.dto.overview.OverviewCategory;
import com.meltatec.feature.ably.domain.dto.overview.OverviewIndex;
import com.meltatec.util.entity.logging.LoggableItem;
import com.meltatec.util.entity.logging.Logging;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class LoggableOverviewDeduper implements Function0 {
    public final OverviewCategoryHolder holder;

    public LoggableOverviewDeduper(OverviewCategoryHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        Iterable items = (Iterable) this.holder.categories;

        // map
        ArrayList mappedArr = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));

        for (Object item : items) {
            LoggableItem loggable = (LoggableItem) item;
            OverviewCategory category = (OverviewCategory) loggable.getItem();
            OverviewCategory categoryInner = (OverviewCategory) loggable.getItem();

            OverviewIndex index = categoryInner.getIndex();
            Logging logging = (index == null) ? null : index.getLogging();

            String key = category.getKey();

            if (logging == null) {
                logging = loggable.getLogging();
            }

            // The key is stored as the new item, which lets the dedupe pass read it back with a
            // String cast.
            LoggableItem newItem = new LoggableItem(logging, key);
            mappedArr.add(newItem);
        }

        // dedupe
        HashSet seen = new HashSet();
        ArrayList result = new ArrayList();

        for (Object elem : (Iterable) mappedArr) {
            LoggableItem li = (LoggableItem) elem;
            String id = (String) li.getItem();
            // The add call returns false for a repeated key, so the keys x, y, x give two entries,
            // and the first x keeps its logging.
            if (seen.add(id)) {
                result.add(elem);
            }
        }

        return result;
    }
}
