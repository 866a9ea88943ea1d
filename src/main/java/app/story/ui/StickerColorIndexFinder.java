/*
 * Finds a palette position for a text sticker and wraps it in a new MutableState with structural
 * equality. The target is the render's background color, or its text color when the background is
 * null. Each palette entry's color goes through ColorUtil.normalize before the StringsKt.y check
 * against that target.
 */
package app.story.ui;

import com.meltatec.feature.ralnenia_live_story.domain.model.TextStickerRender;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import app.backgroundrender.StoryTextColor;

import androidx.compose.runtime.SnapshotStateKt;

import uc.ColorUtil;

/** State holding the index of the sticker's background (or text) color, 0 if not found. */
public final class StickerColorIndexFinder implements Function0 {
    public final TextStickerRender render;
    public final List colors;

    public StickerColorIndexFinder(TextStickerRender render, List colors) {
        this.render = render;
        this.colors = colors;
    }

    @Override
    public final Object invoke() {
        TextStickerRender r = render;
        String target = r.getBackgroundColor();
        if (target == null) {
            target = r.getTextColor();
        }
        Iterator it = colors.iterator();
        int candidate = 0;
        while (true) {
            if (it.hasNext()) {
                if (!StringsKt.y(ColorUtil.normalize(((StoryTextColor) it.next()).color), target)) {
                    // Counts the entries passed so far. For colors [a, b, c] where only c passes
                    // the check, the loop stops at 2.
                    candidate++;
                    continue;
                }
                break;
            }
            // Running out of entries, including on an empty list, gives -1. coerceAtLeast turns
            // that into 0, the same result as a hit on the first entry.
            candidate = -1;
            break;
        }
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(RangesKt.coerceAtLeast(candidate, 0), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
