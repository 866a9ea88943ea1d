/*
 * Replays DeliveryInfoKt.goodsAwardLayout for the Compose runtime. A GoodsAward, a Function0, a
 * Modifier and the changed flags are fixed when the object is built, and each invoke with a
 * Composer repeats the call with them.
 */
package app.delivery.ui3;

import com.meltatec.feature.ably.domain.entity.GoodsAward;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class AwardContent implements Function2 {
    public final GoodsAward getAwardList;
    public final Modifier onGoodsReviewMoreClick;
    public final int changedFlags;
    public final Function0 onBestReviewClick;

    public AwardContent(GoodsAward getAwardList, Function0 onBestReviewClick, Modifier onGoodsReviewMoreClick, int changedFlags) {
        this.getAwardList = getAwardList;
        this.onBestReviewClick = onBestReviewClick;
        this.onGoodsReviewMoreClick = onGoodsReviewMoreClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // Arguments keep the constructor's order. The runtime's changed value is dropped in favour
        // of the stored flags with bit 0 set, which forces the call, passed through
        // updateChangedFlags.
        DeliveryInfoKt.goodsAwardLayout(this.getAwardList, this.onBestReviewClick, this.onGoodsReviewMoreClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
