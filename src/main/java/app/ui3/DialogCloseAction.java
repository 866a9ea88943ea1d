/*
 * Function0 that calls closeDialog() on the held ComposeFragment every time it is invoked, then
 * returns Unit.INSTANCE.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogCloseAction implements Function0 {
    public final ComposeFragment dialog;

    public DialogCloseAction(ComposeFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.closeDialog();
        return Unit.INSTANCE;
    }
}
