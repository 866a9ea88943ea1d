/*
 * Replays one ProductInlineOptionViews.ProductInlineOptionGroup call with a captured OptionGroup,
 * option list, position, selected position, expanded and enabled flags, and selection callback. It
 * supplies the Composer from invoke and flags derived from the stored changed word.
 */
package app.goods.option;

import com.meltatec.feature.ably.domain.dto.OptionGroup;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OptionGroupLambda2 implements Function2 {

    /**
     * Boxed, so it may be null; it is passed on to ProductInlineOptionGroup without any check.
     */
    public final Integer selectedPosition;

    public final boolean expanded;

    public final boolean enabled;

    public final Function1 onSelect;

    public final int changed;

    public final List options;

    public final int position;

    public final OptionGroup optionGroup;

    public OptionGroupLambda2(OptionGroup optionGroup, List options, int position, Integer selectedPosition, boolean expanded, boolean enabled, Function1 onSelect, int changed) {
        this.optionGroup = optionGroup;
        this.options = options;
        this.position = position;
        this.selectedPosition = selectedPosition;
        this.expanded = expanded;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // The flags are the call's last argument, with no defaults word after them. A stored 0
        // arrives at updateChangedFlags as 1.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        OptionGroup optionGroup = this.optionGroup;
        ProductInlineOptionViews.ProductInlineOptionGroup(optionGroup, this.options, this.position, this.selectedPosition, this.expanded, this.enabled, this.onSelect, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
