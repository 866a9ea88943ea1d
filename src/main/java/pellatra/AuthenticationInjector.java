/*
 * Single injection method that the component exposes for an AuthenticationActivity.
 */
package pellatra;

import com.garlatec.android.ui.activity.sign.AuthenticationActivity;

public interface AuthenticationInjector {
   void inject(AuthenticationActivity activity);
}
