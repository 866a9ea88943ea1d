package app.live.ui;

import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoData;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o2.j_2;
import o2.m2_2;

/**
 * Replays PriceInfo with the captured SelreNoData and modifier.
 */
public final class RenderDataBinder implements Function2 {
    public final SelreNoData data;
    public final Modifier modifier;

    public RenderDataBinder(SelreNoData data, Modifier modifier, int flags) {
        this.data = data;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        ((Number) changedArg).intValue();
        // m2_2.a always gets 1, whatever flags the constructor received.
        RegisteredGoodsComposables.PriceInfo(this.data, this.modifier, composer, m2_2.a(1));
        return Unit.INSTANCE;
    }
}
