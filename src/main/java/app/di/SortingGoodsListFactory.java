/*
 * Creates a SortingGoodsItem from a long value, a sorting goods list and its logging data, adding
 * the screen context of the owning screen component.
 */
package app.di;

import com.meltatec.feature.commerce.domain.dto.component.item.SortingGoodsList;
import com.meltatec.util.entity.logging.Logging;

import app.coupon.state2.SortingGoodsItem;

public final class SortingGoodsListFactory implements SortingGoodsItem.SortingGoodsItemFactory {
    public final ScreenComponentImpl.SwitchingProvider provider;

    public SortingGoodsListFactory(ScreenComponentImpl.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public SortingGoodsItem create(long j, SortingGoodsList sortingGoodsList, Logging logging) {
        // The long comes first here, unlike factories that take it last, matching the
        // SortingGoodsItem constructor order.
        return new SortingGoodsItem(j, sortingGoodsList, logging, this.provider.owner.screenContextProvider.get());
    }
}
