/*
 * Logs the fixed text setDefaultsAsync through ErrorLogger.DEFAULT; as in ConfigSettingsCallback,
 * a non-null argument fails the Void cast.
 */
package app.session2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import logging.ErrorLogger;

public final class DefaultsCallback implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        invoke((Void) obj);
        return Unit.INSTANCE;
    }

    private void invoke(Void result) {
        ErrorLogger.DEFAULT.log("setDefaultsAsync");
    }
}
