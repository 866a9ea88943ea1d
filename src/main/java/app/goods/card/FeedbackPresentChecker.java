package app.goods.card;

import com.meltatec.feature.commerce.domain.dto.FeedbackResult;

import kotlin.jvm.functions.Function0;

import o2.n1_2;
import o2.x3_2;

public final class FeedbackPresentChecker implements Function0 {
    public final x3_2 feedbackState;

    public FeedbackPresentChecker(n1_2 feedbackState) {
        this.feedbackState = feedbackState;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Returns true whenever the state holds any FeedbackResult, and false while it is null.
        return ((FeedbackResult) this.feedbackState.getValue()) != null;
    }
}
