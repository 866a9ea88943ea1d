/*
 * A no-argument callback whose invoke has no effect and only returns Unit.
 */
package app.story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction2 implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
