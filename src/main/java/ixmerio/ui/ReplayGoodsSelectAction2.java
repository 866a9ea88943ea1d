/*
 * Binds one replay goods item to a two-argument select handler. Each invoke calls onGoodsSelect
 * with that item and Boolean.TRUE, never FALSE, ignores the handler's result and returns Unit.
 */
package ixmerio.ui;

import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioReplayGoods;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReplayGoodsSelectAction2 implements Function0 {
    public final Function2 onGoodsSelect;
    public final IxmeRioReplayGoods goods;

    public ReplayGoodsSelectAction2(Function2 onGoodsSelect, IxmeRioReplayGoods ixmeRioReplayGoods) {
        this.onGoodsSelect = onGoodsSelect;
        this.goods = ixmeRioReplayGoods;
    }

    @Override
    public final Object invoke() {
        this.onGoodsSelect.invoke(this.goods, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
