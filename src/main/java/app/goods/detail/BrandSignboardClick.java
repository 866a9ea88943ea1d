/*
 * On click, reports a signboard click to the view model with the signboard's type and an analytics
 * TYPE parameter. A null view model makes the click a no-op.
 */
package app.goods.detail;

import com.meltatec.feature.commerce.domain.entity.goods.GoodsDetailSignboard;

import goodsdetail.GoodsDetailViewModel;
import analytics.AnalyticsParam;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class BrandSignboardClick implements Function0 {
    public final GoodsDetailViewModel viewModel;
    public final GoodsDetailSignboard signboard;

    public BrandSignboardClick(GoodsDetailViewModel repository, GoodsDetailSignboard signboard) {
        this.viewModel = repository;
        this.signboard = signboard;
    }

    @Override
    public final Object invoke() {
        GoodsDetailViewModel repository = this.viewModel;
        if (repository != null) {
            GoodsDetailSignboard signboard = this.signboard;
            // A BRAND signboard sends "BRAND_INFORMATION". Every other type, including a null
            // type, sends "INFORMATION".
            repository.onSignboardClicked(signboard.getType(), MapsKt.mapOf(AnalyticsParam.TYPE.pairWith(signboard.getType() == GoodsDetailSignboard.Type.BRAND ? "BRAND_INFORMATION" : "INFORMATION")));
        }
        return Unit.INSTANCE;
    }
}
