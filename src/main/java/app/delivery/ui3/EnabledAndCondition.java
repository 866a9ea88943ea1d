/*
 * Combines a mutable enabled state and a condition callback into one Boolean, read fresh on every
 * invoke.
 */
package app.delivery.ui3;

import animation.MainDispatcher;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class EnabledAndCondition implements Function0 {
    public final Function0 $condition;
    public final MutableState $enabledState;

    public EnabledAndCondition(Function0 condition, MutableState enabledState) {
        this.$condition = condition;
        this.$enabledState = enabledState;
    }

    @Override
    public final Object invoke() {
        // Static read of NudgeLabelsKt.easeOut; the value itself is not used.
        MainDispatcher mainDispatcher = NudgeLabelsKt.easeOut;
        // Because && short-circuits, the condition callback runs only when the state holds true. A
        // null state value fails on unboxing.
        return Boolean.valueOf((Boolean) this.$enabledState.getValue() && (Boolean) this.$condition.invoke());
    }
}
