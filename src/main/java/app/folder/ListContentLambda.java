/*
 * Re-runs FolderListScreenKt.FolderListScreen with eleven values captured at construction, plus
 * the Composer that Compose hands to invoke. These are a flag, the item list, a count, a key
 * provider, the list state, four callbacks, a header slot and a modifier.
 */
package app.folder;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import app.channel2.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ListContentLambda implements Function2 {
    public final boolean isEnabled;
    /**
     * Stored as given, so the same List object is passed on every re-run.
     */
    public final List items;
    /**
     * Passed separately from items; nothing here ties it to items.size().
     */
    public final int itemCount;
    public final AnalyticsTracker itemKeyProvider;
    public final LazyListState listState;
    public final Function0 onHeaderClick;
    public final Function0 onFooterClick;
    public final Function0 onRefresh;
    public final Function0 onLoadMore;
    /**
     * Composable content slot of type Function2, forwarded as the tenth argument.
     */
    public final Function2 header;
    public final Modifier modifier;

    public ListContentLambda(boolean isEnabled, List items, int itemCount, AnalyticsTracker itemKeyProvider, LazyListState listState, Function0 onHeaderClick, Function0 onFooterClick, Function0 onRefresh, Function0 onLoadMore, Function2 header, Modifier modifier, int changed) {
        this.isEnabled = isEnabled;
        this.items = items;
        this.itemCount = itemCount;
        this.itemKeyProvider = itemKeyProvider;
        this.listState = listState;
        this.onHeaderClick = onHeaderClick;
        this.onFooterClick = onFooterClick;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
        this.header = header;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // Flags are the constant 32775 run through updateChangedFlags, not the incoming changed
        // value, so every re-run passes identical flags.
        FolderListScreenKt.FolderListScreen(this.isEnabled, this.items, this.itemCount, this.itemKeyProvider, this.listState, this.onHeaderClick, this.onFooterClick, this.onRefresh, this.onLoadMore, this.header, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(32775));
        return Unit.INSTANCE;
    }
}
