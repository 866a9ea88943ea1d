/*
 * Runs one-time injection when the activity's context becomes available. The first call marks the
 * activity as injected and hands it, as the redirect activity, to the generated component's
 * redirect callback, and later calls do nothing.
 */
package app.oauth;

import com.meltatec.feature.oauth2.ui.Oauth2RedirectActivity;

import android.content.Context;

public final class ContextAvailableListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final InjectingActivity activity;

    public ContextAvailableListener(InjectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectingActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is set before the callback, so a nested call cannot inject twice, and the
            // cast fails for any other activity subclass.
            activity.injected = true;
            ((OAuthRedirectCallback) activity.generatedComponent()).onRedirect((Oauth2RedirectActivity) activity);
        }
    }
}
