/*
 * Returns the given MutableState's current value cast to RankingGoodsFilters.Category; a value of
 * another type throws ClassCastException, and null is returned as is.
 */
package app.cart.upsell;

import com.meltatec.feature.commerce.domain.dto.RankingGoodsFilters;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class CategoryStateGetter implements Function0 {
    public final State state;

    public CategoryStateGetter(androidx.compose.runtime.MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return (RankingGoodsFilters.Category) this.state.getValue();
    }
}
