/*
 * Binds six values captured at construction to a call of RankingGoodsKt.RankingGoodsRoute, so it
 * can be run again through the Function2 interface with only a Composer and an Integer.
 */
package app.cart.upsell;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.screen.ScreenModel;
import app.constants3.RouteState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FeedbackDetailLambda implements Function2 {
    public final ScreenModel screenModel;
    public final RouteState routeState;
    public final Function0 onBack;
    public final Modifier modifier;
    /**
     * The coroutine scope is only forwarded; this class launches nothing on it.
     */
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.foundation.lazy.LazyListState listState;

    public FeedbackDetailLambda(ScreenModel screenModel, RouteState routeState, Function0 onBack, Modifier modifier, kotlinx.coroutines.CoroutineScope scope, androidx.compose.foundation.lazy.LazyListState listState, int i) {
        this.screenModel = screenModel;
        this.routeState = routeState;
        this.onBack = onBack;
        this.modifier = modifier;
        this.scope = scope;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer throws ClassCastException, and a null or
        // non-Integer second argument throws on the next line, both before RankingGoodsRoute is
        // reached.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The value handed to RecomposeScopeImplKt.updateChangedFlags is fixed at 73 and ignores changedArg.
        RankingGoodsKt.RankingGoodsRoute(this.screenModel, this.routeState, this.onBack, this.modifier, this.scope, this.listState, composer, RecomposeScopeImplKt.updateChangedFlags(73));
        return Unit.INSTANCE;
    }
}
