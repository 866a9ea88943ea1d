/*
 * Restart lambda that calls ReviewCardListPager again with the captured card list, source section,
 * five click callbacks and modifier, plus the composer given to invoke. The callbacks go to the
 * pager positionally, so their constructor order decides which pager parameter each one fills.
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

public final class ReviewCardListContent implements Function2 {
    public final ReviewCardList reviewCardList;
    public final String sourceSection;
    public final Function1 onItemClick;
    public final Function1 onReviewClick;
    /**
     * Fifth pager argument. This class passes onMoreClick here, whereas
     * ReviewCardListSecondaryContent passes onPhotoClick in the same position.
     */
    public final Function1 onMoreClick;
    public final Function1 onPhotoClick;
    public final Function1 onWriteClick;
    public final Modifier modifier;

    public ReviewCardListContent(ReviewCardList reviewCardList, String sourceSection,
                                 Function1 onItemClick, Function1 onReviewClick,
                                 Function1 onMoreClick, Function1 onPhotoClick,
                                 Function1 onWriteClick, Modifier modifier, int unused) {
        this.reviewCardList = reviewCardList;
        this.sourceSection = sourceSection;
        this.onItemClick = onItemClick;
        this.onReviewClick = onReviewClick;
        this.onMoreClick = onMoreClick;
        this.onPhotoClick = onPhotoClick;
        this.onWriteClick = onWriteClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        ((Integer) changed).intValue();
        // Every re-run gets updateChangedFlags(1) regardless of the changed value unboxed above.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments follow field order exactly; moving any callback among them would rebind it to
        // a different pager parameter without a compile error, since all five share the type
        // Function1.
        FilterGoodsListLayoutKt.ReviewCardListPager(
                reviewCardList, sourceSection, onItemClick, onReviewClick,
                onMoreClick, onPhotoClick, onWriteClick, modifier, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
