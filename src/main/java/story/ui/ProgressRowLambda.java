/*
 * Calls StoryViewerKt.StoryMediaContent with eight captured values, in constructor order, each
 * time it is invoked with a Composer. It is a different method from
 * StoryMediaUiKt.StoryMediaContent, which StoryMediaLambda calls under the same simple name.
 */
package story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.slider.ProfileSelectionState;
import app.filter.sync.StoryProfileListener;
import app.filter.sync.StoryProfileUiState;
import app.playback.VideoChildParent;
import app.lorsadex.presenter.StoryView;

public final class ProgressRowLambda implements Function2 {
    public final StoryProfileUiState state;
    public final ProfileSelectionState items;
    public final VideoChildParent header;
    public final StoryProfileListener footer;
    public final StoryView onSelect;
    public final Function1 onRetry;
    public final boolean visible;
    public final boolean enabled;

    /**
     * visible comes before enabled here, matching the call. Both are booleans, so a swap would
     * compile unnoticed.
     */
    public ProgressRowLambda(StoryProfileUiState state, ProfileSelectionState items, VideoChildParent header, StoryProfileListener footer, StoryView onSelect, Function1 onRetry, boolean visible, boolean enabled, int changedFlags) {
        this.state = state;
        this.items = items;
        this.header = header;
        this.footer = footer;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
        this.visible = visible;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // As in ContentRowLambda, the flags are always the constant 7 run through
        // updateChangedFlags, and the invoke's second argument is ignored.
        StoryViewerKt.StoryMediaContent(state, items, header, footer, onSelect, onRetry, visible, enabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
