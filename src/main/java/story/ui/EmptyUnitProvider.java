/*
 * A no-op Function0; invoke does no work and returns Unit.INSTANCE.
 */
package story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitProvider implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
