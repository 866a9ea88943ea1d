/*
 * Supplies the chip list of the given goods detail and never returns null.
 */
package app.goods.detail;

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail;
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoChip;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ChipsProvider implements Function0 {
    public final GoodsDetail goodsDetail;

    public ChipsProvider(GoodsDetail goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    @Override
    public final Object invoke() {
        List<SelreNoChip> list;
        GoodsDetail goodsDetail = this.goodsDetail;
        if (goodsDetail != null) {
            list = goodsDetail.getChips();
        } else {
            list = null;
        }
        // Returns an empty list both when the detail is null and when it has no chips, so callers
        // can iterate without checks.
        return list == null ? CollectionsKt.emptyList() : list;
    }
}
