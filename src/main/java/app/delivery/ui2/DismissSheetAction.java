/*
 * Runs a wrapped action and then hides a sheet by calling setVisible(false) on the
 * ResourceProvider.
 */
package app.delivery.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sheet.ResourceProvider;

public final class DismissSheetAction implements Function0 {
    public final ResourceProvider sheetState;
    public final Function0 action;

    public DismissSheetAction(Function0 function0, ResourceProvider resourceProvider) {
        this.action = function0;
        this.sheetState = resourceProvider;
    }

    @Override
    public final Object invoke() {
        // The action runs first; if it throws, the sheet is not hidden.
        action.invoke();
        sheetState.setVisible(false);
        return Unit.INSTANCE;
    }
}
