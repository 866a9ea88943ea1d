/*
 * Returns Unit with no other effect, filling slots that need a no-argument function.
 */
package app.story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** No-op callback. */
public final class EmptyAction implements Function0 {

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
