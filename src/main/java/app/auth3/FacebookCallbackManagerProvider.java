/*
 * Supplier that creates a fresh Facebook SDK CallbackManager through
 * CallbackManager.Factory.create() on each invoke.
 */
package app.auth3;

import com.facebook.CallbackManager;

import kotlin.jvm.functions.Function0;

public final class FacebookCallbackManagerProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return CallbackManager.Factory.create();
    }
}
