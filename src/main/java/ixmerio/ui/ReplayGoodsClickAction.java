/*
 * Binds one replay goods item to a click handler, so each row can have its own no-argument action.
 * Invoking it passes that item to onGoodsClick, discards whatever the handler returns, and yields
 * Unit.
 */
package ixmerio.ui;

import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioReplayGoods;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReplayGoodsClickAction implements Function0 {
    public final Function1 onGoodsClick;
    public final IxmeRioReplayGoods goods;

    public ReplayGoodsClickAction(Function1 onGoodsClick, IxmeRioReplayGoods ixmeRioReplayGoods) {
        this.onGoodsClick = onGoodsClick;
        this.goods = ixmeRioReplayGoods;
    }

    @Override
    public final Object invoke() {
        this.onGoodsClick.invoke(this.goods);
        return Unit.INSTANCE;
    }
}
