/*
 * Holds a SelreNoData and a modifier and, for each Composer passed to invoke, calls
 * RegisteredGoodsComposables.PriceInfo with them again.
 */
package app.live.ui;

import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoData;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Replays PriceInfo with the captured SelreNoData and modifier.
 */
public final class RenderDataBinder implements Function2 {
    public final SelreNoData data;
    public final Modifier modifier;

    /**
     * flags is taken but has no field; only data and modifier are kept after construction.
     */
    public RenderDataBinder(SelreNoData data, Modifier modifier, int flags) {
        this.data = data;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The casts require a Composer and then a Number; a null changedArg throws
        // NullPointerException when it is unboxed.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // RecomposeScopeImplKt.updateChangedFlags always gets 1, whatever flags the constructor received.
        RegisteredGoodsComposables.PriceInfo(this.data, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
