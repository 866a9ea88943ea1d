package app.cart.upsell;

import com.meltatec.feature.commerce.domain.dto.RankingGoodsFilters;

import kotlin.jvm.functions.Function0;

import o2.x3_2;

public final class SubCategoryStateGetter implements Function0 {
    public final x3_2 state;

    public SubCategoryStateGetter(o2.n1_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // A value that is not a SubCategory throws ClassCastException; a null value is returned as
        // null.
        return (RankingGoodsFilters.SubCategory) this.state.getValue();
    }
}
