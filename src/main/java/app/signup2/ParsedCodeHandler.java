/*
 * Parses the first argument as an integer code. A code of 20 launches
 * PhoneVerificationTimeoutAction in the view model's scope and returns true; null or any other
 * code returns false. The second and third arguments are unused.
 */
package app.signup2;

import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function3;

public final class ParsedCodeHandler implements Function3 {
    public final RegisterMobileViewModel viewModel;

    public ParsedCodeHandler(RegisterMobileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        String first = (String) o;
        String second = (String) o1;
        String third = (String) o2;
        RegisterMobileViewModel viewModel = this.viewModel;
        viewModel.getClass();
        Integer integer;
        if (first != null) {
            // A non-numeric first argument throws NumberFormatException here.
            integer = Integer.parseInt(first);
        } else {
            integer = null;
        }
        boolean z;
        if (integer == null || integer.intValue() != 20) {
            z = false;
        } else {
            kotlinx.coroutines.BuildersKt.launch$default(viewModel.scope, null, null, new PhoneVerificationTimeoutAction(viewModel, null), 3, null);
            z = true;
        }
        return z;
    }
}
