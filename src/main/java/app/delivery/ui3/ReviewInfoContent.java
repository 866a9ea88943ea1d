/*
 * Captures a click callback, GoodsReviewInfo, a GoodsDetailViewModel, a Modifier and a change
 * mask. When invoked with a composer, it calls GoodsReviewComposables.ReviewInfoSection with these
 * in the same order.
 */
package app.delivery.ui3;

import com.meltatec.feature.ably.domain.dto.GoodsReviewInfo;

import androidx.compose.ui.Modifier;

import goodsdetail.GoodsDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ReviewInfoContent implements Function2 {
    public final Function0 onClick;
    public final GoodsReviewInfo reviewInfo;
    /**
     * Holds the GoodsDetailViewModel passed in. It is forwarded as the third argument.
     */
    public final GoodsDetailViewModel reviewState;
    public final Modifier modifier;
    public final int flags;

    public ReviewInfoContent(Function0 function0, GoodsReviewInfo goodsReviewInfo, GoodsDetailViewModel goodsDetailViewModel, Modifier modifier, int i) {
        this.onClick = function0;
        this.reviewInfo = goodsReviewInfo;
        this.reviewState = goodsDetailViewModel;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        ((Integer) i).getClass();
        // The captured mask has bit 0 set before updateChangedFlags; for example, 2 becomes 3. The
        // onClick callback comes first in the argument list, ahead of the review data.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        GoodsReviewComposables.ReviewInfoSection(this.onClick, this.reviewInfo, this.reviewState, this.modifier, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
