/*
 * Repeats TwoColCardList for a stored list of items and a modifier whenever it is invoked with a
 * composer, then returns Unit.
 */
package banner;

import androidx.compose.ui.Modifier;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListBuilderLambda implements Function2 {

    public final List items;

    public final Modifier modifier;

    /**
     * Example: captured flags of 4 reach updateChangedFlags as 5.
     */
    public final int changedFlags;

    /**
     * Arguments come as flags, modifier, items. TwoColCardList takes the modifier before the
     * items, unlike ProductInlineSelectedAttributeRow and TwoColumnOutfitList, which take the
     * items first.
     */
    public ListBuilderLambda(int changedFlags, Modifier modifier, List items) {
        this.items = items;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // TwoColCardList takes the composer and then the flags last, like most calls in this
        // package.
        TwoColCardListKt.TwoColCardList(this.modifier, this.items, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
