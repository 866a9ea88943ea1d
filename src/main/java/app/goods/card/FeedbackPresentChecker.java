package app.goods.card;

import com.meltatec.feature.commerce.domain.dto.FeedbackResult;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class FeedbackPresentChecker implements Function0 {
    public final State feedbackState;

    public FeedbackPresentChecker(MutableState feedbackState) {
        this.feedbackState = feedbackState;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Returns true whenever the state holds any FeedbackResult, and false while it is null.
        return ((FeedbackResult) this.feedbackState.getValue()) != null;
    }
}
