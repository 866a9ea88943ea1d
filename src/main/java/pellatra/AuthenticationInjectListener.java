/*
 * Listener that injects its AuthenticationHiltActivity at most once, when the context becomes
 * available.
 */
package pellatra;

import android.content.Context;

import com.garlatec.android.ui.activity.sign.AuthenticationActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class AuthenticationInjectListener implements OnContextAvailableListener {
   public final AuthenticationHiltActivity activity;

   public AuthenticationInjectListener(AuthenticationHiltActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      AuthenticationHiltActivity hiltActivity = this.activity;
      if (!hiltActivity.injected) {
         // The flag is set before injecting, so later dispatches skip this block even if inject
         // throws. Both casts throw unless the component implements AuthenticationInjector and the
         // activity is an AuthenticationActivity.
         hiltActivity.injected = true;
         ((AuthenticationInjector)hiltActivity.component()).inject((AuthenticationActivity)hiltActivity);
      }

   }
}
