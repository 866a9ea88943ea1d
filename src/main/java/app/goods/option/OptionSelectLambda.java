/*
 * Binds one option group to a selection callback, so a click handler with no arguments can report
 * which group was chosen. Each invoke passes the stored group to onSelect and returns Unit.
 */
package app.goods.option;

import com.meltatec.feature.ably.domain.dto.OptionGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OptionSelectLambda implements Function0 {

    public final Function1 onSelect;

    public final OptionGroup optionGroup;

    public OptionSelectLambda(Function1 onSelect, OptionGroup optionGroup) {
        this.onSelect = onSelect;
        this.optionGroup = optionGroup;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The same group goes to onSelect on every call, so repeated clicks report it again.
        this.onSelect.invoke(this.optionGroup);
        return Unit.INSTANCE;
    }
}
