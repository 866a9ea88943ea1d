/*
 * Function0 that calls dismissDialog() on the held ComposeFragment every time it is invoked, then
 * returns Unit.INSTANCE.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogDismissAction implements Function0 {
    public final ComposeFragment dialog;

    public DialogDismissAction(ComposeFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.dismissDialog();
        return Unit.INSTANCE;
    }
}
