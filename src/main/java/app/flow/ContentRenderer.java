/*
 * Bundles every argument of GoodsScreenComponents.likeGoodsScreen (list data, a
 * FolderFilterViewModel, a LazyListState, click, tab and selection callbacks, a content slot and a
 * Modifier). On invoke it passes them unchanged and in the same order to that function, along with
 * the supplied Composer and a fixed mask. Keeping them as final fields lets the screen be composed
 * again from this object alone, without the original caller.
 */
package app.flow;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.Modifier;

import app.channel2.AnalyticsTracker;
import app.main.Vote;
import folder.ui.FolderFilterViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.lazy.LazyListState;

public final class ContentRenderer implements Function2 {
    public final boolean enabled;
    public final int maxLines;
    public final List items;
    public final FolderFilterViewModel state;
    public final Vote theme;
    public final AnalyticsTracker actions;
    public final LazyListState resources;
    public final Function0 onBackClick;
    public final Function0 onSearchClick;
    public final Function0 onFilterClick;
    public final Function0 onSortClick;
    public final Function0 onLikeClick;
    public final Function0 onRetryClick;
    public final Function0 onLoginClick;
    public final Function3 onItemClick;
    public final Function1 onTabSelected;
    public final Function1 onSelectionChanged;
    public final Function2 content;
    public final Modifier modifier;

    /**
     * Parameter order matches the call in invoke exactly. Because seven of the parameters are
     * Function0 click handlers, a reordered constructor call would compile and silently wire one
     * click to another action.
     */
    public ContentRenderer(boolean enabled, int maxLines, List items, FolderFilterViewModel state, Vote theme, AnalyticsTracker actions, LazyListState resources, Function0 onBackClick, Function0 onSearchClick, Function0 onFilterClick, Function0 onSortClick, Function0 onLikeClick, Function0 onRetryClick, Function0 onLoginClick, Function3 onItemClick, Function1 onTabSelected, Function1 onSelectionChanged, Function2 content, Modifier modifier, int changed) {
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.items = items;
        this.state = state;
        this.theme = theme;
        this.actions = actions;
        this.resources = resources;
        this.onBackClick = onBackClick;
        this.onSearchClick = onSearchClick;
        this.onFilterClick = onFilterClick;
        this.onSortClick = onSortClick;
        this.onLikeClick = onLikeClick;
        this.onRetryClick = onRetryClick;
        this.onLoginClick = onLoginClick;
        this.onItemClick = onItemClick;
        this.onTabSelected = onTabSelected;
        this.onSelectionChanged = onSelectionChanged;
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The mask is a fixed constant run through updateChangedFlags, so the result does not
        // depend on the changed argument or on any field.
        int flags = RecomposeScopeImplKt.updateChangedFlags(266241);
        // Fields go out in declaration order, followed by the Composer and the computed mask;
        // adding a field means updating the constructor, the field list and this call together.
        GoodsScreenComponents.likeGoodsScreen(this.enabled, this.maxLines, this.items, this.state, this.theme, this.actions, this.resources, this.onBackClick, this.onSearchClick, this.onFilterClick, this.onSortClick, this.onLikeClick, this.onRetryClick, this.onLoginClick, this.onItemClick, this.onTabSelected, this.onSelectionChanged, this.content, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
