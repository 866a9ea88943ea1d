/*
 * Recomposition callback for FolderEditUi.FolderEditScreen. It stores the list, loading flag, key
 * provider, four callbacks, content slot and modifier, then forwards all nine in constructor order
 * with the Composer when invoked.
 */
package app.folder;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import app.channel2.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class PagedListContentLambda implements Function2 {
    public final List items;
    public final boolean isLoading;
    public final AnalyticsTracker itemKeyProvider;
    public final Function0 onItemClick;
    /**
     * A Function2 content slot, passed fifth, between onItemClick and onError.
     */
    public final Function2 content;
    /**
     * The only one-argument callback here; the other three take none.
     */
    public final Function1 onError;
    public final Function0 onRetry;
    public final Function0 onEmpty;
    public final Modifier modifier;

    public PagedListContentLambda(List items, boolean isLoading, AnalyticsTracker itemKeyProvider, Function0 onItemClick, Function2 content, Function1 onError, Function0 onRetry, Function0 onEmpty, Modifier modifier, int changed) {
        this.items = items;
        this.isLoading = isLoading;
        this.itemKeyProvider = itemKeyProvider;
        this.onItemClick = onItemClick;
        this.content = content;
        this.onError = onError;
        this.onRetry = onRetry;
        this.onEmpty = onEmpty;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // Flags come from the constant 513 via updateChangedFlags; the changed argument given to
        // invoke is not passed on.
        FolderEditUi.FolderEditScreen(this.items, this.isLoading, this.itemKeyProvider, this.onItemClick, this.content, this.onError, this.onRetry, this.onEmpty, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(513));
        return Unit.INSTANCE;
    }
}
