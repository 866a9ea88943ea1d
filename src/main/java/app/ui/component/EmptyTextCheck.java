/*
 * Returns Boolean true when the captured text has length zero; a null text throws on invoke.
 */
package app.ui.component;

import kotlin.jvm.functions.Function0;

public final class EmptyTextCheck implements Function0 {
    public final String text;

    public EmptyTextCheck(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.text.length() == 0);
    }
}
