/*
 * Function0 that hides the option sheet by setting visibility false on the fragment's option view
 * model, looked up again on every invoke.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BottomSheetDismissAction implements Function0 {
    public final OptionBottomSheetFragment fragment;

    public BottomSheetDismissAction(OptionBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.getOptionViewModel().setSheetVisible(false);
        return Unit.INSTANCE;
    }
}
