/*
 * Listener that injects its RegisterPasswordHiltActivity at most once, when the context becomes
 * available.
 */
package pellatra;

import android.content.Context;

import com.garlatec.android.ui.activity.sign.RegisterPasswordActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class RegisterPasswordInjectListener implements OnContextAvailableListener {
   public final RegisterPasswordHiltActivity activity;

   public RegisterPasswordInjectListener(RegisterPasswordHiltActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      RegisterPasswordHiltActivity hiltActivity = this.activity;
      if (!hiltActivity.injected) {
         // The flag is set before injecting, so later dispatches skip this block even if inject
         // throws. Both casts throw unless the component implements RegisterPasswordInjector and
         // the activity is a RegisterPasswordActivity.
         hiltActivity.injected = true;
         ((RegisterPasswordInjector)hiltActivity.component()).inject((RegisterPasswordActivity)hiltActivity);
      }

   }
}
