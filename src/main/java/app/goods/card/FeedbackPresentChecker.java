/*
 * Answers whether feedback is present: each invoke reads the current value of the wrapped Compose
 * State and returns true exactly when that FeedbackResult is non-null.
 */
package app.goods.card;

import com.meltatec.feature.ably.domain.dto.FeedbackResult;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class FeedbackPresentChecker implements Function0<Boolean> {
    public final State<FeedbackResult> feedbackState;

    public FeedbackPresentChecker(State<FeedbackResult> feedbackState) {
        this.feedbackState = feedbackState;
    }

    @Override // kotlin.jvm.functions.Function0
    public Boolean invoke() {
        return this.feedbackState.getValue() != null;
    }
}
