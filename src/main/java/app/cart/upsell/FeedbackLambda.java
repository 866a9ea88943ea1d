/*
 * Calls FeedbackScreensKtKt.FeedbackItem with one captured Feedback and modifier, using the
 * Composer given as invoke's first argument.
 */
package app.cart.upsell;

import com.meltatec.feature.ably.domain.dto.feedback.Feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FeedbackLambda implements Function2 {
    public final Feedback feedback;
    public final Modifier modifier;

    public FeedbackLambda(Feedback feedback, Modifier modifier, int i) {
        this.feedback = feedback;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flag value comes from the constant 1 alone, so neither changedArg nor the
        // constructor's int affects it.
        FeedbackScreensKtKt.FeedbackItem(this.feedback, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
