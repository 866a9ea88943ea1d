/*
 * Kotlin no-argument function whose invoke returns null on every call.
 */
package app.flags;

import kotlin.jvm.functions.Function0;

public final class NullProvider implements Function0 {
    public NullProvider() {
        super();
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
