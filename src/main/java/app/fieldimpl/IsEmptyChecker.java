/*
 * Returns true when the provider's current text has length zero; the provider is called again on
 * each invocation, so the answer follows the latest text.
 */
package app.fieldimpl;

import kotlin.jvm.functions.Function0;

public final class IsEmptyChecker implements Function0 {
    public final Function0 textProvider;

    public IsEmptyChecker(Function0 textProvider) {
        this.textProvider = textProvider;
    }

    @Override
    public final Object invoke() {
        return ((CharSequence) this.textProvider.invoke()).length() == 0;
    }
}
