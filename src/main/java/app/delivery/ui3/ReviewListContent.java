/*
 * Replays SampleReviewUi.SampleReviewSection when the Compose runtime calls invoke with a
 * Composer. The review info, the review list, three callbacks and the changed flags are captured
 * at construction, and the same list instance is passed to every replay.
 */
package app.delivery.ui3;

import com.meltatec.feature.ably.domain.dto.GoodsReviewInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ReviewListContent implements Function2 {
    public final Function1 onAction;
    public final Function0 onMoreClick;
    public final GoodsReviewInfo reviewInfo;
    public final int changedFlags;
    public final List reviews;
    /**
     * A two-argument callback forwarded as SampleReviewSection's fifth argument, after the
     * one-argument onAction.
     */
    public final Function2 onSelect;

    public ReviewListContent(GoodsReviewInfo reviewInfo, List reviews, Function0 onMoreClick, Function1 onAction, Function2 onSelect, int changedFlags) {
        this.reviewInfo = reviewInfo;
        this.reviews = reviews;
        this.onMoreClick = onMoreClick;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The runtime's changed argument is ignored. The stored flags with bit 0, the force bit,
        // set are passed through updateChangedFlags.
        SampleReviewUi.SampleReviewSection(this.reviewInfo, this.reviews, this.onMoreClick, this.onAction, this.onSelect, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
