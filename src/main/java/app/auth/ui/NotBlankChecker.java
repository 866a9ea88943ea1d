/*
 * Calls the wrapped provider, casts the result to CharSequence and returns true when it is not
 * blank. For example, "" and "   " give false, and " a " gives true.
 */
package app.auth.ui;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class NotBlankChecker implements Function0 {

    public final Function0 textProvider;

    public NotBlankChecker(Function0 textProvider) {
        this.textProvider = textProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf(true ^ StringsKt.isBlank((CharSequence) this.textProvider.invoke()));
    }
}
