package app.cart.upsell;

import com.meltatec.feature.commerce.domain.dto.RankingGoodsFilters;

import kotlin.jvm.functions.Function0;

import o2.x3_2;

public final class CategoryStateGetter implements Function0 {
    public final x3_2 state;

    public CategoryStateGetter(o2.n1_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Throws ClassCastException if the state holds anything other than a Category; null passes
        // through.
        return (RankingGoodsFilters.Category) this.state.getValue();
    }
}
