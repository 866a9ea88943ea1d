/*
 * On click, reports a signboard click to the view model with the signboard's type and a fixed
 * analytics TYPE of "SIMPLE". This differs from BrandSignboardClick, which varies the label by
 * type. A null view model makes the click a no-op.
 */
package app.goods.detail;

import com.meltatec.feature.commerce.domain.entity.goods.GoodsDetailSignboard;

import goodsdetail.GoodsDetailViewModel;
import analytics.AnalyticsParam;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class DetailSignboardClick implements Function0 {
    public final GoodsDetailViewModel viewModel;
    public final GoodsDetailSignboard signboard;

    public DetailSignboardClick(GoodsDetailViewModel repository, GoodsDetailSignboard displayState) {
        this.viewModel = repository;
        this.signboard = displayState;
    }

    @Override
    public final Object invoke() {
        GoodsDetailViewModel repository = this.viewModel;
        if (repository != null) {
            repository.onSignboardClicked(this.signboard.getType(), MapsKt.mapOf(AnalyticsParam.TYPE.pairWith("SIMPLE")));
        }
        return Unit.INSTANCE;
    }
}
