/*
 * Empty Kotlin no-argument function: each call just returns Unit.
 */
package app.webview.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoidUnitAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
