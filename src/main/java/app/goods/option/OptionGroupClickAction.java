/*
 * Turns a one-argument callback into a no-argument action by binding it to a fixed OptionGroup.
 */
package app.goods.option;

import com.meltatec.feature.ably.domain.dto.OptionGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OptionGroupClickAction implements Function0 {

    public final Function1 onClick;

    public final OptionGroup optionGroup;

    public OptionGroupClickAction(Function1 onClick, OptionGroup optionGroup) {
        this.onClick = onClick;
        this.optionGroup = optionGroup;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Whatever onClick returns is discarded; the action always yields Unit.
        this.onClick.invoke(this.optionGroup);
        return Unit.INSTANCE;
    }
}
