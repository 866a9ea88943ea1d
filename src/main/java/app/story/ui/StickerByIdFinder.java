/*
 * Looks up a StickerContent by id in the list held by the captured MutableState, scanning in list
 * order and returning the first match.
 */
package app.story.ui;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent;

import androidx.compose.runtime.MutableState;

/** Finds the sticker with the given id, or null. */
public final class StickerByIdFinder implements Function1 {
    public final MutableState stickers;

    public StickerByIdFinder(MutableState stickers) {
        this.stickers = stickers;
    }

    @Override
    public final Object invoke(Object id) {
        // Unboxing a null id throws NullPointerException. The state must hold a List, or the cast
        // below fails.
        long targetId = (Long) id;
        Iterable items = (List) stickers.getValue();
        Object result = null;
        Iterator it = items.iterator();
        while (true) {
            if (it.hasNext()) {
                Object element = it.next();
                if (((StickerContent) element).getId() == targetId) {
                    result = element;
                    break;
                }
            } else {
                // Reached on an empty list or when no id matches, so result stays null.
                break;
            }
        }
        return result;
    }
}
