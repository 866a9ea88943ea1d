/*
 * Returns the given MutableState's current value cast to RankingGoodsFilters.SubCategory, read on
 * every call; null is returned as is and any other type throws ClassCastException.
 */
package app.cart.upsell;

import com.meltatec.feature.commerce.domain.dto.RankingGoodsFilters;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class SubCategoryStateGetter implements Function0 {
    public final State state;

    public SubCategoryStateGetter(androidx.compose.runtime.MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return (RankingGoodsFilters.SubCategory) this.state.getValue();
    }
}
