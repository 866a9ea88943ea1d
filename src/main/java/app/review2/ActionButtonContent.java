/*
 * Restart lambda that calls ReviewInformationCard again with the seven values captured at
 * construction and the composer passed to invoke. invoke passes the captured fields positionally,
 * in the order in which the constructor stores them.
 */
package app.review2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Composable lambda: renders the review information card
// Captures: title, subtitle, buttonEnabled, buttonLabel, onButtonClick, onCardClick, modifier ($dirty)

public final class ActionButtonContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean buttonEnabled;
    public final String buttonLabel;
    /**
     * Two separate no-argument callbacks passed by position. Swapping them in the constructor
     * would swap what the button and the card do.
     */
    public final Function0 onButtonClick;
    public final Function0 onCardClick;
    public final Modifier modifier;

    public ActionButtonContent(String title, String subtitle, boolean buttonEnabled,
                               String buttonLabel, Function0 onButtonClick,
                               Function0 onCardClick, Modifier modifier, int unused) {
        this.title = title;
        this.subtitle = subtitle;
        this.buttonEnabled = buttonEnabled;
        this.buttonLabel = buttonLabel;
        this.onButtonClick = onButtonClick;
        this.onCardClick = onCardClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        ((Integer) changed).intValue();
        // $dirty is always updateChangedFlags(1), whatever changed holds. Unboxing changed still
        // throws if it is null or not an Integer.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);
        // The composer forwarded here is the one received by this invoke, not one captured
        // earlier.
        ReviewInformationCard.ReviewInformationCard(
                title, subtitle, buttonEnabled, buttonLabel,
                onButtonClick, onCardClick, modifier, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
