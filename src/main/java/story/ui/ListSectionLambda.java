/*
 * Calls StoryViewerKt.StoryPagerContent with the captured viewer state, list, listener,
 * one-argument click callback and enabled flag each time it is invoked with a Composer. The flags
 * it passes are always updateChangedFlags(1), and the invoke's second argument is ignored.
 */
package story.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.filter.sync.StoryProfileListener;
import app.filter.sync.StoryViewerUiState;

public final class ListSectionLambda implements Function2 {
    public final StoryViewerUiState state;
    public final List items;
    public final StoryProfileListener header;
    public final Function1 onItemClick;
    public final boolean enabled;

    public ListSectionLambda(StoryViewerUiState state, List items, StoryProfileListener header, Function1 onItemClick, boolean enabled, int changedFlags) {
        this.state = state;
        this.items = items;
        this.header = header;
        this.onItemClick = onItemClick;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The list reference is kept as given, so any later changes the caller makes to it are
        // seen on the next invoke.
        StoryViewerKt.StoryPagerContent(state, items, header, onItemClick, enabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
