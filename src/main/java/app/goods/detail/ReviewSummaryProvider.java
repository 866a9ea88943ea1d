/*
 * Supplies the sample reviews to show and never returns null. The goods detail's component
 * visibility can suppress them; otherwise the list comes from the review summary state.
 */
package app.goods.detail;

import com.meltatec.feature.ably.domain.dto.goods.GoodsDetail;
import com.meltatec.feature.ably.domain.dto.goods.GoodsDetailReviewSummary;
import com.meltatec.feature.ably.domain.dto.review.SampleReview;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class ReviewSummaryProvider implements Function0<Object> {
    public final MutableState<GoodsDetailReviewSummary> reviewSummaryState;
    public final MutableState<GoodsDetail> goodsDetailState;

    public ReviewSummaryProvider(MutableState<GoodsDetail> goodsDetailState, MutableState<GoodsDetailReviewSummary> reviewSummaryState) {
        this.goodsDetailState = goodsDetailState;
        this.reviewSummaryState = reviewSummaryState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List<SampleReview> list = null;
        GoodsDetail goodsDetailValue = goodsDetailState.getValue();
        if (goodsDetailValue != null) {
            GoodsDetail.ComponentVisibility componentVisibility = goodsDetailValue.getComponentVisibility();
            // Reviews are suppressed only when a visibility object exists and its reviewSummary
            // flag is false. A null detail or a null visibility falls through to the summary list.
            if (componentVisibility != null && !componentVisibility.getReviewSummary()) {
                return CollectionsKt.emptyList();
            }
        }
        GoodsDetailReviewSummary reviewSummaryValue = reviewSummaryState.getValue();
        if (reviewSummaryValue != null) {
            list = reviewSummaryValue.getReviewSummary();
        }
        // A null summary state and a null review list both yield an empty list, just as a hidden
        // review summary does above.
        return list == null ? CollectionsKt.emptyList() : list;
    }
}
