/*
 * Restart lambda that re-invokes ReviewCardListPager with the captured card list, source section,
 * five callbacks and modifier, using the composer passed to invoke. Its callbacks are stored and
 * forwarded in the same positional order in which the constructor receives them.
 */
package app.review2;

import com.meltatec.feature.commerce.domain.entity.goods.ReviewCardList;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Composable lambda: renders the review card list
// Params: ($composer: Composer, $changed: Int)

public final class ReviewCardListSecondaryContent implements Function2 {
    public final ReviewCardList reviewCardList;
    public final String sourceSection;
    public final Function1 onItemClick;
    public final Function1 onReviewClick;
    /**
     * onPhotoClick comes before onMoreClick here, so it fills the pager's fifth callback position,
     * the one ReviewCardListContent fills with its onMoreClick.
     */
    public final Function1 onPhotoClick;
    public final Function1 onMoreClick;
    public final Function1 onWriteClick;
    public final Modifier modifier;

    public ReviewCardListSecondaryContent(ReviewCardList reviewCardList, String sourceSection,
                                          Function1 onItemClick, Function1 onReviewClick,
                                          Function1 onPhotoClick, Function1 onMoreClick,
                                          Function1 onWriteClick, Modifier modifier, int unused) {
        this.reviewCardList = reviewCardList;
        this.sourceSection = sourceSection;
        this.onItemClick = onItemClick;
        this.onReviewClick = onReviewClick;
        this.onPhotoClick = onPhotoClick;
        this.onMoreClick = onMoreClick;
        this.onWriteClick = onWriteClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        ((Integer) changed).intValue();
        // The unboxed changed value is discarded; the pager always receives updateChangedFlags(1).
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);
        // All five callbacks are Function1, so the compiler cannot catch an argument placed in the
        // wrong position. Each one goes wherever the pager's own signature puts that index.
        FilterGoodsListLayoutKt.ReviewCardListPager(
                reviewCardList, sourceSection, onItemClick, onReviewClick,
                onPhotoClick, onMoreClick, onWriteClick, modifier, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
