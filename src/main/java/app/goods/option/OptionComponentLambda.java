/*
 * Keeps every input of one ProductInlineOptionViews.ProductInlineOptionChip call and repeats the
 * call on each invoke with the Composer it receives. The inputs are the OptionComponent with its
 * selection, position, item count and stock, the enabled and sold-out flags, column count, weight,
 * both callbacks and the modifier. Captured values never change after construction, so repeated
 * invocations pass the same chip inputs.
 */
package app.goods.option;

import com.meltatec.feature.ably.domain.dto.OptionComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OptionComponentLambda implements Function2 {

    public final Integer stockCount;

    public final boolean isEnabled;

    public final boolean isSoldOut;

    public final int columns;

    /**
     * A float and the only non-integral number passed on; it sits between columns and onSelect in
     * the call.
     */
    public final float weight;

    public final Function1 onSelect;

    public final Function0 onClick;

    public final Modifier modifier;

    public final int changed;

    public final OptionComponent optionComponent;

    public final boolean isSelected;

    public final int position;

    public final int itemCount;

    /**
     * Thirteen parameters in the chip's own order, ending with the changed word. The fields above
     * are declared in a different order and matter only by name.
     */
    public OptionComponentLambda(OptionComponent optionComponent, boolean isSelected, int position, int itemCount, Integer stockCount, boolean isEnabled, boolean isSoldOut, int columns, float weight, Function1 onSelect, Function0 onClick, Modifier modifier, int changed) {
        this.optionComponent = optionComponent;
        this.isSelected = isSelected;
        this.position = position;
        this.itemCount = itemCount;
        this.stockCount = stockCount;
        this.isEnabled = isEnabled;
        this.isSoldOut = isSoldOut;
        this.columns = columns;
        this.weight = weight;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // A stored changed of 16 becomes 17 here. In the call, the result is followed by two
        // literal 0 words.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Integer stockCount = this.stockCount;
        Function1 function1 = this.onSelect;
        OptionComponent optionComponent = this.optionComponent;
        // position, itemCount and columns are ints, and isSelected, isEnabled and isSoldOut are
        // booleans, so a swap compiles; keep this order equal to ProductInlineOptionChip's. A null stockCount
        // is passed on unchecked.
        ProductInlineOptionViews.ProductInlineOptionChip(optionComponent, this.isSelected, this.position, this.itemCount, stockCount, this.isEnabled, this.isSoldOut, this.columns, this.weight, function1, this.onClick, this.modifier, composer, changedFlags, 0, 0);
        return Unit.INSTANCE;
    }
}
