/*
 * Function2 that redraws SampleReviewItem for a captured SampleReview, its selection callback and
 * a modifier. Each call casts its first argument to Composer and passes updateChangedFlags(1).
 */
package app.delivery.ui3;

import com.meltatec.feature.ably.domain.dto.review.SampleReview;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ReviewLambdaH5 implements Function2 {
    public final SampleReview review;
    public final Function1 onSelect;
    public final Modifier modifier;

    /**
     * The Function1 goes to SampleReviewItem second, between the review and the modifier, in the
     * same order as these parameters.
     */
    public ReviewLambdaH5(SampleReview sampleReview, Function1 function1, Modifier modifier, int i) {
        this.review = sampleReview;
        this.onSelect = function1;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        SampleReviewItemKt.SampleReviewItem(review, onSelect, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
