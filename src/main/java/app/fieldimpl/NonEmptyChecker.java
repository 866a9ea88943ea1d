/*
 * Returns true only when the flag fixed at construction is set and the provider's current text is
 * non-empty; for example, flag true with "ab" gives true, and flag true with "" gives false.
 */
package app.fieldimpl;

import kotlin.jvm.functions.Function0;

public final class NonEmptyChecker implements Function0 {
    public final boolean enabledFlag;
    public final Function0 textProvider;

    public NonEmptyChecker(boolean enabledFlag, Function0 textProvider) {
        this.enabledFlag = enabledFlag;
        this.textProvider = textProvider;
    }

    @Override
    public final Object invoke() {
        boolean enabled = this.enabledFlag;
        boolean result;
        // With the flag false the provider is never called, so its text is not read at all.
        if (enabled) {
            CharSequence text = (CharSequence)this.textProvider.invoke();
            if (text.length() > 0) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }
}
