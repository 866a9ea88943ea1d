/*
 * Boolean callback that cancels editing on the controller when it receives true and does nothing
 * when it receives false.
 */
package app.lorsadex.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConditionalReloadAction implements Function1 {
    public final PromptAnswerController controller;
    public ConditionalReloadAction(PromptAnswerController controller) {
        this.controller = controller;
    }
    @Override
    public Object invoke(Object obj) {
        // The argument is cast to Boolean, so a null or non-Boolean value throws here.
        if (((Boolean) obj).booleanValue()) {
            this.controller.cancelEditing();
        }
        return Unit.INSTANCE;
    }
}
