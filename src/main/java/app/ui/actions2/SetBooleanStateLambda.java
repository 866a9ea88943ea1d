/*
 * Stores each Boolean it receives in the expanded value of the captured ExpandableCategoryState;
 * an argument that is not a Boolean throws ClassCastException.
 */
package app.ui.actions2;

import app.coupon.state2.ExpandableCategoryState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetBooleanStateLambda implements Function1 {
    public final ExpandableCategoryState state;

    public SetBooleanStateLambda(ExpandableCategoryState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        Boolean value = (Boolean) p1;
        this.state.getExpanded().setValue(value);
        return Unit.INSTANCE;
    }
}
