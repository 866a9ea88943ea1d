/*
 * Runs a wrapped callback only when a flag captured at construction is true, and always returns
 * Unit.
 */
package story.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvokeLambda implements Function0 {
    public final boolean visible;
    public final Function0 content;

    public ConditionalInvokeLambda(boolean visible, Function0 content) {
        this.visible = visible;
        this.content = content;
    }

    @Override
    public final Object invoke() {
        // The flag is fixed when the instance is built, so a different value needs a new instance.
        if (visible) {
            content.invoke();
        }
        return Unit.INSTANCE;
    }
}
