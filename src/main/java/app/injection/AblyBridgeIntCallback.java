/*
 * Integer callback that unboxes its argument and returns Unit; a null argument throws
 * NullPointerException at the unboxing step.
 */
package app.injection;

import com.garlatec.android.ui.activity.AblyBridgeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AblyBridgeIntCallback implements Function1<Integer, Unit> {
    @Override
    public Unit invoke(Integer value) {
        value.intValue();
        int i = AblyBridgeActivity.DEFAULT_INDEX;
        return Unit.INSTANCE;
    }
}
