/*
 * Listener that injects its SignUpHiltActivity at most once, when the context becomes available.
 */
package pellatra;

import android.content.Context;

import com.garlatec.android.ui.activity.sign.AblySignUpActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SignUpInjectListener implements OnContextAvailableListener {
   public final SignUpHiltActivity activity;

   public SignUpInjectListener(SignUpHiltActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      SignUpHiltActivity hiltActivity = this.activity;
      if (!hiltActivity.injected) {
         // The flag is set before injecting, so later dispatches skip this block even if inject
         // throws. Both casts throw unless the component implements SignUpInjector and the
         // activity is an AblySignUpActivity.
         hiltActivity.injected = true;
         ((SignUpInjector)hiltActivity.component()).inject((AblySignUpActivity)hiltActivity);
      }

   }
}
