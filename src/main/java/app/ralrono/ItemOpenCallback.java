/*
 * One-argument callback that, when given true, starts SetPasswordNavigationCoroutine in the view
 * model's scope. The coroutine gets the view model, the captured PasswordUpdate event and the url.
 */
package app.ralrono;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Launches the password navigation when the result is true. */
public final class ItemOpenCallback implements Function1 {
    public final EmailAuthViewModel viewModel;
    public final AuthEvent.PasswordUpdate config;
    public final String url;
    public ItemOpenCallback(EmailAuthViewModel ev, AuthEvent.PasswordUpdate c, String url) {
        this.viewModel = ev;
        this.config = c;
        this.url = url;
    }
    @Override
    public final Object invoke(Object visible) {
        // False does nothing, and an argument that is not a Boolean throws ClassCastException.
        // Each true starts a separate coroutine.
        if (((Boolean) visible).booleanValue()) {
            EmailAuthViewModel ev = viewModel;
            // The mask 3 leaves the context and start mode at their default values.
            kotlinx.coroutines.BuildersKt.launch$default(ev.scope, null, null, new SetPasswordNavigationCoroutine(ev, config, this.url, null), 3, null);
        }
        return Unit.INSTANCE;
    }
}
