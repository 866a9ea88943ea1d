/*
 * Constant provider: every call returns Boolean.TRUE and reads no state.
 */
package app.folder;

import kotlin.jvm.functions.Function0;

public final class TrueProvider implements Function0 {
    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }
}
