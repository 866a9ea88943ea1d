/*
 * Returns Boolean true when the provider's CharSequence has at least one character. A null value
 * throws on length().
 */
package app.ui2;

import kotlin.jvm.functions.Function0;

public final class NonEmptyCheck implements Function0 {
    public final Function0 textProvider;

    public NonEmptyCheck(Function0 textProvider) {
        this.textProvider = textProvider;
    }

    @Override
    public final Object invoke() {
        return ((CharSequence)this.textProvider.invoke()).length() > 0;
    }
}
