/*
 * Captures the playback callbacks, modifier, DisplayTracker, coroutine scope and list state that
 * IxmeRioLayout needs, plus the caller's changed flags, so a Compose host can draw the layout
 * again by invoking this with a Composer. invoke only forwards; the class holds no state beyond
 * these final fields.
 */
package ixmerio.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.compose.state.DisplayTracker;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IxmeRioLayoutLambda implements Function2 {
    public final Function0 positionProvider;
    public final Function0 durationProvider;
    public final Function1 onSeek;
    public final Function2 onPlay;
    public final Function2 onPause;
    public final Modifier modifier;
    public final DisplayTracker themeState;
    public final CoroutineScope scope;
    public final LazyListState listState;
    /**
     * These are the flags given at construction. invoke ORs them with 1, so 4 becomes 5, and
     * ignores the integer it receives.
     */
    public final int changedFlags;

    /**
     * Values are stored in parameter order and passed to IxmeRioLayout in the same order.
     */
    public IxmeRioLayoutLambda(Function0 function0, Function0 durationProvider, Function1 onSeek, Function2 onPlay, Function2 onPause, Modifier modifier, DisplayTracker themeState, CoroutineScope scope, LazyListState listState, int i) {
        this.positionProvider = function0;
        this.durationProvider = durationProvider;
        this.onSeek = onSeek;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.modifier = modifier;
        this.themeState = themeState;
        this.scope = scope;
        this.listState = listState;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Composer goes after listState, and the adjusted flags come last. scope and listState
        // are the same instances stored at construction, so the layout works on the caller's
        // objects.
        ReplayGoodsCard.IxmeRioLayout(this.positionProvider, this.durationProvider, this.onSeek, this.onPlay, this.onPause, this.modifier, this.themeState, this.scope, this.listState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
