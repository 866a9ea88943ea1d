/*
 * Returns true only when the provided String is exactly six chars long. "123456" gives true, while
 * "12345" and "1234567" give false; the characters themselves are not checked.
 */
package app.auth.ui;

import kotlin.jvm.functions.Function0;

public final class SixDigitValidator implements Function0 {

    public final Function0 textProvider;

    public SixDigitValidator(Function0 textProvider) {
        this.textProvider = textProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf(((String) this.textProvider.invoke()).length() == 6);
    }
}
