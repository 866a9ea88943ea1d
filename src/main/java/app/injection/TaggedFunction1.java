/*
 * Function1 chosen by kind: kind 0 unboxes an Integer and returns Unit, and any other kind casts
 * the value to GestureHandler and returns the result of GestureHandlerOrchestrator.c.
 */
package app.injection;

import com.garlatec.android.ui.activity.AblyBridgeActivity;
import com.swmansion.gesturehandler.core.GestureHandler;
import com.swmansion.gesturehandler.core.GestureHandlerOrchestrator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaggedFunction1 implements Function1<Object, Object> {
    public final int kind;

    public TaggedFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                ((Integer) value).intValue();
                int i = AblyBridgeActivity.DEFAULT_INDEX;
                return Unit.INSTANCE;
            default:
                // Values that are not GestureHandler instances throw ClassCastException here
                // rather than returning Unit.
                return GestureHandlerOrchestrator.c((GestureHandler) value);
        }
    }
}
