package app.cart.upsell;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.screen.ScreenModel;
import app.constants3.RouteState;

/**
 * Captures the screen model, route state, back callback, modifier, scope and list state; every
 * invocation passes these same instances to RankingGoodsRoute.
 */
public final class FeedbackDetailLambda implements Function2 {
    public final ScreenModel screenModel;
    public final RouteState routeState;
    public final Function0 onBack;
    public final androidx.compose.ui.d_2 modifier;
    public final sb0.m0_2 scope;
    public final y1.n0_2 listState;

    public FeedbackDetailLambda(ScreenModel screenModel, RouteState routeState, Function0 onBack, androidx.compose.ui.d_2 modifier, sb0.m0_2 scope, y1.n0_2 listState, int i) {
        this.screenModel = screenModel;
        this.routeState = routeState;
        this.onBack = onBack;
        this.modifier = modifier;
        this.scope = scope;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o2.j_2 composer = (o2.j_2) composerArg;
        ((Integer) changedArg).getClass();
        // The value handed to o2.m2_2.a is fixed at 73 and ignores changedArg.
        RankingGoodsKt.RankingGoodsRoute(this.screenModel, this.routeState, this.onBack, this.modifier, this.scope, this.listState, composer, o2.m2_2.a(73));
        return Unit.INSTANCE;
    }
}
