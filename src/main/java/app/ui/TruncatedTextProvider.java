/*
 * Supplies, on each invocation, the stored text limited to maxLength characters. The result is
 * computed only from final fields, so every call gives the same answer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import app.format.JsCallFormatter;

public final class TruncatedTextProvider
        implements Function0 {
    public TruncatedTextProvider(String text, int maxLength) {
        this.text = text;
        this.maxLength = maxLength;
    }

    // Returns the text unchanged when it fits, otherwise its first maxLength chars followed by "...".
    @Override
    public Object invoke() {
        String text = this.text;
        int maxLength = this.maxLength;
        boolean tooLong = true;
        Object result = null;
        // A length equal to maxLength counts as fitting; with maxLength 5, "hello" is returned
        // unchanged, while "hello!" is cut to "hello" before the suffix is added.
        if (text.length() <= maxLength) {
            tooLong = false;
        }
        if (!tooLong) {
            result = text;
        }
        if (result == null) {
            // A negative maxLength always reaches this branch, and Kotlin's take then throws
            // IllegalArgumentException.
            return JsCallFormatter.format(StringsKt.take(text, maxLength), "...");
        }
        return result;
    }

    public final String text;
    public final int maxLength;
}
