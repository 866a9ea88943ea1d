/*
 * Calls StoryViewerKt.StoryGoodsFooter with seven captured values each time it is invoked with a
 * Composer, passing them in the order the constructor received them. The flags it passes are
 * always the constant 7 run through updateChangedFlags. This differs from sibling classes that OR
 * 1 into flags they captured, and the invoke's second argument is ignored.
 */
package story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.slider.ProfileSelectionState;
import app.filter.sync.StoryProfileListener;
import app.filter.sync.StoryProfileUiState;
import app.lorsadex.presenter.StoryView;

public final class ContentRowLambda implements Function2 {
    public final StoryProfileUiState state;
    public final ProfileSelectionState progress;
    public final StoryProfileListener items;
    public final StoryView onSelect;
    public final boolean enabled;
    public final boolean visible;
    public final boolean loading;

    public ContentRowLambda(StoryProfileUiState state, ProfileSelectionState progress, StoryProfileListener items, StoryView onSelect, boolean enabled, boolean visible, boolean loading, int changedFlags) {
        this.state = state;
        this.progress = progress;
        this.items = items;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.visible = visible;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The first invoke argument must be a Composer, or the cast throws ClassCastException.
        StoryViewerKt.StoryGoodsFooter(state, progress, items, onSelect, enabled, visible, loading, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
