/*
 * Listener that injects its RegisterMobileHiltActivity at most once, when the context becomes
 * available.
 */
package pellatra;

import android.content.Context;

import com.garlatec.android.ui.activity.sign.RegisterMobileActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class RegisterMobileInjectListener implements OnContextAvailableListener {
   public final RegisterMobileHiltActivity activity;

   public RegisterMobileInjectListener(RegisterMobileHiltActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      RegisterMobileHiltActivity hiltActivity = this.activity;
      if (!hiltActivity.injected) {
         // The flag is set before injecting, so later dispatches skip this block even if inject
         // throws. Both casts throw unless the component implements RegisterMobileInjector and the
         // activity is a RegisterMobileActivity.
         hiltActivity.injected = true;
         ((RegisterMobileInjector)hiltActivity.component()).inject((RegisterMobileActivity)hiltActivity);
      }

   }
}
