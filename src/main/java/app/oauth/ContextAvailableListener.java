package app.oauth;

import com.meltatec.feature.oauth2.ui.Oauth2RedirectActivity;

import app.context.ActivityResultOwner;

public final class ContextAvailableListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final InjectingActivity activity;

    public ContextAvailableListener(InjectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(ActivityResultOwner owner) {
        InjectingActivity activity = this.activity;
        // The injected flag limits the redirect callback to the first call. The cast requires the
        // activity to be an Oauth2RedirectActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((OAuthRedirectCallback) activity.n()).onRedirect((Oauth2RedirectActivity) activity);
        }
    }
}
