/*
 * Calls FeedbackScreensKtKt.GoodsFeedbackLayout with a message, a selection flag, three callbacks
 * and a modifier fixed at construction; each invoke supplies only the Composer.
 */
package app.cart.upsell;

import com.meltatec.feature.ably.domain.dto.feedback.FeedbackMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Holds the message, the selection flag and three callbacks for GoodsFeedbackLayout. onSubmit and
 * onDismiss share the type Function0, so swapping them still compiles.
 */
public final class FeedbackMessageLambda implements Function2 {
    public final FeedbackMessage message;
    /**
     * Held as a primitive copy, so a later change to the caller's selection is not seen by this
     * instance.
     */
    public final boolean selected;
    public final Function1 onReasonSelected;
    public final Function0 onSubmit;
    public final Function0 onDismiss;
    public final Modifier modifier;

    public FeedbackMessageLambda(FeedbackMessage message, boolean selected, Function1 onReasonSelected, Function0 onSubmit, Function0 onDismiss, Modifier modifier, int i) {
        this.message = message;
        this.selected = selected;
        this.onReasonSelected = onReasonSelected;
        this.onSubmit = onSubmit;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Passes the constant 1 through updateChangedFlags and a literal 0 as the last argument;
        // neither depends on changedArg or on the constructor's int.
        FeedbackScreensKtKt.GoodsFeedbackLayout(this.message, this.selected, this.onReasonSelected, this.onSubmit, this.onDismiss, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
