/*
 * Repeats OptionItemRow for one option item with two separate modifiers whenever it is invoked
 * with a composer, then returns Unit.
 */
package app.goods.option;

import androidx.compose.ui.Modifier;
import app.offer.tracking.OptionItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PairLambda implements Function2 {

    public final OptionItem optionItem;

    public final Modifier modifier;

    /**
     * This modifier is passed third, after modifier. Both have type Modifier, so swapping them
     * compiles but changes which part of the row each one applies to.
     */
    public final Modifier contentModifier;

    public PairLambda(OptionItem optionItem, Modifier modifier, Modifier contentModifier, int changed) {
        this.optionItem = optionItem;
        this.modifier = modifier;
        this.contentModifier = contentModifier;
    }

    /**
     * The composer argument must be a Composer, or the cast throws ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // the changed flags are fixed for this call site
        OptionItemUiKt.OptionItemRow(this.optionItem, this.modifier, this.contentModifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
