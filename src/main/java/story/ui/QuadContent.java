/*
 * Compose callback that calls PreloadStoryMedia with four captured story summary items.
 */
package story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import story.StoryViewerSummaryItem;

public final class QuadContent implements Function2 {

    public final StoryViewerSummaryItem first;

    public final StoryViewerSummaryItem second;

    public final StoryViewerSummaryItem third;

    public final StoryViewerSummaryItem fourth;

    /**
     * The four items reach PreloadStoryMedia in constructor order, first to fourth. Nothing here
     * checks them.
     */
    public QuadContent(StoryViewerSummaryItem first, StoryViewerSummaryItem second, StoryViewerSummaryItem third, StoryViewerSummaryItem fourth, int flags) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer and p1 an Integer. p1's value is ignored, and the flags are built
        // from the constant 1.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        StoryMediaPreloadKt.PreloadStoryMedia(first, second, third, fourth, composer, i);
        return Unit.INSTANCE;
    }
}
