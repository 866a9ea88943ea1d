/*
 * Captures three no-argument actions and a modifier. It passes them, with the composer it is
 * invoked with, to MarketItemContentKt.FavoriteButtonContentBinder, so that favorite-button
 * content is composed again with the same callbacks.
 */
package app.market;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ThreeLambdaContent implements Function2 { public final Function0 onClick; public final Function0 onFavoriteClick; public final Function0 onDismiss; public final Modifier modifier; public ThreeLambdaContent(Function0 onClick, Function0 onFavoriteClick, Function0 onDismiss, Modifier modifier, int changed) { this.onClick = onClick; this.onFavoriteClick = onFavoriteClick; this.onDismiss = onDismiss; this.modifier = modifier; }
    /**
     * All three actions share the Function0 type, so swapping two of them in this call would still
     * compile but wire a tap to the wrong action.
     */
    @Override
    public final Object invoke(Object composer, Object changedArg) { Composer composerImpl = (Composer) composer; ((Integer) changedArg).getClass(); int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1); MarketItemContentKt.FavoriteButtonContentBinder(onClick, this.onFavoriteClick, onDismiss, modifier, composerImpl, iUpdateChangedFlags); return Unit.INSTANCE; }
}
