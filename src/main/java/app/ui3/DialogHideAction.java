/*
 * Function0 that calls hideDialog with false on the held ComposeFragment every time it is invoked,
 * then returns Unit.INSTANCE.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogHideAction implements Function0 {
    public final ComposeFragment dialog;

    public DialogHideAction(ComposeFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.hideDialog(false);
        return Unit.INSTANCE;
    }
}
