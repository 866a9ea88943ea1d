/*
 * Long callback that unboxes its argument and returns Unit; a null argument throws
 * NullPointerException at the unboxing step.
 */
package app.injection;

import com.garlatec.android.ui.activity.AblyBridgeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AblyBridgeLongCallback implements Function1<Long, Unit> {
    @Override
    public Unit invoke(Long value) {
        value.longValue();
        int i = AblyBridgeActivity.DEFAULT_INDEX;
        return Unit.INSTANCE;
    }
}
