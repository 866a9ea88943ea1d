/*
 * Reads a PromotionRankingState from a Compose State and returns its thumbnailLabels field; a null
 * value or a value of another type throws here.
 */
package goodsdetail.ui;

import kotlin.jvm.functions.Function0;

import affiliate.viewmodel.PromotionRankingState;
import androidx.compose.runtime.State;

public final class ValueFieldGetter implements Function0 {
    public final State state;

    public ValueFieldGetter(State state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return ((PromotionRankingState) this.state.getValue()).thumbnailLabels;
    }
}
