/*
 * Calls close on the IxmeRio.INSTANCE singleton and returns Unit, for use as a no-argument
 * callback.
 */
package app.ixmerio;

import cloud.ixmerio.sdk.IxmeRio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Closes the Shop Live player. */
public final class IxmeRioCloser implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        IxmeRio.INSTANCE.close();
        return Unit.INSTANCE;
    }
}
