/*
 * The generated component implements this, as the cast in the context listener requires, to
 * receive the redirect activity for injection.
 */
package app.oauth;

import com.meltatec.feature.oauth2.ui.Oauth2RedirectActivity;

public interface OAuthRedirectCallback {
    void onRedirect(Oauth2RedirectActivity registrationActivity);
}
