/*
 * Function0 whose behaviour depends on mode: one branch calls clickTooltip and returns
 * Unit.INSTANCE, and the other returns a String read from a state.
 */
package app.delivery.ui3;

import app.fastdelivery.FastDeliveryActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.State;

public final class SwitchActionLambda implements Function0 {
    // 0: target is FastDeliveryActions; otherwise target is a State holding a String.
    public final int mode;
    public final Object target;

    /**
     * target is typed as Object, so a mismatch between mode and target shows up only as a
     * ClassCastException inside invoke.
     */
    public SwitchActionLambda(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((FastDeliveryActions) this.target).clickTooltip();
                return Unit.INSTANCE;
            default:
                return (String) ((State) this.target).getValue();
        }
    }
}
