package app.cart.upsell;

import com.meltatec.feature.ably.domain.dto.feedback.Feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures one feedback entry with its modifier so FeedbackItem can be invoked again with the same
 * values.
 */
public final class FeedbackLambda implements Function2 {
    public final Feedback feedback;
    public final androidx.compose.ui.d_2 modifier;

    public FeedbackLambda(Feedback feedback, androidx.compose.ui.d_2 modifier, int i) {
        this.feedback = feedback;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o2.j_2 composer = (o2.j_2) composerArg;
        ((Integer) changedArg).getClass();
        // changedArg does not reach this call.
        FeedbackScreensKt.FeedbackItem(this.feedback, this.modifier, composer, o2.m2_2.a(1));
        return Unit.INSTANCE;
    }
}
